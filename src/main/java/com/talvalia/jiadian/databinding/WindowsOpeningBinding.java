/*
 * Binds the windows_opening layout, whose ConstraintLayout root holds a confirm text, an icon, and
 * model, name, sn and status texts. inflate builds the tree and hands its root to bind; bind finds
 * the six children by id, fails on the first one it cannot find, and otherwise returns a binding
 * whose public fields are final and non-null. It has the same fields and lookup order as
 * WindowsClosingBinding and differs only in the layout resource it inflates.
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
import com.talvalia.lib.ui.widget.JImageView;
import com.talvalia.lib.ui.widget.JTextView;

public final class WindowsOpeningBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot, typed as ConstraintLayout to match the cast in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final JTextView confirm;

  @NonNull
  public final JImageView icon;

  @NonNull
  public final JTextView model;

  @NonNull
  public final JTextView name;

  @NonNull
  public final JTextView sn;

  @NonNull
  public final JTextView status;

  private WindowsOpeningBinding(@NonNull ConstraintLayout rootView, @NonNull JTextView confirm,
      @NonNull JImageView icon, @NonNull JTextView model, @NonNull JTextView name,
      @NonNull JTextView sn, @NonNull JTextView status) {
    this.rootView = rootView;
    this.confirm = confirm;
    this.icon = icon;
    this.model = model;
    this.name = name;
    this.sn = sn;
    this.status = status;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * A null parent means no container layout params and no attachment; the caller adds getRoot()
   * where needed.
   */
  @NonNull
  public static WindowsOpeningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WindowsOpeningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that the view returned is the layout root; the later
    // addView needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.windows_opening, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects the root of a windows_opening tree; a root that is not a ConstraintLayout fails the
   * final cast.
   */
  @NonNull
  public static WindowsOpeningBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first, so a break reports exactly the first missing view, e.g.
    // "Missing required view with ID: com.talvalia.jiadian:id/confirm".
    missingId: {
      id = R.id.confirm;
      JTextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.icon;
      JImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.model;
      JTextView model = ViewBindings.findChildViewById(rootView, id);
      if (model == null) {
        break missingId;
      }

      id = R.id.name;
      JTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.sn;
      JTextView sn = ViewBindings.findChildViewById(rootView, id);
      if (sn == null) {
        break missingId;
      }

      id = R.id.status;
      JTextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      // Only reached after every lookup succeeded, so the constructor receives six non-null views.
      return new WindowsOpeningBinding((ConstraintLayout) rootView, confirm, icon, model, name, sn,
          status);
    }
    // The readable name is resolved through rootView's Resources and only when a lookup has
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
