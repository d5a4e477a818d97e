/*
 * Holds typed references to the seven text views and three plain views of the alert-details row
 * layout. Both inflate methods pass the new view tree to bind. bind resolves each id in a fixed
 * order and then either builds the holder through the private constructor or throws with the name
 * of the first missing id.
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
import com.talvalia.lib.ui.widget.JTextView;

public final class AdapterAlertDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final JTextView action;

  @NonNull
  public final JTextView actionTitle;

  @NonNull
  public final JTextView alarmValue;

  @NonNull
  public final JTextView alarmValueTitle;

  /**
   * Typed as View rather than a widget subclass, so code using it gets only base View methods such
   * as visibility and layout changes.
   */
  @NonNull
  public final View benchmarks;

  @NonNull
  public final View lineBottom;

  @NonNull
  public final View lineTop;

  @NonNull
  public final JTextView state;

  @NonNull
  public final JTextView stateTitle;

  @NonNull
  public final JTextView time;

  private AdapterAlertDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull JTextView action, @NonNull JTextView actionTitle, @NonNull JTextView alarmValue,
      @NonNull JTextView alarmValueTitle, @NonNull View benchmarks, @NonNull View lineBottom,
      @NonNull View lineTop, @NonNull JTextView state, @NonNull JTextView stateTitle,
      @NonNull JTextView time) {
    this.rootView = rootView;
    this.action = action;
    this.actionTitle = actionTitle;
    this.alarmValue = alarmValue;
    this.alarmValueTitle = alarmValueTitle;
    this.benchmarks = benchmarks;
    this.lineBottom = lineBottom;
    this.lineTop = lineTop;
    this.state = state;
    this.stateTitle = stateTitle;
    this.time = time;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterAlertDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterAlertDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater. The root is added by addView below only
    // when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_alert_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterAlertDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookup order decides which id is reported when several are absent. If both state and time
    // are missing, only state is named, because the break happens at the first null.
    missingId: {
      id = R.id.action;
      JTextView action = ViewBindings.findChildViewById(rootView, id);
      if (action == null) {
        break missingId;
      }

      id = R.id.actionTitle;
      JTextView actionTitle = ViewBindings.findChildViewById(rootView, id);
      if (actionTitle == null) {
        break missingId;
      }

      id = R.id.alarmValue;
      JTextView alarmValue = ViewBindings.findChildViewById(rootView, id);
      if (alarmValue == null) {
        break missingId;
      }

      id = R.id.alarmValueTitle;
      JTextView alarmValueTitle = ViewBindings.findChildViewById(rootView, id);
      if (alarmValueTitle == null) {
        break missingId;
      }

      id = R.id.benchmarks;
      View benchmarks = ViewBindings.findChildViewById(rootView, id);
      if (benchmarks == null) {
        break missingId;
      }

      id = R.id.lineBottom;
      View lineBottom = ViewBindings.findChildViewById(rootView, id);
      if (lineBottom == null) {
        break missingId;
      }

      id = R.id.lineTop;
      View lineTop = ViewBindings.findChildViewById(rootView, id);
      if (lineTop == null) {
        break missingId;
      }

      id = R.id.state;
      JTextView state = ViewBindings.findChildViewById(rootView, id);
      if (state == null) {
        break missingId;
      }

      id = R.id.stateTitle;
      JTextView stateTitle = ViewBindings.findChildViewById(rootView, id);
      if (stateTitle == null) {
        break missingId;
      }

      id = R.id.time;
      JTextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded. The cast to ConstraintLayout throws if the
      // root has another type.
      return new AdapterAlertDetailsBinding((ConstraintLayout) rootView, action, actionTitle,
          alarmValue, alarmValueTitle, benchmarks, lineBottom, lineTop, state, stateTitle, time);
    }
    // Turns the integer id left by the failed lookup into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
