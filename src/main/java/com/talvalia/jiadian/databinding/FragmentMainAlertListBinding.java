/*
 * Wraps the fragment_main_alert_list layout, whose root view is itself the JRecyclerView, so bind
 * needs no child lookup. inflate builds the tree and passes it to bind, which only checks the root
 * for null and casts it.
 */
package com.talvalia.jiadian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvalia.jiadian.R;
import com.talvalia.lib.ui.widget.JRecyclerView;

public final class FragmentMainAlertListBinding implements ViewBinding {
  @NonNull
  private final JRecyclerView rootView;

  @NonNull
  public final JRecyclerView recyclerView;

  private FragmentMainAlertListBinding(@NonNull JRecyclerView rootView,
      @NonNull JRecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public JRecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainAlertListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainAlertListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_main_alert_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainAlertListBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not enforced at run time, so a null argument is turned here into
    // a NullPointerException whose message is rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The recycler view is the root itself, so the recyclerView field and getRoot return the same
    // object. A root of any other type fails this cast with ClassCastException.
    JRecyclerView recyclerView = (JRecyclerView) rootView;

    return new FragmentMainAlertListBinding((JRecyclerView) rootView, recyclerView);
  }
}
