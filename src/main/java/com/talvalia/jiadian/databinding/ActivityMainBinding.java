/*
 * Binds the activity_main layout, a LinearLayout root holding a ViewPager2 and a navigation view
 * whose own children are bound by ViewNavigationBinding. bind finds each view by id, wraps the
 * navigation view in its nested binding, and throws a NullPointerException naming the first
 * missing id.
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
import androidx.viewpager2.widget.ViewPager2;

import com.talvalia.jiadian.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds a nested binding built from the view found under R.id.navigation, not the view itself.
   */
  @NonNull
  public final ViewNavigationBinding navigation;

  @NonNull
  public final ViewPager2 viewPager2;

  private ActivityMainBinding(@NonNull LinearLayout rootView,
      @NonNull ViewNavigationBinding navigation, @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.navigation = navigation;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    missingId: {
      id = R.id.navigation;
      // Typed as a plain View and handed to ViewNavigationBinding.bind, which builds the nested
      // binding. Any exception from that call propagates as is and skips the throw at the end of
      // this method.
      View navigation = ViewBindings.findChildViewById(rootView, id);
      if (navigation == null) {
        break missingId;
      }
      ViewNavigationBinding binding_navigation = ViewNavigationBinding.bind(navigation);

      id = R.id.viewPager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      // Reached only once both ids have resolved, and rootView must be a LinearLayout for the
      // cast.
      return new ActivityMainBinding((LinearLayout) rootView, binding_navigation, viewPager2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
