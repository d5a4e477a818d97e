/*
 * Binds the loading dialog layout: a JFrameLayout root with one required JImageView, ivGif. Every
 * path to an instance runs through bind, which throws naming the iv_gif id if that child is
 * missing, so a built object never holds a null ivGif.
 */
package com.talvalia.lib.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvalia.lib.ui.R;
import com.talvalia.lib.ui.widget.JFrameLayout;
import com.talvalia.lib.ui.widget.JImageView;

public final class LoaddingDialogBinding implements ViewBinding {
  @NonNull
  private final JFrameLayout rootView;

  @NonNull
  public final JImageView ivGif;

  private LoaddingDialogBinding(@NonNull JFrameLayout rootView, @NonNull JImageView ivGif) {
    this.rootView = rootView;
    this.ivGif = ivGif;
  }

  @Override
  @NonNull
  public JFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoaddingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoaddingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so the result is the layout root rather than parent; attaching
    // happens below when requested.
    View root = inflater.inflate(R.layout.loadding_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoaddingDialogBinding bind(@NonNull View rootView) {
    int id = R.id.iv_gif;
    JImageView ivGif = ViewBindings.findChildViewById(rootView, id);
    if (ivGif == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a JFrameLayout for the cast to succeed.
    return new LoaddingDialogBinding((JFrameLayout) rootView, ivGif);
  }
}
