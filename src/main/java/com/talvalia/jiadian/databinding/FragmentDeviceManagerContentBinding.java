/*
 * Gives typed access to the fragment_device_manager_content layout: a LinearLayout root with a
 * nested ConstraintLayout deviceLink, a JTextView name and a JRecyclerView. bind resolves the
 * three children in that order and throws at the first absent one; both inflate overloads route
 * through it.
 */
package com.talvalia.jiadian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvalia.jiadian.R;
import com.talvalia.lib.ui.widget.JRecyclerView;
import com.talvalia.lib.ui.widget.JTextView;

public final class FragmentDeviceManagerContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested ConstraintLayout child, separate from the LinearLayout root.
   */
  @NonNull
  public final ConstraintLayout deviceLink;

  @NonNull
  public final JTextView name;

  @NonNull
  public final JRecyclerView recyclerView;

  private FragmentDeviceManagerContentBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout deviceLink, @NonNull JTextView name,
      @NonNull JRecyclerView recyclerView) {
    this.rootView = rootView;
    this.deviceLink = deviceLink;
    this.name = name;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeviceManagerContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and attachToParent false, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeviceManagerContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root; the optional addView then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_device_manager_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeviceManagerContentBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing id is reported below.
    int id;
    missingId: {
      id = R.id.deviceLink;
      ConstraintLayout deviceLink = ViewBindings.findChildViewById(rootView, id);
      if (deviceLink == null) {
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

      // Built only when all three children were found; the root must be a LinearLayout for the
      // cast to succeed.
      return new FragmentDeviceManagerContentBinding((LinearLayout) rootView, deviceLink, name,
          recyclerView);
    }
    // deviceLink is looked up first, so if it and recyclerView are both absent, id is
    // R.id.deviceLink.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
