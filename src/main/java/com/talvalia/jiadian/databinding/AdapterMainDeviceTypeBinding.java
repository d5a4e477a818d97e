/*
 * Gives typed access to one device type item in adapter_main_device_type: a FrameLayout root with
 * a JLinearLayout, an icon and a name text. bind finds the three children in order and builds the
 * binding, or throws for the first missing one.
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

public final class AdapterMainDeviceTypeBinding implements ViewBinding {
  /**
   * Typed FrameLayout because bind casts the passed root to that type before storing it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final JLinearLayout group;

  @NonNull
  public final JImageView icon;

  @NonNull
  public final JTextView name;

  private AdapterMainDeviceTypeBinding(@NonNull FrameLayout rootView,
      @NonNull JLinearLayout group, @NonNull JImageView icon, @NonNull JTextView name) {
    this.rootView = rootView;
    this.group = group;
    this.icon = icon;
    this.name = name;
  }

  /**
   * Narrows the View return type of ViewBinding.getRoot to FrameLayout.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterMainDeviceTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterMainDeviceTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is returned unattached so bind gets the item root; adding it to parent is a
    // separate step below.
    View root = inflater.inflate(R.layout.adapter_main_device_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterMainDeviceTypeBinding bind(@NonNull View rootView) {
    int id;
    // Searching stops at the first null, so with both icon and name absent the message names only
    // icon.
    missingId: {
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

      return new AdapterMainDeviceTypeBinding((FrameLayout) rootView, group, icon, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
