/*
 * Gives typed access to the two image views of the add-photo item layout, delete and img, under a
 * JFrameLayout root. Inflating goes through bind, which checks delete before img, so if both are
 * missing the error names delete.
 */
package com.talvalia.lib.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvalia.lib.ui.R;
import com.talvalia.lib.ui.widget.JFrameLayout;
import com.talvalia.lib.ui.widget.JImageView;

public final class AdapterAddPhotoBinding implements ViewBinding {
  @NonNull
  private final JFrameLayout rootView;

  @NonNull
  public final JImageView delete;

  @NonNull
  public final JImageView img;

  private AdapterAddPhotoBinding(@NonNull JFrameLayout rootView, @NonNull JImageView delete,
      @NonNull JImageView img) {
    this.rootView = rootView;
    this.delete = delete;
    this.img = img;
  }

  @Override
  @NonNull
  public JFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterAddPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching; the caller must add the root to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterAddPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so it returns the item root; attaching, when asked, is
    // done by hand with addView right after.
    View root = inflater.inflate(R.layout.adapter_add_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterAddPhotoBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which the error below reports.
    int id;
    missingId: {
      id = R.id.delete;
      JImageView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.img;
      JImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; the root itself is cast to JFrameLayout and throws
      // if the layout's root is some other type.
      return new AdapterAddPhotoBinding((JFrameLayout) rootView, delete, img);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
