/*
 * Holds typed references to the views of the view_item_switch layout: a LinearLayout root with a
 * ConstraintLayout group, an icon, a line view, a state text, a SwitchView and a title. Callers
 * get an instance from inflate, which builds the layout and passes its root to bind, or from bind
 * directly on a view already inflated from that layout. Each child is looked up once in bind, so
 * every public field is final and non-null for the binding's lifetime.
 */
package com.talvalia.jiadian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvalia.jiadian.R;
import com.talvalia.lib.ui.widget.JImageView;
import com.talvalia.lib.ui.widget.JTextView;
import com.talvalia.lib.ui.widget.SwitchView;

public final class ViewItemSwitchBinding implements ViewBinding {
  /**
   * Private and reached through getRoot, which returns the LinearLayout type that bind cast the
   * root to.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout group;

  @NonNull
  public final JImageView icon;

  @NonNull
  public final View line;

  @NonNull
  public final TextView state;

  @NonNull
  public final SwitchView switchView;

  @NonNull
  public final JTextView title;

  private ViewItemSwitchBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout group,
      @NonNull JImageView icon, @NonNull View line, @NonNull TextView state,
      @NonNull SwitchView switchView, @NonNull JTextView title) {
    this.rootView = rootView;
    this.group = group;
    this.icon = icon;
    this.line = line;
    this.state = state;
    this.switchView = switchView;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root gets no layout params from a container and stays detached
   * until the caller adds getRoot() somewhere.
   */
  @NonNull
  public static ViewItemSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewItemSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout's own root, not parent;
    // parent still supplies layout params. Attaching is done by hand below, which needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_item_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewItemSwitchBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so that after a break it names the first view that
    // was not found.
    int id;
    // Each child is searched for under rootView by id; any null leaves this labelled block and
    // falls through to the throw, so the constructor only ever receives non-null views.
    missingId: {
      id = R.id.group;
      ConstraintLayout group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.icon;
      JImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.state;
      TextView state = ViewBindings.findChildViewById(rootView, id);
      if (state == null) {
        break missingId;
      }

      id = R.id.switchView;
      SwitchView switchView = ViewBindings.findChildViewById(rootView, id);
      if (switchView == null) {
        break missingId;
      }

      id = R.id.title;
      JTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast assumes the root is the layout's LinearLayout; a view of another type fails here
      // with ClassCastException.
      return new ViewItemSwitchBinding((LinearLayout) rootView, group, icon, line, state,
          switchView, title);
    }
    // Converts the failing id into a readable name for the message, for example
    // com.talvalia.jiadian:id/state when the fourth lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
