/*
 * Binds the activity_login layout, rooted at a ConstraintLayout, to six child fields. These are
 * JEditText account and password inputs, a platform and a save JTextView, a login Button, and the
 * LinearLayout loginLayout. inflate builds the layout and passes its root to bind, which finds
 * each view by id in order and throws a NullPointerException naming the first id not found. A
 * returned binding therefore has no null fields.
 */
package com.talvalia.jiadian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvalia.jiadian.R;
import com.talvalia.lib.ui.widget.JEditText;
import com.talvalia.lib.ui.widget.JTextView;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Field types must match the classes in the layout, because bind assigns each lookup result
   * straight to these types. For example, a login view that is not a Button fails with
   * ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final JEditText account;

  @NonNull
  public final Button login;

  @NonNull
  public final LinearLayout loginLayout;

  @NonNull
  public final JEditText password;

  @NonNull
  public final JTextView platform;

  @NonNull
  public final JTextView save;

  private ActivityLoginBinding(@NonNull ConstraintLayout rootView, @NonNull JEditText account,
      @NonNull Button login, @NonNull LinearLayout loginLayout, @NonNull JEditText password,
      @NonNull JTextView platform, @NonNull JTextView save) {
    this.rootView = rootView;
    this.account = account;
    this.login = login;
    this.loginLayout = loginLayout;
    this.password = password;
    this.platform = platform;
    this.save = save;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets parent shape the root's LayoutParams without attaching it.
    // The explicit addView below runs only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    missingId: {
      id = R.id.account;
      JEditText account = ViewBindings.findChildViewById(rootView, id);
      if (account == null) {
        break missingId;
      }

      id = R.id.login;
      Button login = ViewBindings.findChildViewById(rootView, id);
      if (login == null) {
        break missingId;
      }

      id = R.id.loginLayout;
      LinearLayout loginLayout = ViewBindings.findChildViewById(rootView, id);
      if (loginLayout == null) {
        break missingId;
      }

      id = R.id.password;
      JEditText password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.platform;
      JTextView platform = ViewBindings.findChildViewById(rootView, id);
      if (platform == null) {
        break missingId;
      }

      id = R.id.save;
      JTextView save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      // Only reached when all six views exist. The cast requires rootView to be a
      // ConstraintLayout, and any other root class throws ClassCastException here rather than the
      // missing-view error.
      return new ActivityLoginBinding((ConstraintLayout) rootView, account, login, loginLayout,
          password, platform, save);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
