/*
 * Binds the windows_loading layout: a LinearLayout root holding a ProgressBar, a LoadingView from
 * the xpopup library and a title TextView. inflate creates the tree and passes its root to bind,
 * which finds the three children by id and throws on the first missing one. A returned binding
 * therefore always has all three fields set.
 */
package com.talvalia.jiadian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvalia.jiadian.R;
import com.lxj.xpopup.widget.LoadingView;

public final class WindowsLoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar loadProgress;

  @NonNull
  public final LoadingView loadview;

  @NonNull
  public final TextView tvTitle;

  private WindowsLoadingBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar loadProgress,
      @NonNull LoadingView loadview, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.loadProgress = loadProgress;
    this.loadview = loadview;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WindowsLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached and without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WindowsLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root; attaching with a null parent fails.
    View root = inflater.inflate(R.layout.windows_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WindowsLoadingBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go in field order, and a null from any of them breaks to the throw below with id
    // still naming that view.
    missingId: {
      id = R.id.loadProgress;
      ProgressBar loadProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadProgress == null) {
        break missingId;
      }

      id = R.id.loadview;
      LoadingView loadview = ViewBindings.findChildViewById(rootView, id);
      if (loadview == null) {
        break missingId;
      }

      // The XML id is tv_title while the field is tvTitle, so renaming the id in the layout means
      // changing this R.id reference.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast expects the root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new WindowsLoadingBinding((LinearLayout) rootView, loadProgress, loadview, tvTitle);
    }
    // For example, if the LoadingView is absent the message ends in
    // com.talvalia.jiadian:id/loadview.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
