/*
 * Gives typed access to the adapter_remote_control_switch layout: a LinearLayout root with a
 * JTextView name and a SwitchView switchView. Both inflate overloads finish in bind, which looks
 * up name and then switchView and throws if either is absent, so the public fields are never null
 * once built.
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
import com.talvalia.lib.ui.widget.SwitchView;

public final class AdapterRemoteControlSwitchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final JTextView name;

  @NonNull
  public final SwitchView switchView;

  private AdapterRemoteControlSwitchBinding(@NonNull LinearLayout rootView,
      @NonNull JTextView name, @NonNull SwitchView switchView) {
    this.rootView = rootView;
    this.name = name;
    this.switchView = switchView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterRemoteControlSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterRemoteControlSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the root take layout params from it while
    // staying unattached until the optional addView.
    View root = inflater.inflate(R.layout.adapter_remote_control_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterRemoteControlSwitchBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing id is reported below.
    int id;
    missingId: {
      id = R.id.name;
      JTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.switchView;
      // The lookup result is assigned to the SwitchView type; a view with this id of another type
      // fails with ClassCastException.
      SwitchView switchView = ViewBindings.findChildViewById(rootView, id);
      if (switchView == null) {
        break missingId;
      }

      return new AdapterRemoteControlSwitchBinding((LinearLayout) rootView, name, switchView);
    }
    // Resolves the failing integer id to its full resource name so the message is readable; when
    // only switchView is absent it names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
