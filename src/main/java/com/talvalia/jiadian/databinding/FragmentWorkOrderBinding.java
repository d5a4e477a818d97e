/*
 * Binds fragment_work_order, whose SmartRefreshLayout root is exposed both through getRoot and as
 * the smartRefreshLayout field. inflate builds the tree and hands it to bind. bind casts the root
 * first, then looks up user, userJobTitle and userName in order, and throws with the first id that
 * is absent.
 */
package com.talvalia.jiadian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvalia.jiadian.R;
import com.talvalia.lib.ui.widget.JImageView;
import com.talvalia.lib.ui.widget.JTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentWorkOrderBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final JImageView user;

  @NonNull
  public final JTextView userJobTitle;

  @NonNull
  public final JTextView userName;

  /**
   * Both the rootView and smartRefreshLayout parameters are passed the same object by bind.
   */
  private FragmentWorkOrderBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull JImageView user,
      @NonNull JTextView userJobTitle, @NonNull JTextView userName) {
    this.rootView = rootView;
    this.smartRefreshLayout = smartRefreshLayout;
    this.user = user;
    this.userJobTitle = userJobTitle;
    this.userName = userName;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWorkOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWorkOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false, so the layout root is returned. attachToParent set to true requires a
    // non-null parent for the addView below.
    View root = inflater.inflate(R.layout.fragment_work_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWorkOrderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // The cast runs before any lookup and sets no id, so a root of another type fails with
      // ClassCastException at once. Every break below comes after an assignment to id, so the code
      // after the block always reads a set id.
      SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) rootView;

      id = R.id.user;
      JImageView user = ViewBindings.findChildViewById(rootView, id);
      if (user == null) {
        break missingId;
      }

      // Reached only if user was found. A tree lacking both userJobTitle and userName reports
      // userJobTitle.
      id = R.id.userJobTitle;
      JTextView userJobTitle = ViewBindings.findChildViewById(rootView, id);
      if (userJobTitle == null) {
        break missingId;
      }

      id = R.id.userName;
      JTextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // The cast root is passed twice, once as the private root and once as the public
      // smartRefreshLayout field.
      return new FragmentWorkOrderBinding((SmartRefreshLayout) rootView, smartRefreshLayout, user,
          userJobTitle, userName);
    }
    // The message is the fixed prefix plus the full package:type/entry name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
