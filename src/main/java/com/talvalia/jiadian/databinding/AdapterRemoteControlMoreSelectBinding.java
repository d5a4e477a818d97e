/*
 * Gives typed access to the adapter_remote_control_more_select layout: a LinearLayout root with
 * three JTextView children, name, options1 and options2. bind looks them up in that order and
 * stops at the first absent one; both inflate overloads route through it, so each instance holds
 * all three views.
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
import com.talvalia.lib.ui.widget.JTextView;

public final class AdapterRemoteControlMoreSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final JTextView name;

  @NonNull
  public final JTextView options1;

  @NonNull
  public final JTextView options2;

  private AdapterRemoteControlMoreSelectBinding(@NonNull LinearLayout rootView,
      @NonNull JTextView name, @NonNull JTextView options1, @NonNull JTextView options2) {
    this.rootView = rootView;
    this.name = name;
    this.options1 = options1;
    this.options2 = options2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterRemoteControlMoreSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterRemoteControlMoreSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only for layout params at this step; attachment happens
    // separately through addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.adapter_remote_control_more_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterRemoteControlMoreSelectBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing id is reported below.
    int id;
    // Leaving this labeled block by break skips the constructor and falls through to the
    // exception; only a full pass returns.
    missingId: {
      id = R.id.name;
      JTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.options1;
      JTextView options1 = ViewBindings.findChildViewById(rootView, id);
      if (options1 == null) {
        break missingId;
      }

      id = R.id.options2;
      JTextView options2 = ViewBindings.findChildViewById(rootView, id);
      if (options2 == null) {
        break missingId;
      }

      // The cast requires the bound root to be a LinearLayout, otherwise a ClassCastException is
      // thrown.
      return new AdapterRemoteControlMoreSelectBinding((LinearLayout) rootView, name, options1,
          options2);
    }
    // If name and options1 resolve but options2 does not, id is R.id.options2 here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
