/*
 * Binds the adapter_lan_device_data_header layout, a FrameLayout with a plain View named line and
 * a JTextView named name. Inflating routes the root through bind, which resolves line first and
 * name second. It throws NullPointerException naming whichever is missing first and otherwise
 * returns the binding.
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

public final class AdapterLanDeviceDataHeaderBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    /**
     * Typed as plain View, so callers get only generic View methods on it without a cast.
     */
    @NonNull
    public final View line;

    @NonNull
    public final JTextView name;

    private AdapterLanDeviceDataHeaderBinding(@NonNull FrameLayout rootView, @NonNull View line,
            @NonNull JTextView name) {
        this.rootView = rootView;
        this.line = line;
        this.name = name;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterLanDeviceDataHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached; the caller adds getRoot to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterLanDeviceDataHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.adapter_lan_device_data_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterLanDeviceDataHeaderBinding bind(@NonNull View rootView) {
        // id holds the first view id that could not be found, for the error message.
        int id;
        // id is reassigned before each lookup, so after a break it holds the id that was not
        // found. A missing line gives a message ending in id/line, whether or not name exists.
        missingId: {
            id = R.id.line;
            View line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            id = R.id.name;
            JTextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            return new AdapterLanDeviceDataHeaderBinding((FrameLayout) rootView, line, name);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
