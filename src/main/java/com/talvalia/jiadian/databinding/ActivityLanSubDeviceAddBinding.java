/*
 * Provides typed access to the seven required children of the activity_lan_sub_device_add layout
 * under a LinearLayout root. These are three JEditText fields, three JTextView fields and a
 * JImageView. Inflation through either inflate overload ends in bind, and bind also accepts a tree
 * inflated elsewhere. It searches the children in a fixed order, then either builds an immutable
 * holder whose fields are all non-null or throws a NullPointerException naming the first missing
 * id.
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
import com.talvalia.lib.ui.widget.JImageView;
import com.talvalia.lib.ui.widget.JTextView;

public final class ActivityLanSubDeviceAddBinding implements ViewBinding {
    /**
     * Kept private; getRoot hands it out typed as LinearLayout so callers need no cast.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final JEditText address;

    @NonNull
    public final JTextView addressType;

    @NonNull
    public final JEditText deviceName;

    @NonNull
    public final JEditText deviceSn;

    @NonNull
    public final JTextView reset;

    @NonNull
    public final JTextView save;

    @NonNull
    public final JImageView scan;

    private ActivityLanSubDeviceAddBinding(@NonNull LinearLayout rootView,
            @NonNull JEditText address, @NonNull JTextView addressType,
            @NonNull JEditText deviceName, @NonNull JEditText deviceSn, @NonNull JTextView reset,
            @NonNull JTextView save, @NonNull JImageView scan) {
        this.rootView = rootView;
        this.address = address;
        this.addressType = addressType;
        this.deviceName = deviceName;
        this.deviceSn = deviceSn;
        this.reset = reset;
        this.save = save;
        this.scan = scan;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLanSubDeviceAddBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form with a null parent: the root is neither given container layout
        // parameters nor attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLanSubDeviceAddBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Because attachToRoot is false, this returns the layout root itself, which bind needs. A
        // non-null parent is used only for layout parameters.
        View root = inflater.inflate(R.layout.activity_lan_sub_device_add, parent, false);
        // Manual attach; a null parent here with attachToParent true makes addView throw.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLanSubDeviceAddBinding bind(@NonNull View rootView) {
        // id always holds the view being looked up, so a missing one can be named in the exception.
        int id;
        missingId: {
            // Order of checks: address, addressType, deviceName, deviceSn, reset, save, scan. For
            // example, if deviceName is absent, id holds R.id.deviceName and the last four lookups
            // are skipped.
            id = R.id.address;
            JEditText address = ViewBindings.findChildViewById(rootView, id);
            if (address == null) {
                break missingId;
            }

            id = R.id.addressType;
            JTextView addressType = ViewBindings.findChildViewById(rootView, id);
            if (addressType == null) {
                break missingId;
            }

            id = R.id.deviceName;
            JEditText deviceName = ViewBindings.findChildViewById(rootView, id);
            if (deviceName == null) {
                break missingId;
            }

            id = R.id.deviceSn;
            JEditText deviceSn = ViewBindings.findChildViewById(rootView, id);
            if (deviceSn == null) {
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

            id = R.id.scan;
            // The generic lookup result is assigned as JImageView, so the view with this id in the
            // layout must be of that type.
            JImageView scan = ViewBindings.findChildViewById(rootView, id);
            if (scan == null) {
                break missingId;
            }

            // Only reached when every lookup succeeded. The cast throws ClassCastException if
            // rootView is not a LinearLayout.
            return new ActivityLanSubDeviceAddBinding((LinearLayout) rootView, address, addressType,
                    deviceName, deviceSn, reset, save, scan);
        }
        // Resolves the id still held in id to its package:id/name form for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
