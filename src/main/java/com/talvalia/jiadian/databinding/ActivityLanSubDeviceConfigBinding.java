/*
 * Holds typed references to the five required children of the activity_lan_sub_device_config
 * layout under a LinearLayout root: three JEditText fields and two JTextView fields. Each inflate
 * overload builds the tree and calls bind. bind looks up each child in sequence and stops at the
 * first absent one. It returns a holder only when all five were found.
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

public final class ActivityLanSubDeviceConfigBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final JEditText deviceAddress;

    @NonNull
    public final JEditText deviceName;

    @NonNull
    public final JEditText deviceSn;

    @NonNull
    public final JTextView reset;

    @NonNull
    public final JTextView save;

    private ActivityLanSubDeviceConfigBinding(@NonNull LinearLayout rootView,
            @NonNull JEditText deviceAddress, @NonNull JEditText deviceName,
            @NonNull JEditText deviceSn, @NonNull JTextView reset, @NonNull JTextView save) {
        this.rootView = rootView;
        this.deviceAddress = deviceAddress;
        this.deviceName = deviceName;
        this.deviceSn = deviceSn;
        this.reset = reset;
        this.save = save;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the constructor's LinearLayout, narrowed from View by the override.
        return rootView;
    }

    @NonNull
    public static ActivityLanSubDeviceConfigBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root has no container layout parameters and is not attached
        // anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLanSubDeviceConfigBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes inflate return the layout root, the tree bind must search. The
        // parent only supplies layout parameters.
        View root = inflater.inflate(R.layout.activity_lan_sub_device_config, parent, false);
        // Attaching is manual and needs a non-null parent whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLanSubDeviceConfigBinding bind(@NonNull View rootView) {
        // id always holds the view being looked up, so a missing one can be named in the exception.
        int id;
        missingId: {
            id = R.id.deviceAddress;
            // Checks run deviceAddress, deviceName, deviceSn, reset, save. For example, with
            // deviceSn absent, id holds R.id.deviceSn and the reset and save lookups never run.
            JEditText deviceAddress = ViewBindings.findChildViewById(rootView, id);
            if (deviceAddress == null) {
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

            // Reached only when all five lookups succeeded. Casting to LinearLayout throws
            // ClassCastException for any other root type.
            return new ActivityLanSubDeviceConfigBinding((LinearLayout) rootView, deviceAddress,
                    deviceName, deviceSn, reset, save);
        }
        // getResourceName returns the package:type/entry form of the id left in id, so the message
        // names the missing view, ending in a part such as id/deviceSn.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
