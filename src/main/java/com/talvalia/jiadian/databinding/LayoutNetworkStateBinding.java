/*
 * Binds layout_network_state, a LinearLayout root with three JTextView children: offline, online
 * and unregistered. inflate builds the tree, optionally adds it to parent, and calls bind. bind
 * looks up the three children in that order, throws on the first one absent, and casts the root
 * once all three are found.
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

public final class LayoutNetworkStateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final JTextView offline;

  @NonNull
  public final JTextView online;

  @NonNull
  public final JTextView unregistered;

  /**
   * All three views share the type JTextView, so a change in argument order in bind would still
   * compile but bind the wrong views.
   */
  private LayoutNetworkStateBinding(@NonNull LinearLayout rootView, @NonNull JTextView offline,
      @NonNull JTextView online, @NonNull JTextView unregistered) {
    this.rootView = rootView;
    this.offline = offline;
    this.online = online;
    this.unregistered = unregistered;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNetworkStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNetworkStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false the layout root is returned. Adding it to parent is done by hand
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_network_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNetworkStateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Checked in the order offline, online, unregistered. A tree lacking online and unregistered
      // reports only online.
      id = R.id.offline;
      JTextView offline = ViewBindings.findChildViewById(rootView, id);
      if (offline == null) {
        break missingId;
      }

      id = R.id.online;
      JTextView online = ViewBindings.findChildViewById(rootView, id);
      if (online == null) {
        break missingId;
      }

      id = R.id.unregistered;
      JTextView unregistered = ViewBindings.findChildViewById(rootView, id);
      if (unregistered == null) {
        break missingId;
      }

      // The LinearLayout cast happens after the three lookups, so a wrong root type surfaces as
      // ClassCastException rather than the missing-id message.
      return new LayoutNetworkStateBinding((LinearLayout) rootView, offline, online, unregistered);
    }
    // The message is the fixed prefix followed by the full package:type/entry name of the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
