/*
 * Binds the fragment_device_monitor_content layout, whose root must be a LinearLayout, to typed
 * fields for name and recyclerView. inflate creates the tree and hands it to bind. bind finds the
 * two children by id in that order and throws, naming the first one that is absent.
 */
package com.talvalia.jiadian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvalia.jiadian.R;
import com.talvalia.lib.ui.widget.JRecyclerView;
import com.talvalia.lib.ui.widget.JTextView;

public final class FragmentDeviceMonitorContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final JTextView name;

  @NonNull
  public final JRecyclerView recyclerView;

  private FragmentDeviceMonitorContentBinding(@NonNull LinearLayout rootView,
      @NonNull JTextView name, @NonNull JRecyclerView recyclerView) {
    this.rootView = rootView;
    this.name = name;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeviceMonitorContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeviceMonitorContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attach is false, the inflater returns the layout root rather than parent.
    // attachToParent set to true needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.fragment_device_monitor_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeviceMonitorContentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // name is checked before recyclerView, so when both are missing the error names only name.
    missingId: {
      id = R.id.name;
      JTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // Reached only when name was found. If recyclerView alone is missing, id is
      // R.id.recyclerView when the block is left.
      JRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed, so a root of the wrong type fails with
      // ClassCastException rather than the missing-id error.
      return new FragmentDeviceMonitorContentBinding((LinearLayout) rootView, name, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
