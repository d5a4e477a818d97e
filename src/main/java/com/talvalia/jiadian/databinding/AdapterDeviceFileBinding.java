/*
 * Exposes the device-file row layout through typed references to one image view and six text
 * views, one of them a JTextView. Both inflate methods end in bind. bind resolves the seven ids in
 * order and throws with the first missing id's name instead of returning a partial holder.
 */
package com.talvalia.jiadian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvalia.jiadian.R;
import com.talvalia.lib.ui.widget.JTextView;

public final class AdapterDeviceFileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView luaIcon;

  @NonNull
  public final TextView md5;

  @NonNull
  public final TextView md5Title;

  /**
   * Only this field uses JTextView; the rest are platform ImageView and TextView. If the view with
   * this id is some other class, the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final JTextView name;

  @NonNull
  public final TextView size;

  @NonNull
  public final TextView sizeTitle;

  @NonNull
  public final TextView title;

  private AdapterDeviceFileBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView luaIcon, @NonNull TextView md5, @NonNull TextView md5Title,
      @NonNull JTextView name, @NonNull TextView size, @NonNull TextView sizeTitle,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.luaIcon = luaIcon;
    this.md5 = md5;
    this.md5Title = md5Title;
    this.name = name;
    this.size = size;
    this.sizeTitle = sizeTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterDeviceFileBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterDeviceFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent but not attached here. addView below runs only when
    // attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.adapter_device_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterDeviceFileBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A null from any lookup breaks out with id still set to that view's id. For instance, if
    // md5Title is absent, luaIcon and md5 have already been found and the message names md5Title.
    missingId: {
      id = R.id.luaIcon;
      ImageView luaIcon = ViewBindings.findChildViewById(rootView, id);
      if (luaIcon == null) {
        break missingId;
      }

      id = R.id.md5;
      TextView md5 = ViewBindings.findChildViewById(rootView, id);
      if (md5 == null) {
        break missingId;
      }

      id = R.id.md5Title;
      TextView md5Title = ViewBindings.findChildViewById(rootView, id);
      if (md5Title == null) {
        break missingId;
      }

      id = R.id.name;
      JTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.size;
      TextView size = ViewBindings.findChildViewById(rootView, id);
      if (size == null) {
        break missingId;
      }

      id = R.id.sizeTitle;
      TextView sizeTitle = ViewBindings.findChildViewById(rootView, id);
      if (sizeTitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new AdapterDeviceFileBinding((ConstraintLayout) rootView, luaIcon, md5, md5Title, name,
          size, sizeTitle, title);
    }
    // Converts the failed id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
