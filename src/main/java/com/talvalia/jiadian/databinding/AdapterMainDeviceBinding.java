/*
 * Gives typed access to one device item in adapter_main_device: a ConstraintLayout root with two
 * image views and four texts, among them model, sn and status. bind looks these up in order and
 * builds the binding, or throws naming the first absent child; inflate feeds it freshly inflated
 * trees.
 */
package com.talvalia.jiadian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvalia.jiadian.R;
import com.talvalia.lib.ui.widget.JImageView;
import com.talvalia.lib.ui.widget.JTextView;

public final class AdapterMainDeviceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final JImageView icon;

  @NonNull
  public final JTextView model;

  @NonNull
  public final JTextView name;

  @NonNull
  public final JTextView sn;

  @NonNull
  public final JTextView status;

  @NonNull
  public final JImageView statusIcon;

  private AdapterMainDeviceBinding(@NonNull ConstraintLayout rootView, @NonNull JImageView icon,
      @NonNull JTextView model, @NonNull JTextView name, @NonNull JTextView sn,
      @NonNull JTextView status, @NonNull JImageView statusIcon) {
    this.rootView = rootView;
    this.icon = icon;
    this.model = model;
    this.name = name;
    this.sn = sn;
    this.status = status;
    this.statusIcon = statusIcon;
  }

  /**
   * Returns the same root that bind received, typed as ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterMainDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterMainDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_main_device, parent, false);
    if (attachToParent) {
      // Added only after inflating unattached, so the root that bind receives is the same view
      // placed in parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any already inflated view; rootView must be a ConstraintLayout whose descendants
   * include all six IDs, or the call throws.
   */
  @NonNull
  public static AdapterMainDeviceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.icon;
      JImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.model;
      JTextView model = ViewBindings.findChildViewById(rootView, id);
      if (model == null) {
        break missingId;
      }

      id = R.id.name;
      JTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.sn;
      JTextView sn = ViewBindings.findChildViewById(rootView, id);
      if (sn == null) {
        break missingId;
      }

      id = R.id.status;
      JTextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.statusIcon;
      JImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      return new AdapterMainDeviceBinding((ConstraintLayout) rootView, icon, model, name, sn, status,
          statusIcon);
    }
    // Reached only through a break; the resource name makes the message readable, for example
    // ending in id/statusIcon if that last lookup alone failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
