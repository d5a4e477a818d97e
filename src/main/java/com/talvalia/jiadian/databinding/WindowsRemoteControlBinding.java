/*
 * Binds the windows_remote_control layout: a LinearLayout root whose only bound child is a
 * JRecyclerView. inflate builds the layout and passes its root to bind, which looks up the list by
 * id and throws if it is absent, so a returned binding always holds a non-null recyclerView.
 */
package com.talvalia.jiadian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvalia.jiadian.R;
import com.talvalia.lib.ui.widget.JRecyclerView;

public final class WindowsRemoteControlBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final JRecyclerView recyclerView;

  private WindowsRemoteControlBinding(@NonNull LinearLayout rootView,
      @NonNull JRecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WindowsRemoteControlBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached and without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WindowsRemoteControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root; attaching needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.windows_remote_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WindowsRemoteControlBinding bind(@NonNull View rootView) {
    int id;
    // With one lookup, any break means the recyclerView id was not found under rootView.
    missingId: {
      id = R.id.recyclerView;
      JRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new WindowsRemoteControlBinding((LinearLayout) rootView, recyclerView);
    }
    // The message then ends in the name for recyclerView, such as
    // com.talvalia.jiadian:id/recyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
