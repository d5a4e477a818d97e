/*
 * Builds a holder of thirteen typed JTextView references over the alert-details header layout,
 * whose root is a LinearLayout. Both inflate methods pass the fresh view tree to bind. bind
 * resolves each id in sequence and calls the private constructor only after all of them are found,
 * so a returned holder has no null fields. A missing id anywhere aborts the whole bind with an
 * exception rather than producing a partial holder.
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
import com.talvalia.lib.ui.widget.JTextView;

public final class AdapterAlertDetailsHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final JTextView address;

  @NonNull
  public final JTextView alarmLevel;

  @NonNull
  public final JTextView alarmType;

  /**
   * The id alarmValue is also used by the alert-details row layout. Each bind searches only under
   * its own root, so the two do not collide.
   */
  @NonNull
  public final JTextView alarmValue;

  @NonNull
  public final JTextView alertDate;

  @NonNull
  public final JTextView alertTime;

  @NonNull
  public final JTextView deviceName;

  @NonNull
  public final JTextView deviceType;

  @NonNull
  public final JTextView gateway;

  @NonNull
  public final JTextView refreshDate;

  @NonNull
  public final JTextView refreshTime;

  @NonNull
  public final JTextView sn;

  @NonNull
  public final JTextView station;

  private AdapterAlertDetailsHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull JTextView address, @NonNull JTextView alarmLevel, @NonNull JTextView alarmType,
      @NonNull JTextView alarmValue, @NonNull JTextView alertDate, @NonNull JTextView alertTime,
      @NonNull JTextView deviceName, @NonNull JTextView deviceType, @NonNull JTextView gateway,
      @NonNull JTextView refreshDate, @NonNull JTextView refreshTime, @NonNull JTextView sn,
      @NonNull JTextView station) {
    this.rootView = rootView;
    this.address = address;
    this.alarmLevel = alarmLevel;
    this.alarmType = alarmType;
    this.alarmValue = alarmValue;
    this.alertDate = alertDate;
    this.alertTime = alertTime;
    this.deviceName = deviceName;
    this.deviceType = deviceType;
    this.gateway = gateway;
    this.refreshDate = refreshDate;
    this.refreshTime = refreshTime;
    this.sn = sn;
    this.station = station;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterAlertDetailsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the header root comes back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterAlertDetailsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a non-null parent, the inflater can apply the root's layout attributes against that
    // parent's params type. Adding the root is deferred to the check below, so whether it is
    // attached depends only on attachToParent.
    View root = inflater.inflate(R.layout.adapter_alert_details_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterAlertDetailsHeaderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the id before looking it up, so after a break id still holds the one that
    // failed. For example, with address through deviceType present but gateway absent, the eight
    // earlier lookups succeed and the message names gateway.
    missingId: {
      id = R.id.address;
      JTextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.alarmLevel;
      JTextView alarmLevel = ViewBindings.findChildViewById(rootView, id);
      if (alarmLevel == null) {
        break missingId;
      }

      id = R.id.alarmType;
      JTextView alarmType = ViewBindings.findChildViewById(rootView, id);
      if (alarmType == null) {
        break missingId;
      }

      id = R.id.alarmValue;
      JTextView alarmValue = ViewBindings.findChildViewById(rootView, id);
      if (alarmValue == null) {
        break missingId;
      }

      id = R.id.alertDate;
      JTextView alertDate = ViewBindings.findChildViewById(rootView, id);
      if (alertDate == null) {
        break missingId;
      }

      id = R.id.alertTime;
      JTextView alertTime = ViewBindings.findChildViewById(rootView, id);
      if (alertTime == null) {
        break missingId;
      }

      id = R.id.deviceName;
      JTextView deviceName = ViewBindings.findChildViewById(rootView, id);
      if (deviceName == null) {
        break missingId;
      }

      id = R.id.deviceType;
      JTextView deviceType = ViewBindings.findChildViewById(rootView, id);
      if (deviceType == null) {
        break missingId;
      }

      id = R.id.gateway;
      JTextView gateway = ViewBindings.findChildViewById(rootView, id);
      if (gateway == null) {
        break missingId;
      }

      id = R.id.refreshDate;
      JTextView refreshDate = ViewBindings.findChildViewById(rootView, id);
      if (refreshDate == null) {
        break missingId;
      }

      id = R.id.refreshTime;
      JTextView refreshTime = ViewBindings.findChildViewById(rootView, id);
      if (refreshTime == null) {
        break missingId;
      }

      id = R.id.sn;
      JTextView sn = ViewBindings.findChildViewById(rootView, id);
      if (sn == null) {
        break missingId;
      }

      id = R.id.station;
      JTextView station = ViewBindings.findChildViewById(rootView, id);
      if (station == null) {
        break missingId;
      }

      // All thirteen views were found at this point. The cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new AdapterAlertDetailsHeaderBinding((LinearLayout) rootView, address, alarmLevel,
          alarmType, alarmValue, alertDate, alertTime, deviceName, deviceType, gateway, refreshDate,
          refreshTime, sn, station);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException carries the missing view's full resource name, so the caller sees
    // which id the layout lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
