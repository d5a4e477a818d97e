/*
 * Binds the views of the adapter_device_monitor layout to typed final fields, so callers reach
 * them without their own id lookups. Both inflate overloads inflate the layout and hand its root
 * to bind. bind looks up eight ids beneath that root in a fixed order. It either throws on the
 * first one it cannot find or passes all eight to the private constructor. Beyond these view
 * references and the root returned by getRoot, the binding keeps no state.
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
import com.talvalia.jiadian.ui.widget.NetworkStateView;
import com.talvalia.lib.ui.widget.JImageView;
import com.talvalia.lib.ui.widget.JRecyclerView;
import com.talvalia.lib.ui.widget.JTextView;

public final class AdapterDeviceMonitorBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    /**
     * Each public view field is non-null once an instance exists, because bind throws before
     * calling the constructor if any lookup returns null.
     */
    @NonNull
    public final JImageView icon;

    @NonNull
    public final JTextView model;

    @NonNull
    public final JTextView modelTitle;

    @NonNull
    public final JTextView name;

    @NonNull
    public final NetworkStateView networkStateView;

    @NonNull
    public final JTextView sn;

    @NonNull
    public final JTextView snTitle;

    @NonNull
    public final JRecyclerView subDeviceRecyclerView;

    private AdapterDeviceMonitorBinding(@NonNull LinearLayout rootView,
            @NonNull JImageView icon, @NonNull JTextView model, @NonNull JTextView modelTitle,
            @NonNull JTextView name, @NonNull NetworkStateView networkStateView,
            @NonNull JTextView sn, @NonNull JTextView snTitle,
            @NonNull JRecyclerView subDeviceRecyclerView) {
        this.rootView = rootView;
        this.icon = icon;
        this.model = model;
        this.modelTitle = modelTitle;
        this.name = name;
        this.networkStateView = networkStateView;
        this.sn = sn;
        this.snTitle = snTitle;
        this.subDeviceRecyclerView = subDeviceRecyclerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterDeviceMonitorBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent, so LayoutInflater gives the root no layout params, and its layout_
        // attributes take effect only once some parent assigns params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterDeviceMonitorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so a given parent only supplies layout params and
        // attaching is done separately below. With attachToParent true, the parent must be
        // non-null.
        View root = inflater.inflate(R.layout.adapter_device_monitor, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterDeviceMonitorBinding bind(@NonNull View rootView) {
        // id holds the first view id that could not be found, for the error message.
        int id;
        // Each failed lookup breaks out of this labeled block, past the return, to the shared
        // throw. id is set before every lookup, so it names the view that was missing. Lookups
        // follow field order, so finding icon but not model stops at model.
        missingId: {
            id = R.id.icon;
            JImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.model;
            JTextView model = ViewBindings.findChildViewById(rootView, id);
            if (model == null) {
                break missingId;
            }

            id = R.id.modelTitle;
            JTextView modelTitle = ViewBindings.findChildViewById(rootView, id);
            if (modelTitle == null) {
                break missingId;
            }

            id = R.id.name;
            JTextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            id = R.id.networkStateView;
            NetworkStateView networkStateView = ViewBindings.findChildViewById(rootView, id);
            if (networkStateView == null) {
                break missingId;
            }

            id = R.id.sn;
            JTextView sn = ViewBindings.findChildViewById(rootView, id);
            if (sn == null) {
                break missingId;
            }

            id = R.id.snTitle;
            JTextView snTitle = ViewBindings.findChildViewById(rootView, id);
            if (snTitle == null) {
                break missingId;
            }

            id = R.id.subDeviceRecyclerView;
            JRecyclerView subDeviceRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (subDeviceRecyclerView == null) {
                break missingId;
            }

            // Runs only when all eight views were found; the cast throws ClassCastException if
            // rootView is not a LinearLayout.
            return new AdapterDeviceMonitorBinding((LinearLayout) rootView, icon, model, modelTitle,
                    name, networkStateView, sn, snTitle, subDeviceRecyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
