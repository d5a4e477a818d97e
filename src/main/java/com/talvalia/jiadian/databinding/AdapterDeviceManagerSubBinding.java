/*
 * Binds the sub-device row layout to an object holding a constraint Group, an icon, a name and a
 * nested JRecyclerView. Both inflate methods hand the tree to bind. bind resolves the four ids in
 * order and throws with the name of the first one that is absent.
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

public final class AdapterDeviceManagerSubBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group applies visibility and elevation changes to the views it references,
   * so toggling it changes every member at once. It is looked up like any other child.
   */
  @NonNull
  public final Group group;

  @NonNull
  public final JImageView icon;

  @NonNull
  public final JTextView name;

  @NonNull
  public final JRecyclerView subDeviceRecyclerView;

  private AdapterDeviceManagerSubBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group group, @NonNull JImageView icon, @NonNull JTextView name,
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
  public static AdapterDeviceManagerSubBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterDeviceManagerSubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent without attaching. addView below runs only when
    // attachToParent is true, and then it needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_device_manager_sub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterDeviceManagerSubBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // group is looked up first, so if it is absent the exception names group even when other ids
    // are missing too.
    missingId: {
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

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new AdapterDeviceManagerSubBinding((ConstraintLayout) rootView, group, icon, name,
          subDeviceRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
