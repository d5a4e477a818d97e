/*
 * Gives typed access to the fragment_alert layout: a ConstraintLayout root holding a nested
 * ConstraintLayout alertTab, three JTextViews (device, environment, power), a JRadioGroup and a
 * ViewPager2. bind looks up these six children in declaration order and stops at the first absent
 * one; both inflate overloads route through it. The root is kept privately and handed out by
 * getRoot, while the children are public final fields fixed at construction.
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
import androidx.viewpager2.widget.ViewPager2;

import com.talvalia.jiadian.R;
import com.talvalia.lib.ui.widget.JRadioGroup;
import com.talvalia.lib.ui.widget.JTextView;

public final class FragmentAlertBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * alertTab is a child ConstraintLayout distinct from the root, which is held separately in
   * rootView.
   */
  @NonNull
  public final ConstraintLayout alertTab;

  @NonNull
  public final JTextView device;

  @NonNull
  public final JTextView environment;

  @NonNull
  public final JTextView power;

  @NonNull
  public final JRadioGroup radioGroup;

  @NonNull
  public final ViewPager2 viewPager2;

  private FragmentAlertBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout alertTab, @NonNull JTextView device,
      @NonNull JTextView environment, @NonNull JTextView power,
      @NonNull JRadioGroup radioGroup, @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.alertTab = alertTab;
    this.device = device;
    this.environment = environment;
    this.power = power;
    this.radioGroup = radioGroup;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAlertBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without parent layout params; the caller adds getRoot() where
    // needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params here; attaching is done by addView below,
    // which throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.fragment_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAlertBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing id is reported below.
    int id;
    missingId: {
      id = R.id.alertTab;
      ConstraintLayout alertTab = ViewBindings.findChildViewById(rootView, id);
      if (alertTab == null) {
        break missingId;
      }

      id = R.id.device;
      JTextView device = ViewBindings.findChildViewById(rootView, id);
      if (device == null) {
        break missingId;
      }

      id = R.id.environment;
      JTextView environment = ViewBindings.findChildViewById(rootView, id);
      if (environment == null) {
        break missingId;
      }

      id = R.id.power;
      JTextView power = ViewBindings.findChildViewById(rootView, id);
      if (power == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      JRadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.viewPager2;
      // Checked last, so the message names viewPager2 only when the other five children were all
      // found.
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      return new FragmentAlertBinding((ConstraintLayout) rootView, alertTab, device, environment,
          power, radioGroup, viewPager2);
    }
    // id holds the first absent child: with device present and environment missing it is
    // R.id.environment, and power onward are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
