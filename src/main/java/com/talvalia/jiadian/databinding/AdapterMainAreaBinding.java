/*
 * Gives typed access to one area item from the adapter_main_area layout: a ConstraintLayout root
 * holding two recycler views, two image views and a name text. inflate builds the tree and calls
 * bind, which checks the five children in order and either builds the binding or throws for the
 * first absent one.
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

public final class AdapterMainAreaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * One of two lists in this item, the other being recyclerView; the binding only finds them and
   * configures neither.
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

  private AdapterMainAreaBinding(@NonNull ConstraintLayout rootView,
      @NonNull JRecyclerView deviceRecyclerView, @NonNull JImageView icon, @NonNull JImageView more,
      @NonNull JTextView name, @NonNull JRecyclerView recyclerView) {
    this.rootView = rootView;
    this.deviceRecyclerView = deviceRecyclerView;
    this.icon = icon;
    this.more = more;
    this.name = name;
    this.recyclerView = recyclerView;
  }

  /**
   * Narrows ViewBinding's View return type to ConstraintLayout so callers can use the root without
   * a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterMainAreaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterMainAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_main_area, parent, false);
    if (attachToParent) {
      // Runs only on request; parent is dereferenced here, so a null parent with attachToParent
      // true throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterMainAreaBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run deviceRecyclerView, icon, more, name, recyclerView; when several views are
    // absent only the first in this order is reported.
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

      return new AdapterMainAreaBinding((ConstraintLayout) rootView, deviceRecyclerView, icon, more,
          name, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
