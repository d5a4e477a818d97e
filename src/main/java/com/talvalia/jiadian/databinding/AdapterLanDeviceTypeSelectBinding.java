/*
 * Binds the adapter_lan_device_type_select layout, a ConstraintLayout root holding two
 * JImageViews, checkbox and icon, and a JTextView, name. Either inflate overload inflates the
 * layout and passes the root to bind. bind looks the three ids up in that order, throws
 * NullPointerException for the first it cannot find, and otherwise builds the binding.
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
import com.talvalia.lib.ui.widget.JImageView;
import com.talvalia.lib.ui.widget.JTextView;

public final class AdapterLanDeviceTypeSelectBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * checkbox and icon share the JImageView type, so swapping them in the constructor call would
     * still compile; their positions must stay matched to the parameter list.
     */
    @NonNull
    public final JImageView checkbox;

    @NonNull
    public final JImageView icon;

    @NonNull
    public final JTextView name;

    private AdapterLanDeviceTypeSelectBinding(@NonNull ConstraintLayout rootView,
            @NonNull JImageView checkbox, @NonNull JImageView icon, @NonNull JTextView name) {
        this.rootView = rootView;
        this.checkbox = checkbox;
        this.icon = icon;
        this.name = name;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterLanDeviceTypeSelectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterLanDeviceTypeSelectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached, so bind gets the ConstraintLayout root rather than the parent;
        // attaching, if asked, follows through addView.
        View root = inflater.inflate(R.layout.adapter_lan_device_type_select, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterLanDeviceTypeSelectBinding bind(@NonNull View rootView) {
        // id holds the first view id that could not be found, for the error message.
        int id;
        // Checks run checkbox, icon, name. With checkbox present and icon absent, id is left on
        // icon and the throw below names it.
        missingId: {
            id = R.id.checkbox;
            JImageView checkbox = ViewBindings.findChildViewById(rootView, id);
            if (checkbox == null) {
                break missingId;
            }

            id = R.id.icon;
            JImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.name;
            JTextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            return new AdapterLanDeviceTypeSelectBinding((ConstraintLayout) rootView, checkbox,
                    icon, name);
        }
        // getResourceName gives the package:type/entry form, for example ending in id/icon, so the
        // message names the view instead of a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
