/*
 * Binds the activity_lan_wifi_detail layout, rooted at a LinearLayout, to nine typed child fields.
 * There are two parallel sets, one prefixed ap and one not, each holding two JEditText inputs plus
 * save and reset JTextViews, and there is also a SwitchView. inflate creates the layout and calls
 * bind, which checks each id in field order and throws a NullPointerException naming the first
 * absent one. Only a complete set of views reaches the private constructor.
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
import com.talvalia.lib.ui.widget.JEditText;
import com.talvalia.lib.ui.widget.JTextView;
import com.talvalia.lib.ui.widget.SwitchView;

public final class ActivityLanWifiDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The ap-prefixed fields mirror password, ssid, save and reset field for field. Keep the two
   * sets apart when editing: each pair shares a type, so a swapped constructor argument would
   * still compile and bind the wrong view.
   */
  @NonNull
  public final JEditText apPassword;

  @NonNull
  public final JTextView apReset;

  @NonNull
  public final JEditText apSSID;

  @NonNull
  public final JTextView apSave;

  @NonNull
  public final JEditText password;

  @NonNull
  public final JTextView reset;

  @NonNull
  public final JTextView save;

  @NonNull
  public final JEditText ssid;

  @NonNull
  public final SwitchView switchView;

  private ActivityLanWifiDetailBinding(@NonNull LinearLayout rootView,
      @NonNull JEditText apPassword, @NonNull JTextView apReset, @NonNull JEditText apSSID,
      @NonNull JTextView apSave, @NonNull JEditText password, @NonNull JTextView reset,
      @NonNull JTextView save, @NonNull JEditText ssid, @NonNull SwitchView switchView) {
    this.rootView = rootView;
    this.apPassword = apPassword;
    this.apReset = apReset;
    this.apSSID = apSSID;
    this.apSave = apSave;
    this.password = password;
    this.reset = reset;
    this.save = save;
    this.ssid = ssid;
    this.switchView = switchView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLanWifiDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLanWifiDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here. The root is added to it afterwards only when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_lan_wifi_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLanWifiDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // Breaking out skips the return and leaves id at the failed lookup. For example, a layout
    // without a save view passes the first six checks and fails with the resource name of
    // R.id.save.
    missingId: {
      id = R.id.apPassword;
      JEditText apPassword = ViewBindings.findChildViewById(rootView, id);
      if (apPassword == null) {
        break missingId;
      }

      id = R.id.apReset;
      JTextView apReset = ViewBindings.findChildViewById(rootView, id);
      if (apReset == null) {
        break missingId;
      }

      id = R.id.apSSID;
      JEditText apSSID = ViewBindings.findChildViewById(rootView, id);
      if (apSSID == null) {
        break missingId;
      }

      id = R.id.apSave;
      JTextView apSave = ViewBindings.findChildViewById(rootView, id);
      if (apSave == null) {
        break missingId;
      }

      id = R.id.password;
      JEditText password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.reset;
      JTextView reset = ViewBindings.findChildViewById(rootView, id);
      if (reset == null) {
        break missingId;
      }

      id = R.id.save;
      JTextView save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.ssid;
      JEditText ssid = ViewBindings.findChildViewById(rootView, id);
      if (ssid == null) {
        break missingId;
      }

      id = R.id.switchView;
      SwitchView switchView = ViewBindings.findChildViewById(rootView, id);
      if (switchView == null) {
        break missingId;
      }

      // The cast needs the root to be a LinearLayout, and it runs only after all nine lookups have
      // found a view.
      return new ActivityLanWifiDetailBinding((LinearLayout) rootView, apPassword, apReset, apSSID,
          apSave, password, reset, save, ssid, switchView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
