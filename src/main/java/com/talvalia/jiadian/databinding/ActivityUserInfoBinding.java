/*
 * Wraps the user-info screen layout in an object that holds typed, non-null references to its icon
 * and ten text views. Callers either inflate the layout through one of the two inflate methods or
 * pass an existing view tree to bind. Both paths end in bind, which looks up every child by id and
 * then either builds the holder or throws. The fields are final and set once in the private
 * constructor, so a holder never switches to a different view tree after creation.
 */
package com.talvalia.jiadian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvalia.jiadian.R;
import com.talvalia.lib.ui.widget.JImageView;
import com.talvalia.lib.ui.widget.JTextView;

/**
 * Instances can come only from bind because the constructor is private, so every holder that is
 * returned has all of its fields filled.
 */
public final class ActivityUserInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final JImageView icon;

  @NonNull
  public final JTextView logout;

  @NonNull
  public final JTextView unit;

  @NonNull
  public final JTextView unitAddress;

  @NonNull
  public final JTextView unitContact;

  @NonNull
  public final JTextView unitContactPhone;

  @NonNull
  public final JTextView unitCreateTime;

  @NonNull
  public final JTextView unitType;

  @NonNull
  public final JTextView userJobTitle;

  @NonNull
  public final JTextView userName;

  @NonNull
  public final JTextView version;

  private ActivityUserInfoBinding(@NonNull ConstraintLayout rootView, @NonNull JImageView icon,
      @NonNull JTextView logout, @NonNull JTextView unit, @NonNull JTextView unitAddress,
      @NonNull JTextView unitContact, @NonNull JTextView unitContactPhone,
      @NonNull JTextView unitCreateTime, @NonNull JTextView unitType,
      @NonNull JTextView userJobTitle, @NonNull JTextView userName, @NonNull JTextView version) {
    this.rootView = rootView;
    this.icon = icon;
    this.logout = logout;
    this.unit = unit;
    this.unitAddress = unitAddress;
    this.unitContact = unitContact;
    this.unitContactPhone = unitContactPhone;
    this.unitCreateTime = unitCreateTime;
    this.unitType = unitType;
    this.userJobTitle = userJobTitle;
    this.userName = userName;
    this.version = version;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, so the root stays detached and the layout's layout_
    // attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params that match its type, but
    // attaching is left to the step below. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_user_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id in id before searching, so on the first null the break leaves id
    // naming the missing view. For example, if icon and logout are found but unit is not, the
    // message names unit and the later lookups never run.
    missingId: {
      id = R.id.icon;
      JImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.logout;
      JTextView logout = ViewBindings.findChildViewById(rootView, id);
      if (logout == null) {
        break missingId;
      }

      id = R.id.unit;
      JTextView unit = ViewBindings.findChildViewById(rootView, id);
      if (unit == null) {
        break missingId;
      }

      id = R.id.unitAddress;
      JTextView unitAddress = ViewBindings.findChildViewById(rootView, id);
      if (unitAddress == null) {
        break missingId;
      }

      id = R.id.unitContact;
      JTextView unitContact = ViewBindings.findChildViewById(rootView, id);
      if (unitContact == null) {
        break missingId;
      }

      id = R.id.unitContactPhone;
      JTextView unitContactPhone = ViewBindings.findChildViewById(rootView, id);
      if (unitContactPhone == null) {
        break missingId;
      }

      id = R.id.unitCreateTime;
      JTextView unitCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (unitCreateTime == null) {
        break missingId;
      }

      id = R.id.unitType;
      JTextView unitType = ViewBindings.findChildViewById(rootView, id);
      if (unitType == null) {
        break missingId;
      }

      id = R.id.userJobTitle;
      JTextView userJobTitle = ViewBindings.findChildViewById(rootView, id);
      if (userJobTitle == null) {
        break missingId;
      }

      id = R.id.userName;
      JTextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.version;
      JTextView version = ViewBindings.findChildViewById(rootView, id);
      if (version == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a ConstraintLayout.
      return new ActivityUserInfoBinding((ConstraintLayout) rootView, icon, logout, unit,
          unitAddress, unitContact, unitContactPhone, unitCreateTime, unitType, userJobTitle,
          userName, version);
    }
    // getResourceName gives a full name such as package:id/unit, so the message shows that name
    // instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
