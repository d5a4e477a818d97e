/*
 * Binds the adapter_lan_device_data_content layout, a FrameLayout root with two JTextViews, name
 * and value. The inflate overloads inflate that layout and route its root through bind. bind finds
 * name, then value, by id. It either throws NullPointerException naming the first one missing or
 * returns a new binding.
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

public final class AdapterLanDeviceDataContentBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final JTextView name;

    /**
     * value is the second lookup, so it is reported only when name was found.
     */
    @NonNull
    public final JTextView value;

    private AdapterLanDeviceDataContentBinding(@NonNull FrameLayout rootView,
            @NonNull JTextView name, @NonNull JTextView value) {
        this.rootView = rootView;
        this.name = name;
        this.value = value;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterLanDeviceDataContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterLanDeviceDataContentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent true, parent must be non-null; it is passed here only to build
        // layout params for the root.
        View root = inflater.inflate(R.layout.adapter_lan_device_data_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterLanDeviceDataContentBinding bind(@NonNull View rootView) {
        // id holds the first view id that could not be found, for the error message.
        int id;
        // A break from this block skips the return and lands on the throw, with id still holding
        // the lookup that failed. If both views are missing, only name is reported.
        missingId: {
            id = R.id.name;
            JTextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            id = R.id.value;
            JTextView value = ViewBindings.findChildViewById(rootView, id);
            if (value == null) {
                break missingId;
            }

            return new AdapterLanDeviceDataContentBinding((FrameLayout) rootView, name, value);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
