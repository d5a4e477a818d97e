/*
 * Binds fragment_main_station, a layout with a ConstraintLayout root, to two recycler view fields
 * and a name text view. inflate creates the tree, optionally attaches it, and passes it to bind.
 * bind finds areaRecyclerView, deviceRecyclerView and name in that order, and either builds the
 * binding or throws with the first id not found.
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
import com.talvalia.lib.ui.widget.JRecyclerView;
import com.talvalia.lib.ui.widget.JTextView;

public final class FragmentMainStationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final JRecyclerView areaRecyclerView;

  @NonNull
  public final JRecyclerView deviceRecyclerView;

  @NonNull
  public final JTextView name;

  /**
   * Both recycler views share the type JRecyclerView, so only the argument order in bind keeps
   * areaRecyclerView and deviceRecyclerView from being swapped.
   */
  private FragmentMainStationBinding(@NonNull ConstraintLayout rootView,
      @NonNull JRecyclerView areaRecyclerView, @NonNull JRecyclerView deviceRecyclerView,
      @NonNull JTextView name) {
    this.rootView = rootView;
    this.areaRecyclerView = areaRecyclerView;
    this.deviceRecyclerView = deviceRecyclerView;
    this.name = name;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainStationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainStationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root comes back detached because attach is false. It is added to parent below only on
    // request, which then needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_main_station, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainStationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // areaRecyclerView is checked first. A tree lacking both recycler views reports only
      // R.id.areaRecyclerView.
      id = R.id.areaRecyclerView;
      JRecyclerView areaRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (areaRecyclerView == null) {
        break missingId;
      }

      id = R.id.deviceRecyclerView;
      JRecyclerView deviceRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (deviceRecyclerView == null) {
        break missingId;
      }

      // Reached only after both recycler views were found. A missing name leaves id equal to
      // R.id.name.
      id = R.id.name;
      JTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs last, so a root of another type fails only after all three
      // children were found.
      return new FragmentMainStationBinding((ConstraintLayout) rootView, areaRecyclerView,
          deviceRecyclerView, name);
    }
    // The full resource name of the failed id is appended to the fixed message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
