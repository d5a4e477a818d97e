/*
 * Gives typed access to the device-manager row layout, which nests two JRecyclerView lists
 * alongside an icon, a more image and a name. Both inflate methods pass the new tree to bind. bind
 * resolves the five ids in order and either builds the holder or throws with the name of the first
 * missing one.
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
import com.talvalia.lib.ui.widget.JRecyclerView;
import com.talvalia.lib.ui.widget.JTextView;

public final class AdapterDeviceManagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Two separate list views are held. The holder only exposes them and sets no adapter or layout
   * manager on either.
   */
  @NonNull
  public final JRecyclerView deviceRecyclerView;

  @NonNull
  public final JImageView icon;

  @NonNull
  public final JImageView more;

  @NonNull
  public final JTextView name;

  @NonNull
  public final JRecyclerView recyclerView;

  private AdapterDeviceManagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull JRecyclerView deviceRecyclerView, @NonNull JImageView icon, @NonNull JImageView more,
      @NonNull JTextView name, @NonNull JRecyclerView recyclerView) {
    this.rootView = rootView;
    this.deviceRecyclerView = deviceRecyclerView;
    this.icon = icon;
    this.more = more;
    this.name = name;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterDeviceManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterDeviceManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflate call and done below only on request, which then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.adapter_device_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterDeviceManagerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // On a missing view, the break leaves id set to that view's id. For example, if only
    // recyclerView is absent, the first four lookups succeed and the message names recyclerView.
    missingId: {
      id = R.id.deviceRecyclerView;
      JRecyclerView deviceRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (deviceRecyclerView == null) {
        break missingId;
      }

      id = R.id.icon;
      JImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.more;
      JImageView more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.name;
      JTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      JRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new AdapterDeviceManagerBinding((ConstraintLayout) rootView, deviceRecyclerView, icon,
          more, name, recyclerView);
    }
    // Resource name of the missing id, used as the suffix of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
