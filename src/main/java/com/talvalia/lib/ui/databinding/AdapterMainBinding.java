/*
 * Binds the main adapter layout, whose JFrameLayout root holds one required JTextView, tv. With a
 * single child to check, bind needs no labeled block: it looks tv up, throws naming the id if it
 * is absent, and otherwise wraps the root and the text view.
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
import com.talvalia.lib.ui.widget.JTextView;

public final class AdapterMainBinding implements ViewBinding {
  @NonNull
  private final JFrameLayout rootView;

  @NonNull
  public final JTextView tv;

  private AdapterMainBinding(@NonNull JFrameLayout rootView, @NonNull JTextView tv) {
    this.rootView = rootView;
    this.tv = tv;
  }

  @Override
  @NonNull
  public JFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent, when given, only shapes the layout params here; the returned root is never the
    // parent, so bind can cast it.
    View root = inflater.inflate(R.layout.adapter_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterMainBinding bind(@NonNull View rootView) {
    int id = R.id.tv;
    // The lookup searches below rootView; a view with this id but of another class would fail the
    // cast to JTextView.
    JTextView tv = ViewBindings.findChildViewById(rootView, id);
    if (tv == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new AdapterMainBinding((JFrameLayout) rootView, tv);
  }
}
