/*
 * Gives typed access to the views of one alert item built from the adapter_main_alert layout,
 * whose root is a LinearLayout. Both inflate overloads build the tree and pass its root to bind.
 * bind finds each of nineteen required children by ID in a fixed order and throws on the first one
 * it cannot find. Otherwise it hands them all to the private constructor, and after that the root
 * and every child field stay fixed for the binding's life.
 */
package com.talvalia.jiadian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvalia.jiadian.R;
import com.talvalia.lib.ui.widget.JImageView;
import com.talvalia.lib.ui.widget.JTextView;

public final class AdapterMainAlertBinding implements ViewBinding {
  /**
   * Private and reached through getRoot, which returns it already typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final JTextView address;

  @NonNull
  public final JTextView alarmCategory;

  @NonNull
  public final JTextView alarmTime;

  @NonNull
  public final JTextView alarmTime2;

  @NonNull
  public final JImageView alertIcon;

  @NonNull
  public final JImageView collapse;

  @NonNull
  public final LinearLayout detailsGroup;

  @NonNull
  public final JTextView deviceName;

  @NonNull
  public final JTextView deviceName2;

  @NonNull
  public final JTextView handleStatus;

  @NonNull
  public final JImageView locationIcon;

  /**
   * Typed as a plain ImageView rather than JImageView like the other icons, so only ImageView
   * methods apply to it.
   */
  @NonNull
  public final ImageView num;

  @NonNull
  public final JTextView operator;

  @NonNull
  public final JTextView operatorUnit;

  @NonNull
  public final JTextView refreshTime;

  @NonNull
  public final JTextView refreshTime2;

  @NonNull
  public final JTextView site;

  @NonNull
  public final JTextView stationName;

  @NonNull
  public final JTextView title;

  /**
   * Private, so instances come only from bind, where every argument has already passed a null
   * check; parameters follow the fields' alphabetical order.
   */
  private AdapterMainAlertBinding(@NonNull LinearLayout rootView, @NonNull JTextView address,
      @NonNull JTextView alarmCategory, @NonNull JTextView alarmTime,
      @NonNull JTextView alarmTime2, @NonNull JImageView alertIcon, @NonNull JImageView collapse,
      @NonNull LinearLayout detailsGroup, @NonNull JTextView deviceName,
      @NonNull JTextView deviceName2, @NonNull JTextView handleStatus,
      @NonNull JImageView locationIcon, @NonNull ImageView num, @NonNull JTextView operator,
      @NonNull JTextView operatorUnit, @NonNull JTextView refreshTime,
      @NonNull JTextView refreshTime2, @NonNull JTextView site, @NonNull JTextView stationName,
      @NonNull JTextView title) {
    this.rootView = rootView;
    this.address = address;
    this.alarmCategory = alarmCategory;
    this.alarmTime = alarmTime;
    this.alarmTime2 = alarmTime2;
    this.alertIcon = alertIcon;
    this.collapse = collapse;
    this.detailsGroup = detailsGroup;
    this.deviceName = deviceName;
    this.deviceName2 = deviceName2;
    this.handleStatus = handleStatus;
    this.locationIcon = locationIcon;
    this.num = num;
    this.operator = operator;
    this.operatorUnit = operatorUnit;
    this.refreshTime = refreshTime;
    this.refreshTime2 = refreshTime2;
    this.site = site;
    this.stationName = stationName;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterMainAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent supplies layout parameters for the new root; when attachToParent is true the root is
   * also added to parent, so parent must then be non-null.
   */
  @NonNull
  public static AdapterMainAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the layout's own root rather than parent, which bind
    // needs for its LinearLayout cast; attaching happens below instead.
    View root = inflater.inflate(R.layout.adapter_main_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterMainAlertBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before searching and breaks out on null, so after a break id names the
    // view that failed. For example, if address and alarmCategory are found but alarmTime is not,
    // the block is left with id equal to R.id.alarmTime and the later lookups never run.
    missingId: {
      id = R.id.address;
      // findChildViewById searches the views beneath rootView, not rootView itself, and gives null
      // when no view has this ID.
      JTextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.alarmCategory;
      JTextView alarmCategory = ViewBindings.findChildViewById(rootView, id);
      if (alarmCategory == null) {
        break missingId;
      }

      id = R.id.alarmTime;
      JTextView alarmTime = ViewBindings.findChildViewById(rootView, id);
      if (alarmTime == null) {
        break missingId;
      }

      id = R.id.alarmTime2;
      JTextView alarmTime2 = ViewBindings.findChildViewById(rootView, id);
      if (alarmTime2 == null) {
        break missingId;
      }

      id = R.id.alertIcon;
      JImageView alertIcon = ViewBindings.findChildViewById(rootView, id);
      if (alertIcon == null) {
        break missingId;
      }

      id = R.id.collapse;
      JImageView collapse = ViewBindings.findChildViewById(rootView, id);
      if (collapse == null) {
        break missingId;
      }

      id = R.id.detailsGroup;
      LinearLayout detailsGroup = ViewBindings.findChildViewById(rootView, id);
      if (detailsGroup == null) {
        break missingId;
      }

      id = R.id.deviceName;
      JTextView deviceName = ViewBindings.findChildViewById(rootView, id);
      if (deviceName == null) {
        break missingId;
      }

      id = R.id.deviceName2;
      JTextView deviceName2 = ViewBindings.findChildViewById(rootView, id);
      if (deviceName2 == null) {
        break missingId;
      }

      id = R.id.handleStatus;
      JTextView handleStatus = ViewBindings.findChildViewById(rootView, id);
      if (handleStatus == null) {
        break missingId;
      }

      id = R.id.locationIcon;
      JImageView locationIcon = ViewBindings.findChildViewById(rootView, id);
      if (locationIcon == null) {
        break missingId;
      }

      id = R.id.num;
      ImageView num = ViewBindings.findChildViewById(rootView, id);
      if (num == null) {
        break missingId;
      }

      id = R.id.operator;
      JTextView operator = ViewBindings.findChildViewById(rootView, id);
      if (operator == null) {
        break missingId;
      }

      id = R.id.operatorUnit;
      JTextView operatorUnit = ViewBindings.findChildViewById(rootView, id);
      if (operatorUnit == null) {
        break missingId;
      }

      id = R.id.refreshTime;
      JTextView refreshTime = ViewBindings.findChildViewById(rootView, id);
      if (refreshTime == null) {
        break missingId;
      }

      id = R.id.refreshTime2;
      JTextView refreshTime2 = ViewBindings.findChildViewById(rootView, id);
      if (refreshTime2 == null) {
        break missingId;
      }

      id = R.id.site;
      JTextView site = ViewBindings.findChildViewById(rootView, id);
      if (site == null) {
        break missingId;
      }

      id = R.id.stationName;
      JTextView stationName = ViewBindings.findChildViewById(rootView, id);
      if (stationName == null) {
        break missingId;
      }

      id = R.id.title;
      JTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new AdapterMainAlertBinding((LinearLayout) rootView, address, alarmCategory,
          alarmTime, alarmTime2, alertIcon, collapse, detailsGroup, deviceName, deviceName2,
          handleStatus, locationIcon, num, operator, operatorUnit, refreshTime, refreshTime2, site,
          stationName, title);
    }
    // getResourceName turns the numeric ID into a readable resource name of the form
    // package:id/entry, so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here keeps a null out of fields that are declared @NonNull.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
