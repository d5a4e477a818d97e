/*
 * Wraps the activity_lan_device_details layout, whose root is a SmartRefreshLayout, and exposes
 * each required descendant as a public final field. The single-argument inflate calls the
 * three-argument inflate. That method inflates the tree, attaches it to a parent if asked, and
 * passes the root to bind. bind looks up each view by id in a fixed order. It builds the binding
 * only when every lookup succeeds, and otherwise it throws an exception that names the first id it
 * could not find. Because of this check, a binding that exists has no null fields, and the root
 * appears twice: as getRoot() and as smartRefreshLayout.
 */
package com.talvalia.jiadian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvalia.jiadian.R;
import com.talvalia.jiadian.ui.widget.NetworkStateView;
import com.talvalia.jiadian.ui.widget.NetworkView;
import com.talvalia.lib.ui.widget.JButton;
import com.talvalia.lib.ui.widget.JRecyclerView;
import com.talvalia.lib.ui.widget.JTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityLanDeviceDetailsBinding implements ViewBinding {
  /**
   * This is the top of the inflated tree. bind passes this same object in again as
   * smartRefreshLayout, so both fields refer to one view instance.
   */
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final JTextView deviceModel;

  @NonNull
  public final JTextView deviceName;

  @NonNull
  public final JTextView deviceSn;

  @NonNull
  public final JTextView enet;

  @NonNull
  public final JTextView enetConnStatus;

  @NonNull
  public final JButton enetDetail;

  /**
   * This is a ConstraintLayout Group, which affects other views by reference rather than holding
   * them as children. bind finds it by id like any other view.
   */
  @NonNull
  public final Group ethGroup;

  @NonNull
  public final JTextView firmwareVersion;

  @NonNull
  public final JTextView line1;

  @NonNull
  public final JTextView line2;

  @NonNull
  public final JTextView line3;

  @NonNull
  public final JRecyclerView luaOtaRecyclerView;

  @NonNull
  public final JButton mobileConnDetail;

  @NonNull
  public final JTextView mobileState;

  @NonNull
  public final JTextView modifyPlatform;

  @NonNull
  public final NetworkStateView networkStateView;

  @NonNull
  public final NetworkView networkView;

  @NonNull
  public final JRecyclerView recyclerView;

  @NonNull
  public final JTextView refresh;

  @NonNull
  public final JTextView restart;

  @NonNull
  public final LinearLayout secoGroup;

  /**
   * This field is not looked up by id. bind fills it with the root itself, so it is the same
   * object that getRoot() returns.
   */
  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final JTextView subDeviceCount;

  @NonNull
  public final JButton subDeviceDetail;

  @NonNull
  public final ConstraintLayout subDeviceLayout;

  @NonNull
  public final JRecyclerView subDeviceRecyclerView;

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
  public final JTextView upgrade;

  @NonNull
  public final JTextView wifi;

  @NonNull
  public final JTextView wifiConnStatus;

  @NonNull
  public final JButton wifiDetail;

  @NonNull
  public final JTextView wifiType;

  @NonNull
  public final JTextView wl;

  @NonNull
  public final JTextView wlzt;

  @NonNull
  public final JTextView wlzt2;

  /**
   * This constructor is private, and only bind calls it, after every lookup has passed. The
   * argument order must match the call in bind exactly. Many arguments share the type JTextView,
   * so a swapped pair would still compile and would silently bind the wrong views.
   */
  private ActivityLanDeviceDetailsBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull JTextView deviceModel, @NonNull JTextView deviceName, @NonNull JTextView deviceSn,
      @NonNull JTextView enet, @NonNull JTextView enetConnStatus, @NonNull JButton enetDetail,
      @NonNull Group ethGroup, @NonNull JTextView firmwareVersion, @NonNull JTextView line1,
      @NonNull JTextView line2, @NonNull JTextView line3, @NonNull JRecyclerView luaOtaRecyclerView,
      @NonNull JButton mobileConnDetail, @NonNull JTextView mobileState,
      @NonNull JTextView modifyPlatform, @NonNull NetworkStateView networkStateView,
      @NonNull NetworkView networkView, @NonNull JRecyclerView recyclerView,
      @NonNull JTextView refresh, @NonNull JTextView restart, @NonNull LinearLayout secoGroup,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull JTextView subDeviceCount,
      @NonNull JButton subDeviceDetail, @NonNull ConstraintLayout subDeviceLayout,
      @NonNull JRecyclerView subDeviceRecyclerView, @NonNull JTextView tv1, @NonNull JTextView tv2,
      @NonNull JTextView tv3, @NonNull JTextView tv4, @NonNull JTextView tv5,
      @NonNull JTextView upgrade, @NonNull JTextView wifi, @NonNull JTextView wifiConnStatus,
      @NonNull JButton wifiDetail, @NonNull JTextView wifiType, @NonNull JTextView wl,
      @NonNull JTextView wlzt, @NonNull JTextView wlzt2) {
    this.rootView = rootView;
    this.deviceModel = deviceModel;
    this.deviceName = deviceName;
    this.deviceSn = deviceSn;
    this.enet = enet;
    this.enetConnStatus = enetConnStatus;
    this.enetDetail = enetDetail;
    this.ethGroup = ethGroup;
    this.firmwareVersion = firmwareVersion;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.luaOtaRecyclerView = luaOtaRecyclerView;
    this.mobileConnDetail = mobileConnDetail;
    this.mobileState = mobileState;
    this.modifyPlatform = modifyPlatform;
    this.networkStateView = networkStateView;
    this.networkView = networkView;
    this.recyclerView = recyclerView;
    this.refresh = refresh;
    this.restart = restart;
    this.secoGroup = secoGroup;
    this.smartRefreshLayout = smartRefreshLayout;
    this.subDeviceCount = subDeviceCount;
    this.subDeviceDetail = subDeviceDetail;
    this.subDeviceLayout = subDeviceLayout;
    this.subDeviceRecyclerView = subDeviceRecyclerView;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tv5 = tv5;
    this.upgrade = upgrade;
    this.wifi = wifi;
    this.wifiConnStatus = wifiConnStatus;
    this.wifiDetail = wifiDetail;
    this.wifiType = wifiType;
    this.wl = wl;
    this.wlzt = wlzt;
    this.wlzt2 = wlzt2;
  }

  /**
   * Returns the root typed as SmartRefreshLayout instead of plain View, so callers can use
   * refresh-layout methods on it without a cast.
   */
  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * Builds a detached tree with no parent, for a caller that sets the root as content itself; it
   * is the same as passing null and false.
   */
  @NonNull
  public static ActivityLanDeviceDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLanDeviceDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When parent is not null but attaching is off, the inflater still uses parent to make layout
    // params that suit the root. The root is then added below only if the caller asked for that,
    // so it is never added twice.
    View root = inflater.inflate(R.layout.activity_lan_device_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each step sets id and then searches rootView for that id. The first step that finds nothing
   * leaves the labelled block, so only the earliest missing view in this order is reported. For
   * example, if both deviceModel and wifi are absent, the message names deviceModel, because its
   * lookup comes first.
   */
  @NonNull
  public static ActivityLanDeviceDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // A break jumps past the final return to the code after the block, with id still holding the
    // id that failed. Normal completion cannot reach that code, because the block ends in a
    // return.
    missingId: {
      id = R.id.deviceModel;
      // findChildViewById is generic, and its result is cast to the type on the left. A null
      // result means the id was not found. A view with that id but of a different class fails with
      // ClassCastException instead of the missing-view exception.
      JTextView deviceModel = ViewBindings.findChildViewById(rootView, id);
      if (deviceModel == null) {
        break missingId;
      }

      id = R.id.deviceName;
      JTextView deviceName = ViewBindings.findChildViewById(rootView, id);
      if (deviceName == null) {
        break missingId;
      }

      // The resource id is device_sn, while the field name is deviceSn. The error message uses the
      // resource name, so a failure here reports device_sn.
      id = R.id.device_sn;
      JTextView deviceSn = ViewBindings.findChildViewById(rootView, id);
      if (deviceSn == null) {
        break missingId;
      }

      id = R.id.enet;
      JTextView enet = ViewBindings.findChildViewById(rootView, id);
      if (enet == null) {
        break missingId;
      }

      id = R.id.enet_conn_status;
      JTextView enetConnStatus = ViewBindings.findChildViewById(rootView, id);
      if (enetConnStatus == null) {
        break missingId;
      }

      id = R.id.enet_detail;
      JButton enetDetail = ViewBindings.findChildViewById(rootView, id);
      if (enetDetail == null) {
        break missingId;
      }

      id = R.id.ethGroup;
      // A Group is looked up just like a drawn view. If it is absent, binding fails like for any
      // other required view, even though a Group shows nothing itself.
      Group ethGroup = ViewBindings.findChildViewById(rootView, id);
      if (ethGroup == null) {
        break missingId;
      }

      id = R.id.firmwareVersion;
      JTextView firmwareVersion = ViewBindings.findChildViewById(rootView, id);
      if (firmwareVersion == null) {
        break missingId;
      }

      id = R.id.line1;
      JTextView line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      JTextView line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.line3;
      JTextView line3 = ViewBindings.findChildViewById(rootView, id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.luaOtaRecyclerView;
      JRecyclerView luaOtaRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (luaOtaRecyclerView == null) {
        break missingId;
      }

      id = R.id.mobileConnDetail;
      JButton mobileConnDetail = ViewBindings.findChildViewById(rootView, id);
      if (mobileConnDetail == null) {
        break missingId;
      }

      id = R.id.mobileState;
      JTextView mobileState = ViewBindings.findChildViewById(rootView, id);
      if (mobileState == null) {
        break missingId;
      }

      id = R.id.modifyPlatform;
      JTextView modifyPlatform = ViewBindings.findChildViewById(rootView, id);
      if (modifyPlatform == null) {
        break missingId;
      }

      id = R.id.networkStateView;
      NetworkStateView networkStateView = ViewBindings.findChildViewById(rootView, id);
      if (networkStateView == null) {
        break missingId;
      }

      id = R.id.networkView;
      NetworkView networkView = ViewBindings.findChildViewById(rootView, id);
      if (networkView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      JRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh;
      JTextView refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.restart;
      JTextView restart = ViewBindings.findChildViewById(rootView, id);
      if (restart == null) {
        break missingId;
      }

      id = R.id.secoGroup;
      // secoGroup is typed as LinearLayout, so the view with this id must be a LinearLayout or a
      // subclass of it, or the cast in the lookup fails.
      LinearLayout secoGroup = ViewBindings.findChildViewById(rootView, id);
      if (secoGroup == null) {
        break missingId;
      }

      // This step casts the root instead of searching, so it has no null check and leaves id
      // unchanged. A root of another type fails here with ClassCastException, but only after every
      // lookup up to secoGroup has succeeded. If one of those views is missing, the missing-view
      // exception is thrown first.
      SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) rootView;

      id = R.id.subDeviceCount;
      JTextView subDeviceCount = ViewBindings.findChildViewById(rootView, id);
      if (subDeviceCount == null) {
        break missingId;
      }

      id = R.id.subDeviceDetail;
      JButton subDeviceDetail = ViewBindings.findChildViewById(rootView, id);
      if (subDeviceDetail == null) {
        break missingId;
      }

      id = R.id.subDeviceLayout;
      ConstraintLayout subDeviceLayout = ViewBindings.findChildViewById(rootView, id);
      if (subDeviceLayout == null) {
        break missingId;
      }

      id = R.id.subDeviceRecyclerView;
      JRecyclerView subDeviceRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (subDeviceRecyclerView == null) {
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

      id = R.id.upgrade;
      JTextView upgrade = ViewBindings.findChildViewById(rootView, id);
      if (upgrade == null) {
        break missingId;
      }

      id = R.id.wifi;
      JTextView wifi = ViewBindings.findChildViewById(rootView, id);
      if (wifi == null) {
        break missingId;
      }

      id = R.id.wifi_conn_status;
      JTextView wifiConnStatus = ViewBindings.findChildViewById(rootView, id);
      if (wifiConnStatus == null) {
        break missingId;
      }

      id = R.id.wifiDetail;
      JButton wifiDetail = ViewBindings.findChildViewById(rootView, id);
      if (wifiDetail == null) {
        break missingId;
      }

      id = R.id.wifi_type;
      JTextView wifiType = ViewBindings.findChildViewById(rootView, id);
      if (wifiType == null) {
        break missingId;
      }

      id = R.id.wl;
      JTextView wl = ViewBindings.findChildViewById(rootView, id);
      if (wl == null) {
        break missingId;
      }

      id = R.id.wlzt;
      JTextView wlzt = ViewBindings.findChildViewById(rootView, id);
      if (wlzt == null) {
        break missingId;
      }

      id = R.id.wlzt2;
      JTextView wlzt2 = ViewBindings.findChildViewById(rootView, id);
      if (wlzt2 == null) {
        break missingId;
      }

      // This line is reached only when all lookups are non-null. The root is cast again for the
      // rootView parameter, so rootView and smartRefreshLayout end up as the same instance.
      return new ActivityLanDeviceDetailsBinding((SmartRefreshLayout) rootView, deviceModel,
          deviceName, deviceSn, enet, enetConnStatus, enetDetail, ethGroup, firmwareVersion, line1,
          line2, line3, luaOtaRecyclerView, mobileConnDetail, mobileState, modifyPlatform,
          networkStateView, networkView, recyclerView, refresh, restart, secoGroup,
          smartRefreshLayout, subDeviceCount, subDeviceDetail, subDeviceLayout,
          subDeviceRecyclerView, tv1, tv2, tv3, tv4, tv5, upgrade, wifi, wifiConnStatus, wifiDetail,
          wifiType, wl, wlzt, wlzt2);
    }
    // id holds the value from the last lookup that ran, which is the one that came back null. For
    // instance, if wifi_type is missing, the message ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // This is raised as a NullPointerException even though the cause is a view missing from the
    // layout, so code that guards against bad layouts has to catch that exception type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
