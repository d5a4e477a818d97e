/*
 * Holds typed references to the views of the fragment_device_monitor layout, whose root must be a
 * SmartRefreshLayout. Callers either use inflate, which builds the view tree and passes it to
 * bind, or call bind directly on a tree they already have. bind looks up five children by id in a
 * fixed order and then either builds the binding or throws, naming the first id it could not find.
 * Every field is final and set once in the private constructor, so a binding keeps pointing at the
 * same views for its whole life.
 */
package com.talvalia.jiadian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.talvalia.jiadian.R;
import com.talvalia.lib.ui.widget.JImageView;
import com.talvalia.lib.ui.widget.JRecyclerView;
import com.talvalia.lib.ui.widget.JTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentDeviceMonitorBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final JRecyclerView typeRecyclerView;

  @NonNull
  public final ViewPager2 typeViewPager2;

  @NonNull
  public final JImageView user;

  @NonNull
  public final JTextView userJobTitle;

  @NonNull
  public final JTextView userName;

  private FragmentDeviceMonitorBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull JRecyclerView typeRecyclerView, @NonNull ViewPager2 typeViewPager2,
      @NonNull JImageView user, @NonNull JTextView userJobTitle, @NonNull JTextView userName) {
    this.rootView = rootView;
    this.typeRecyclerView = typeRecyclerView;
    this.typeViewPager2 = typeViewPager2;
    this.user = user;
    this.userJobTitle = userJobTitle;
    this.userName = userName;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeviceMonitorBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no layout params from a container until some caller adds it
    // to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeviceMonitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent and attach set to false, the inflater can still build layout params from
    // parent but returns the layout root rather than parent. Attaching is then done by hand, so
    // attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_device_monitor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeviceMonitorBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Each step sets id before its null check. A tree that has typeRecyclerView but lacks
    // typeViewPager2 therefore leaves the block with id equal to R.id.typeViewPager2.
    missingId: {
      id = R.id.typeRecyclerView;
      JRecyclerView typeRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (typeRecyclerView == null) {
        break missingId;
      }

      id = R.id.typeViewPager2;
      ViewPager2 typeViewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (typeViewPager2 == null) {
        break missingId;
      }

      id = R.id.user;
      JImageView user = ViewBindings.findChildViewById(rootView, id);
      if (user == null) {
        break missingId;
      }

      id = R.id.userJobTitle;
      JTextView userJobTitle = ViewBindings.findChildViewById(rootView, id);
      if (userJobTitle == null) {
        break missingId;
      }

      id = R.id.userName;
      JTextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // The cast comes after all five lookups, so a root of another type throws ClassCastException
      // even when every child was found.
      return new FragmentDeviceMonitorBinding((SmartRefreshLayout) rootView, typeRecyclerView,
          typeViewPager2, user, userJobTitle, userName);
    }
    // getResourceName returns the full package:type/entry name of the id, and the message is that
    // name appended to the fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
