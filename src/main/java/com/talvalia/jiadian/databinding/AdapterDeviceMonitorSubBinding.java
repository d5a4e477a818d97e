/*
 * Binds the views of the adapter_device_monitor_sub layout, whose root is a ConstraintLayout, to
 * typed final fields. The inflate overloads inflate that layout and pass the root to bind. bind
 * fetches eight child views by id in declaration order, stops with a NullPointerException at the
 * first absent one, and otherwise constructs the binding. It shares the ids icon through snTitle
 * with AdapterDeviceMonitorBinding but ends in switchView instead of a list.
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
import com.talvalia.jiadian.ui.widget.NetworkStateView;
import com.talvalia.lib.ui.widget.JImageView;
import com.talvalia.lib.ui.widget.JTextView;
import com.talvalia.lib.ui.widget.SwitchView;

public final class AdapterDeviceMonitorSubBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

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

    /**
     * switchView is the one view that differs from AdapterDeviceMonitorBinding. It is checked
     * last, so a layout missing both it and an earlier view reports the earlier one.
     */
    @NonNull
    public final SwitchView switchView;

    private AdapterDeviceMonitorSubBinding(@NonNull ConstraintLayout rootView,
            @NonNull JImageView icon, @NonNull JTextView model, @NonNull JTextView modelTitle,
            @NonNull JTextView name, @NonNull NetworkStateView networkStateView,
            @NonNull JTextView sn, @NonNull JTextView snTitle,
            @NonNull SwitchView switchView) {
        this.rootView = rootView;
        this.icon = icon;
        this.model = model;
        this.modelTitle = modelTitle;
        this.name = name;
        this.networkStateView = networkStateView;
        this.sn = sn;
        this.snTitle = snTitle;
        this.switchView = switchView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterDeviceMonitorSubBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent; the returned root is detached and has no parent-derived layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterDeviceMonitorSubBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for layout params and never as the attach target, so bind
        // always receives the layout's own root. That keeps the ConstraintLayout cast valid even
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.adapter_device_monitor_sub, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterDeviceMonitorSubBinding bind(@NonNull View rootView) {
        // id holds the first view id that could not be found, for the error message.
        int id;
        // id tracks the lookup in progress, so a break from this block leaves it on the missing
        // view's id. For example, with icon, model and modelTitle present but name absent, the
        // throw reports name.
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

            id = R.id.switchView;
            SwitchView switchView = ViewBindings.findChildViewById(rootView, id);
            if (switchView == null) {
                break missingId;
            }

            // All eight lookups succeeded; the ConstraintLayout cast fails with ClassCastException
            // if bind was handed some other root view.
            return new AdapterDeviceMonitorSubBinding((ConstraintLayout) rootView, icon, model,
                    modelTitle, name, networkStateView, sn, snTitle, switchView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
