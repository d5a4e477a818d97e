/*
 * Gives typed access to one device row in the adapter_main_area_device layout, whose
 * ConstraintLayout root holds a Group, an icon, a name text and a nested recycler view. bind
 * checks these four children in order and builds the binding only if all exist; inflate is a thin
 * wrapper that inflates and then binds.
 */
package com.talvalia.jiadian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvalia.jiadian.R;
import com.talvalia.lib.ui.widget.JImageView;
import com.talvalia.lib.ui.widget.JRecyclerView;
import com.talvalia.lib.ui.widget.JTextView;

public final class AdapterMainAreaDeviceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group draws nothing itself; setting its visibility changes every view it
   * references, so one call can show or hide several children together.
   */
  @NonNull
  public final Group group;

  @NonNull
  public final JImageView icon;

  @NonNull
  public final JTextView name;

  /**
   * A list nested inside this row, found here but left unconfigured by the binding.
   */
  @NonNull
  public final JRecyclerView subDeviceRecyclerView;

  private AdapterMainAreaDeviceBinding(@NonNull ConstraintLayout rootView, @NonNull Group group,
      @NonNull JImageView icon, @NonNull JTextView name,
      @NonNull JRecyclerView subDeviceRecyclerView) {
    this.rootView = rootView;
    this.group = group;
    this.icon = icon;
    this.name = name;
    this.subDeviceRecyclerView = subDeviceRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterMainAreaDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterMainAreaDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the returned view is the item root itself, as the cast in bind
    // requires.
    View root = inflater.inflate(R.layout.adapter_main_area_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterMainAreaDeviceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // group is looked up first, so a view from a different layout lacking it reports group in
      // the exception message.
      id = R.id.group;
      Group group = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.subDeviceRecyclerView;
      JRecyclerView subDeviceRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (subDeviceRecyclerView == null) {
        break missingId;
      }

      return new AdapterMainAreaDeviceBinding((ConstraintLayout) rootView, group, icon, name,
          subDeviceRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
