/*
 * Binds the windows_closing layout: a ConstraintLayout root holding a confirm text, an icon, and
 * model, name, sn and status texts. inflate creates the view tree and passes its root to bind,
 * which resolves the six children by id and builds a binding whose fields never change afterwards.
 * bind can also be called on a view inflated elsewhere from the same layout. The field set and
 * lookup order match WindowsOpeningBinding; only the layout resource differs.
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

public final class WindowsClosingBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot, which returns the ConstraintLayout type the root is cast
   * to in bind.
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

  private WindowsClosingBinding(@NonNull ConstraintLayout rootView, @NonNull JTextView confirm,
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
   * With a null parent the root's layout_ attributes get no container to apply to, and the caller
   * has to attach getRoot() itself.
   */
  @NonNull
  public static WindowsClosingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WindowsClosingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout root; the manual
    // addView that follows needs a non-null parent.
    View root = inflater.inflate(R.layout.windows_closing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The argument must be the root of a windows_closing tree whose root is a ConstraintLayout, or
   * the cast at the end throws ClassCastException.
   */
  @NonNull
  public static WindowsClosingBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first null. id then names that view in the
    // message, e.g. "Missing required view with ID: com.talvalia.jiadian:id/sn".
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

      // Reached only when all six lookups returned a view, so no public field is null.
      return new WindowsClosingBinding((ConstraintLayout) rootView, confirm, icon, model, name, sn,
          status);
    }
    // Looking up the name uses rootView's Resources and runs only on the failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
