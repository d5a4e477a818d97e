/*
 * Gives typed access to the fragment_device_manager layout, whose root is a SmartRefreshLayout
 * from the SmartRefreshLayout library. Its five children, a JRecyclerView, a ViewPager2, a
 * JImageView and two JTextViews, are resolved by bind in declaration order, and both inflate
 * overloads finish in bind. getRoot is typed as SmartRefreshLayout, so callers get that type
 * without a cast.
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

public final class FragmentDeviceManagerBinding implements ViewBinding {
  /**
   * Held privately and exposed only through getRoot; bind casts the given root to this type.
   */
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

  private FragmentDeviceManagerBinding(@NonNull SmartRefreshLayout rootView,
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
  public static FragmentDeviceManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeviceManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself; addView below attaches it
    // only when asked and requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_device_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeviceManagerBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing id is reported below.
    int id;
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

      // Reached only after all five lookups succeed; a root that is not a SmartRefreshLayout fails
      // the cast with ClassCastException.
      return new FragmentDeviceManagerBinding((SmartRefreshLayout) rootView, typeRecyclerView,
          typeViewPager2, user, userJobTitle, userName);
    }
    // With typeRecyclerView and typeViewPager2 found but user missing, id is R.id.user and the two
    // text views are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
