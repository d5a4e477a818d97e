/*
 * Binds the add-photo footer layout: a JFrameLayout root holding one required JTextView, text.
 * inflate creates the root and adds it to parent only when asked; bind then finds text or throws
 * with its resource name, and wraps both views.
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
import com.talvalia.lib.ui.widget.JTextView;

public final class ViewAddPhotoFooterBinding implements ViewBinding {
  @NonNull
  private final JFrameLayout rootView;

  @NonNull
  public final JTextView text;

  private ViewAddPhotoFooterBinding(@NonNull JFrameLayout rootView, @NonNull JTextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public JFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAddPhotoFooterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is built without container layout params and left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAddPhotoFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_add_photo_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAddPhotoFooterBinding bind(@NonNull View rootView) {
    int id = R.id.text;
    // If rootView is not a ViewGroup there are no children to search and the lookup finds nothing,
    // which leads to the exception below.
    JTextView text = ViewBindings.findChildViewById(rootView, id);
    if (text == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a JFrameLayout for this cast to succeed.
    return new ViewAddPhotoFooterBinding((JFrameLayout) rootView, text);
  }
}
