/*
 * Binds the view_item layout, whose root must be a LinearLayout, to four children: arrow, content,
 * group and title. inflate builds the tree and passes it to bind. bind finds the children in that
 * order and either builds the binding or throws naming the first id not found.
 */
package com.talvalia.jiadian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvalia.jiadian.R;
import com.talvalia.lib.ui.widget.JEditText;
import com.talvalia.lib.ui.widget.JImageView;
import com.talvalia.lib.ui.widget.JTextView;

public final class ViewItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final JImageView arrow;

  /**
   * Typed as JEditText, unlike title, which is a JTextView.
   */
  @NonNull
  public final JEditText content;

  /**
   * Found by id below the root, so this ConstraintLayout is a different view from the LinearLayout
   * returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout group;

  @NonNull
  public final JTextView title;

  private ViewItemBinding(@NonNull LinearLayout rootView, @NonNull JImageView arrow,
      @NonNull JEditText content, @NonNull ConstraintLayout group, @NonNull JTextView title) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.content = content;
    this.group = group;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach is false, so the layout root is returned rather than parent. attachToParent set to
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.view_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // arrow is checked first. A tree lacking both arrow and title reports R.id.arrow.
      id = R.id.arrow;
      JImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.content;
      JEditText content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // Reached only after arrow and content were found. A missing group leaves id equal to
      // R.id.group.
      id = R.id.group;
      ConstraintLayout group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.title;
      JTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast only after all four lookups succeed. A root that is not a LinearLayout
      // throws ClassCastException here.
      return new ViewItemBinding((LinearLayout) rootView, arrow, content, group, title);
    }
    // The full resource name of the id that failed is appended to the fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
