/*
 * Binds a layout that consists of a single JRecyclerView as its root. bind does no child lookup:
 * it checks the root for null, casts it, and stores that one view as both rootView and
 * jRecyclerView.
 */
package com.talvalia.lib.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvalia.lib.ui.R;
import com.talvalia.lib.ui.widget.JRecyclerView;

public final class ViewAddPhotoBinding implements ViewBinding {
  @NonNull
  private final JRecyclerView rootView;

  @NonNull
  public final JRecyclerView jRecyclerView;

  private ViewAddPhotoBinding(@NonNull JRecyclerView rootView,
      @NonNull JRecyclerView jRecyclerView) {
    this.rootView = rootView;
    this.jRecyclerView = jRecyclerView;
  }

  @Override
  @NonNull
  public JRecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAddPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAddPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_add_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAddPhotoBinding bind(@NonNull View rootView) {
    // Without a child lookup this is the only check before the cast; a null root is rejected here
    // with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of another class throws ClassCastException here.
    JRecyclerView jRecyclerView = (JRecyclerView) rootView;

    return new ViewAddPhotoBinding((JRecyclerView) rootView, jRecyclerView);
  }
}
