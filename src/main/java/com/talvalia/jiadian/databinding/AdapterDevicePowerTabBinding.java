/*
 * Wraps the adapter_device_power_tab layout, a FrameLayout holding one JTextView named name, so
 * callers get that view without a lookup. inflate hands the inflated root to bind. bind needs only
 * that one id, so it checks it directly instead of using a labeled block.
 */
package com.talvalia.jiadian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvalia.jiadian.R;
import com.talvalia.lib.ui.widget.JTextView;

public final class AdapterDevicePowerTabBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final JTextView name;

    private AdapterDevicePowerTabBinding(@NonNull FrameLayout rootView, @NonNull JTextView name) {
        this.rootView = rootView;
        this.name = name;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterDevicePowerTabBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterDevicePowerTabBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so the returned root is the FrameLayout itself, which bind
        // then casts; with attachToParent true, parent must be non-null.
        View root = inflater.inflate(R.layout.adapter_device_power_tab, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterDevicePowerTabBinding bind(@NonNull View rootView) {
        int id = R.id.name;
        JTextView name = ViewBindings.findChildViewById(rootView, id);
        if (name == null) {
            // Builds the full resource name for the message in package:type/entry form; it ends in
            // id/name when that view is absent.
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new AdapterDevicePowerTabBinding((FrameLayout) rootView, name);
    }
}
