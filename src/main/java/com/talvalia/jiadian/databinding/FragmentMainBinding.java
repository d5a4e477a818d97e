/*
 * Maps the fragment_main layout onto twelve public view fields plus a private SmartRefreshLayout
 * root. inflate builds the tree without attaching it, adds it to parent if asked, and then calls
 * bind. bind looks up eleven children by id in field order and throws on the first one missing.
 * The root is not looked up: it is cast and stored both as the private root and as the
 * smartRefreshLayout field.
 */
package com.talvalia.jiadian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvalia.jiadian.R;
import com.talvalia.lib.ui.widget.JImageView;
import com.talvalia.lib.ui.widget.JLinearLayout;
import com.talvalia.lib.ui.widget.JRecyclerView;
import com.talvalia.lib.ui.widget.JTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentMainBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final View alertArea;

  @NonNull
  public final JLinearLayout alertGroup;

  @NonNull
  public final View configArea;

  @NonNull
  public final JLinearLayout configGroup;

  @NonNull
  public final JRecyclerView configRecyclerView;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final ConstraintLayout menuGroup;

  @NonNull
  public final JRecyclerView menuRecyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final JImageView user;

  @NonNull
  public final JTextView userJobTitle;

  @NonNull
  public final JTextView userName;

  /**
   * Parameter order must match the argument order in bind. Several parameters share the types
   * View, JLinearLayout, JRecyclerView and JTextView, so a swap would still compile but bind the
   * wrong views.
   */
  private FragmentMainBinding(@NonNull SmartRefreshLayout rootView, @NonNull View alertArea,
      @NonNull JLinearLayout alertGroup, @NonNull View configArea,
      @NonNull JLinearLayout configGroup, @NonNull JRecyclerView configRecyclerView,
      @NonNull FragmentContainerView fragmentContainer, @NonNull ConstraintLayout menuGroup,
      @NonNull JRecyclerView menuRecyclerView, @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull JImageView user, @NonNull JTextView userJobTitle, @NonNull JTextView userName) {
    this.rootView = rootView;
    this.alertArea = alertArea;
    this.alertGroup = alertGroup;
    this.configArea = configArea;
    this.configGroup = configGroup;
    this.configRecyclerView = configRecyclerView;
    this.fragmentContainer = fragmentContainer;
    this.menuGroup = menuGroup;
    this.menuRecyclerView = menuRecyclerView;
    this.smartRefreshLayout = smartRefreshLayout;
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
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false, so the returned view is the layout root. Adding it to parent by hand is why
    // attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Lookups run in field order. A tree missing both configGroup and userName fails on
      // configGroup, the earlier of the two.
      id = R.id.alertArea;
      View alertArea = ViewBindings.findChildViewById(rootView, id);
      if (alertArea == null) {
        break missingId;
      }

      id = R.id.alertGroup;
      JLinearLayout alertGroup = ViewBindings.findChildViewById(rootView, id);
      if (alertGroup == null) {
        break missingId;
      }

      id = R.id.configArea;
      View configArea = ViewBindings.findChildViewById(rootView, id);
      if (configArea == null) {
        break missingId;
      }

      id = R.id.configGroup;
      JLinearLayout configGroup = ViewBindings.findChildViewById(rootView, id);
      if (configGroup == null) {
        break missingId;
      }

      id = R.id.configRecyclerView;
      JRecyclerView configRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (configRecyclerView == null) {
        break missingId;
      }

      id = R.id.fragmentContainer;
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.menuGroup;
      ConstraintLayout menuGroup = ViewBindings.findChildViewById(rootView, id);
      if (menuGroup == null) {
        break missingId;
      }

      id = R.id.menuRecyclerView;
      JRecyclerView menuRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (menuRecyclerView == null) {
        break missingId;
      }

      // The root itself becomes smartRefreshLayout with no id lookup, so this step can never raise
      // the missing-id error. A root of another type throws ClassCastException here, before user,
      // userJobTitle and userName are checked.
      SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) rootView;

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

      // Both the first and the tenth arguments are the same root object.
      return new FragmentMainBinding((SmartRefreshLayout) rootView, alertArea, alertGroup,
          configArea, configGroup, configRecyclerView, fragmentContainer, menuGroup,
          menuRecyclerView, smartRefreshLayout, user, userJobTitle, userName);
    }
    // Reached only through a break, with id set by the lookup that returned null. For example, a
    // missing fragmentContainer produces the prefix followed by the full resource name of
    // R.id.fragmentContainer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
