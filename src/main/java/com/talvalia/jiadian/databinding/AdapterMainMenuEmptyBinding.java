/*
 * Binds the adapter_main_menu_empty layout, whose FrameLayout root holds a single ImageView; bind
 * checks that one child and builds the binding, and inflate wraps bind.
 */
package com.talvalia.jiadian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvalia.jiadian.R;

public final class AdapterMainMenuEmptyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView group;

  private AdapterMainMenuEmptyBinding(@NonNull FrameLayout rootView, @NonNull ImageView group) {
    this.rootView = rootView;
    this.group = group;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterMainMenuEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterMainMenuEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_main_menu_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterMainMenuEmptyBinding bind(@NonNull View rootView) {
    // With only one lookup there is no labeled block; the null check throws at once, naming the
    // missing ID through getResourceName.
    int id = R.id.group;
    ImageView group = ViewBindings.findChildViewById(rootView, id);
    if (group == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast requires the root of the passed view to be a FrameLayout.
    return new AdapterMainMenuEmptyBinding((FrameLayout) rootView, group);
  }
}
