/*
 * Gives typed access to the adapter_remote_control_number layout: a LinearLayout root holding two
 * JTextView children, btn and name. The inflate overloads build the view tree and bind resolves
 * both children, throwing on the first that is absent.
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

public final class AdapterRemoteControlNumberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final JTextView btn;

  @NonNull
  public final JTextView name;

  private AdapterRemoteControlNumberBinding(@NonNull LinearLayout rootView,
      @NonNull JTextView btn, @NonNull JTextView name) {
    this.rootView = rootView;
    this.btn = btn;
    this.name = name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterRemoteControlNumberBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller must add the returned root to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterRemoteControlNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated root, not the parent, comes back; it is added to
    // the parent afterwards only on request.
    View root = inflater.inflate(R.layout.adapter_remote_control_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on every inflation, so a layout lacking either id fails here instead of at a later
    // field access.
    return bind(root);
  }

  @NonNull
  public static AdapterRemoteControlNumberBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing id is reported below.
    int id;
    missingId: {
      id = R.id.btn;
      JTextView btn = ViewBindings.findChildViewById(rootView, id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.name;
      JTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      return new AdapterRemoteControlNumberBinding((LinearLayout) rootView, btn, name);
    }
    // btn is checked before name, so when both are absent the message names btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
