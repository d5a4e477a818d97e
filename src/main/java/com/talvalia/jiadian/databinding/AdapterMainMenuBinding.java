/*
 * Gives typed access to one menu item in adapter_main_menu: a FrameLayout root with a delete
 * image, a JLinearLayout, an icon and a name text. inflate creates the tree and bind verifies the
 * four children in order, building the binding or throwing for the first missing one.
 */
package com.talvalia.jiadian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvalia.jiadian.R;
import com.talvalia.lib.ui.widget.JImageView;
import com.talvalia.lib.ui.widget.JLinearLayout;
import com.talvalia.lib.ui.widget.JTextView;

public final class AdapterMainMenuBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Looked up first in bind, so a tree lacking every child reports delete in the exception.
   */
  @NonNull
  public final JImageView delete;

  @NonNull
  public final JLinearLayout group;

  @NonNull
  public final JImageView icon;

  @NonNull
  public final JTextView name;

  private AdapterMainMenuBinding(@NonNull FrameLayout rootView, @NonNull JImageView delete,
      @NonNull JLinearLayout group, @NonNull JImageView icon, @NonNull JTextView name) {
    this.rootView = rootView;
    this.delete = delete;
    this.group = group;
    this.icon = icon;
    this.name = name;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterMainMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterMainMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_main_menu, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterMainMenuBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still set to that view's ID, skipping the return and
    // reaching the throw below.
    missingId: {
      id = R.id.delete;
      JImageView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.group;
      JLinearLayout group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.icon;
      JImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.name;
      JTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The cast requires the passed root to be a FrameLayout; any other type raises
      // ClassCastException.
      return new AdapterMainMenuBinding((FrameLayout) rootView, delete, group, icon, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
