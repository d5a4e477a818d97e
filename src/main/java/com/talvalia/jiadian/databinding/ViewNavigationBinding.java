/*
 * Wraps the view_navigation layout, whose only bound view is its JLinearLayout root. No child is
 * looked up by id, so bind only checks for null and casts, and inflate builds the layout and hands
 * its root to bind.
 */
package com.talvalia.jiadian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvalia.jiadian.R;
import com.talvalia.lib.ui.widget.JLinearLayout;

public final class ViewNavigationBinding implements ViewBinding {
  @NonNull
  private final JLinearLayout rootView;

  private ViewNavigationBinding(@NonNull JLinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public JLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout root is returned; attaching with a null parent fails.
    View root = inflater.inflate(R.layout.view_navigation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNavigationBinding bind(@NonNull View rootView) {
    // Checked despite the annotation, so a null argument fails here with the message rootView; a
    // root of another type fails the cast with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewNavigationBinding((JLinearLayout) rootView);
  }
}
