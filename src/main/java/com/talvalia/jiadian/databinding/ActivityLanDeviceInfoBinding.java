/*
 * Wraps the activity_lan_device_info layout, whose root is a ConstraintLayout, and exposes its
 * required text views as public final fields. inflate builds the tree and passes the root to bind.
 * bind checks each id in the order written and throws an exception that names the first one
 * missing. A binding is only constructed once all lookups have succeeded, so none of its fields is
 * null.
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
import com.talvalia.lib.ui.widget.JTextView;

public final class ActivityLanDeviceInfoBinding implements ViewBinding {
  /**
   * The root is obtained by casting the view given to bind, not by an id lookup. A root that is
   * not a ConstraintLayout fails with ClassCastException, but only after all the lookups succeed.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final JTextView LBS;

  @NonNull
  public final JTextView apn;

  @NonNull
  public final JTextView connStatus;

  @NonNull
  public final JTextView imei;

  @NonNull
  public final JTextView imsi;

  @NonNull
  public final JTextView ip;

  @NonNull
  public final JTextView ipAddr;

  @NonNull
  public final JTextView line;

  @NonNull
  public final JTextView modelNo;

  @NonNull
  public final JTextView rssi;

  @NonNull
  public final JTextView status;

  @NonNull
  public final JTextView tv1;

  @NonNull
  public final JTextView tv2;

  @NonNull
  public final JTextView tv3;

  @NonNull
  public final JTextView tv4;

  @NonNull
  public final JTextView tv5;

  @NonNull
  public final JTextView tv6;

  @NonNull
  public final JTextView tv7;

  @NonNull
  public final JTextView tv8;

  @NonNull
  public final JTextView tv9;

  @NonNull
  public final JTextView wifiStatus;

  /**
   * This constructor is private and is called only from bind, with arguments in field order. All
   * but the root share the type JTextView, so the compiler would not catch a reordered argument.
   */
  private ActivityLanDeviceInfoBinding(@NonNull ConstraintLayout rootView, @NonNull JTextView LBS,
      @NonNull JTextView apn, @NonNull JTextView connStatus, @NonNull JTextView imei,
      @NonNull JTextView imsi, @NonNull JTextView ip, @NonNull JTextView ipAddr,
      @NonNull JTextView line, @NonNull JTextView modelNo, @NonNull JTextView rssi,
      @NonNull JTextView status, @NonNull JTextView tv1, @NonNull JTextView tv2,
      @NonNull JTextView tv3, @NonNull JTextView tv4, @NonNull JTextView tv5, @NonNull JTextView tv6,
      @NonNull JTextView tv7, @NonNull JTextView tv8, @NonNull JTextView tv9,
      @NonNull JTextView wifiStatus) {
    this.rootView = rootView;
    this.LBS = LBS;
    this.apn = apn;
    this.connStatus = connStatus;
    this.imei = imei;
    this.imsi = imsi;
    this.ip = ip;
    this.ipAddr = ipAddr;
    this.line = line;
    this.modelNo = modelNo;
    this.rssi = rssi;
    this.status = status;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tv5 = tv5;
    this.tv6 = tv6;
    this.tv7 = tv7;
    this.tv8 = tv8;
    this.tv9 = tv9;
    this.wifiStatus = wifiStatus;
  }

  /**
   * Returns the root typed as ConstraintLayout, so callers can use constraint-layout methods on it
   * without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLanDeviceInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets false, so parent only shapes the root's layout params. The root is attached
   * below only on request, and then a null parent makes addView throw.
   */
  @NonNull
  public static ActivityLanDeviceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_lan_device_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required text view in the order written. The first lookup that returns null ends
   * the search, and later ids are never checked. For example, if both imei and tv9 are missing,
   * only imei is reported.
   */
  @NonNull
  public static ActivityLanDeviceInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // A break leaves this block with id still holding the id that failed. The only way out without
    // a break is the return at the end.
    missingId: {
      id = R.id.LBS;
      // The generic lookup casts the found view to JTextView. A view with this id of another class
      // throws ClassCastException instead of returning null.
      JTextView LBS = ViewBindings.findChildViewById(rootView, id);
      if (LBS == null) {
        break missingId;
      }

      id = R.id.apn;
      JTextView apn = ViewBindings.findChildViewById(rootView, id);
      if (apn == null) {
        break missingId;
      }

      id = R.id.connStatus;
      JTextView connStatus = ViewBindings.findChildViewById(rootView, id);
      if (connStatus == null) {
        break missingId;
      }

      id = R.id.imei;
      JTextView imei = ViewBindings.findChildViewById(rootView, id);
      if (imei == null) {
        break missingId;
      }

      id = R.id.imsi;
      JTextView imsi = ViewBindings.findChildViewById(rootView, id);
      if (imsi == null) {
        break missingId;
      }

      id = R.id.ip;
      JTextView ip = ViewBindings.findChildViewById(rootView, id);
      if (ip == null) {
        break missingId;
      }

      id = R.id.ipAddr;
      JTextView ipAddr = ViewBindings.findChildViewById(rootView, id);
      if (ipAddr == null) {
        break missingId;
      }

      id = R.id.line;
      JTextView line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.modelNo;
      JTextView modelNo = ViewBindings.findChildViewById(rootView, id);
      if (modelNo == null) {
        break missingId;
      }

      id = R.id.rssi;
      JTextView rssi = ViewBindings.findChildViewById(rootView, id);
      if (rssi == null) {
        break missingId;
      }

      id = R.id.status;
      JTextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.tv1;
      JTextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      JTextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv3;
      JTextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv4;
      JTextView tv4 = ViewBindings.findChildViewById(rootView, id);
      if (tv4 == null) {
        break missingId;
      }

      id = R.id.tv5;
      JTextView tv5 = ViewBindings.findChildViewById(rootView, id);
      if (tv5 == null) {
        break missingId;
      }

      id = R.id.tv6;
      JTextView tv6 = ViewBindings.findChildViewById(rootView, id);
      if (tv6 == null) {
        break missingId;
      }

      id = R.id.tv7;
      JTextView tv7 = ViewBindings.findChildViewById(rootView, id);
      if (tv7 == null) {
        break missingId;
      }

      id = R.id.tv8;
      JTextView tv8 = ViewBindings.findChildViewById(rootView, id);
      if (tv8 == null) {
        break missingId;
      }

      id = R.id.tv9;
      JTextView tv9 = ViewBindings.findChildViewById(rootView, id);
      if (tv9 == null) {
        break missingId;
      }

      id = R.id.wifiStatus;
      JTextView wifiStatus = ViewBindings.findChildViewById(rootView, id);
      if (wifiStatus == null) {
        break missingId;
      }

      // This is reached only when all twenty lookups have returned views. The cast of the root
      // happens here, after the lookups.
      return new ActivityLanDeviceInfoBinding((ConstraintLayout) rootView, LBS, apn, connStatus,
          imei, imsi, ip, ipAddr, line, modelNo, rssi, status, tv1, tv2, tv3, tv4, tv5, tv6, tv7,
          tv8, tv9, wifiStatus);
    }
    // id still holds the failed lookup's value, so the reported name matches the step that broke
    // off the search, such as the resource name for wifiStatus if that was the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
