/*
 * Binds layout_network, a layout with a ConstraintLayout root and two JTextView children,
 * connStatus and ipAddr. inflate builds the tree and passes it to bind. bind finds the two
 * children in that order, throws naming the first one missing, and casts the root only when both
 * are present.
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

public final class LayoutNetworkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final JTextView connStatus;

  @NonNull
  public final JTextView ipAddr;

  /**
   * Both fields are JTextView, so only the argument order in bind keeps connStatus and ipAddr
   * apart.
   */
  private LayoutNetworkBinding(@NonNull ConstraintLayout rootView, @NonNull JTextView connStatus,
      @NonNull JTextView ipAddr) {
    this.rootView = rootView;
    this.connStatus = connStatus;
    this.ipAddr = ipAddr;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNetworkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNetworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout root is returned, not parent, because attach is false. attachToParent set to true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_network, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNetworkBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.connStatus;
      JTextView connStatus = ViewBindings.findChildViewById(rootView, id);
      if (connStatus == null) {
        break missingId;
      }

      // Reached only when connStatus exists. If ipAddr alone is missing, id is R.id.ipAddr when
      // the block is left.
      id = R.id.ipAddr;
      JTextView ipAddr = ViewBindings.findChildViewById(rootView, id);
      if (ipAddr == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast even though both children were
      // found.
      return new LayoutNetworkBinding((ConstraintLayout) rootView, connStatus, ipAddr);
    }
    // The fixed prefix is followed by the full resource name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
