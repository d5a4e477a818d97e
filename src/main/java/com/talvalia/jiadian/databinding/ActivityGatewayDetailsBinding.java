/*
 * Gives typed access to the ten required views of the activity_gateway_details layout under a
 * FrameLayout root. inflate creates the tree and passes its root to bind. bind finds each view by
 * id and, only after all are found, builds an instance through the private constructor. A failed
 * lookup throws with the id of the first missing view, so instances never hold null views.
 */
package com.talvalia.jiadian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvalia.jiadian.R;
import com.talvalia.jiadian.ui.widget.NetworkStateView;
import com.talvalia.lib.ui.widget.JTextView;

public final class ActivityGatewayDetailsBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final LinearLayout deviceInfoGroup;

    @NonNull
    public final JTextView deviceModel;

    @NonNull
    public final JTextView deviceName;

    @NonNull
    public final JTextView deviceSn;

    @NonNull
    public final JTextView deviceType;

    @NonNull
    public final JTextView ip;

    /**
     * NetworkStateView is the app's own widget. It is the only view type here that comes from
     * neither the platform nor the shared JTextView library.
     */
    @NonNull
    public final NetworkStateView networkStateView;

    @NonNull
    public final JTextView registerTime;

    @NonNull
    public final JTextView stationAddress;

    @NonNull
    public final JTextView stationName;

    /**
     * Arguments are positional, and eight of them are JTextView. The call in bind must list them
     * in this exact order, or fields silently point at the wrong views.
     */
    private ActivityGatewayDetailsBinding(@NonNull FrameLayout rootView,
            @NonNull LinearLayout deviceInfoGroup, @NonNull JTextView deviceModel,
            @NonNull JTextView deviceName, @NonNull JTextView deviceSn,
            @NonNull JTextView deviceType, @NonNull JTextView ip,
            @NonNull NetworkStateView networkStateView, @NonNull JTextView registerTime,
            @NonNull JTextView stationAddress, @NonNull JTextView stationName) {
        this.rootView = rootView;
        this.deviceInfoGroup = deviceInfoGroup;
        this.deviceModel = deviceModel;
        this.deviceName = deviceName;
        this.deviceSn = deviceSn;
        this.deviceType = deviceType;
        this.ip = ip;
        this.networkStateView = networkStateView;
        this.registerTime = registerTime;
        this.stationAddress = stationAddress;
        this.stationName = stationName;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityGatewayDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityGatewayDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so that the returned view is the layout root, which bind needs.
        // Attaching is done separately by addView, which requires a non-null parent when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.activity_gateway_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Views are looked up in alphabetical id order. Each id is recorded before its null check, so
     * only the first absent one is reported.
     */
    @NonNull
    public static ActivityGatewayDetailsBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id for the error message.
        int id;
        missingId: {
            id = R.id.deviceInfoGroup;
            LinearLayout deviceInfoGroup = ViewBindings.findChildViewById(rootView, id);
            if (deviceInfoGroup == null) {
                break missingId;
            }

            id = R.id.deviceModel;
            JTextView deviceModel = ViewBindings.findChildViewById(rootView, id);
            if (deviceModel == null) {
                break missingId;
            }

            id = R.id.deviceName;
            JTextView deviceName = ViewBindings.findChildViewById(rootView, id);
            if (deviceName == null) {
                break missingId;
            }

            id = R.id.deviceSn;
            JTextView deviceSn = ViewBindings.findChildViewById(rootView, id);
            if (deviceSn == null) {
                break missingId;
            }

            id = R.id.deviceType;
            JTextView deviceType = ViewBindings.findChildViewById(rootView, id);
            if (deviceType == null) {
                break missingId;
            }

            id = R.id.ip;
            JTextView ip = ViewBindings.findChildViewById(rootView, id);
            if (ip == null) {
                break missingId;
            }

            // Because findChildViewById infers its return type from this variable, a layout view
            // of another class under networkStateView fails with ClassCastException here rather
            // than at the null check.
            id = R.id.networkStateView;
            NetworkStateView networkStateView = ViewBindings.findChildViewById(rootView, id);
            if (networkStateView == null) {
                break missingId;
            }

            id = R.id.registerTime;
            JTextView registerTime = ViewBindings.findChildViewById(rootView, id);
            if (registerTime == null) {
                break missingId;
            }

            id = R.id.stationAddress;
            JTextView stationAddress = ViewBindings.findChildViewById(rootView, id);
            if (stationAddress == null) {
                break missingId;
            }

            id = R.id.stationName;
            JTextView stationName = ViewBindings.findChildViewById(rootView, id);
            if (stationName == null) {
                break missingId;
            }

            // The cast expects the FrameLayout root of activity_gateway_details. Any other root
            // type throws ClassCastException.
            return new ActivityGatewayDetailsBinding((FrameLayout) rootView, deviceInfoGroup,
                    deviceModel, deviceName, deviceSn, deviceType, ip, networkStateView,
                    registerTime, stationAddress, stationName);
        }
        // id holds the last id tried. For example, if registerTime is missing, stationAddress and
        // stationName are never looked up and the message names registerTime.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
