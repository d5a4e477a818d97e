/*
 * Gives typed access to the adapter_platform_editor layout, a FrameLayout root wrapping a single
 * ItemView named itemView. The inflate overloads inflate the layout and hand the root to bind,
 * which fails fast if itemView is absent.
 */
package com.talvalia.jiadian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvalia.jiadian.R;
import com.talvalia.jiadian.ui.widget.ItemView;

public final class AdapterPlatformEditorBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ItemView itemView;

  private AdapterPlatformEditorBinding(@NonNull FrameLayout rootView,
      @NonNull ItemView itemView) {
    this.rootView = rootView;
    this.itemView = itemView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterPlatformEditorBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is inflated detached, and its layout params are not generated from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterPlatformEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and then calling addView keeps one code path for both
    // cases; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.adapter_platform_editor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterPlatformEditorBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing id is reported below.
    int id;
    missingId: {
      id = R.id.itemView;
      ItemView itemView = ViewBindings.findChildViewById(rootView, id);
      if (itemView == null) {
        break missingId;
      }

      return new AdapterPlatformEditorBinding((FrameLayout) rootView, itemView);
    }
    // Only R.id.itemView can be missing here, so the message always names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
