/*
 * Exposes the seven required children of the activity_lan_seco_sub_device_add layout as typed
 * fields under a ConstraintLayout root. These are two JTextView fields, four ItemView fields and a
 * plain ImageView. The two inflate overloads build the tree and pass it to bind. bind checks the
 * children in a fixed order and returns a fully populated holder only if every one is present;
 * otherwise it throws naming the first id it could not find.
 */
package com.talvalia.jiadian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvalia.jiadian.R;
import com.talvalia.jiadian.ui.widget.ItemView;
import com.talvalia.lib.ui.widget.JTextView;

public final class ActivityLanSecoSubDeviceAddBinding implements ViewBinding {
    /**
     * Private root, reachable only through getRoot, which returns it typed as ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final JTextView add;

    @NonNull
    public final JTextView cancel;

    @NonNull
    public final ItemView deviceType;

    @NonNull
    public final ItemView name;

    @NonNull
    public final ItemView parentDevice;

    @NonNull
    public final ImageView scan;

    @NonNull
    public final ItemView sn;

    private ActivityLanSecoSubDeviceAddBinding(@NonNull ConstraintLayout rootView,
            @NonNull JTextView add, @NonNull JTextView cancel, @NonNull ItemView deviceType,
            @NonNull ItemView name, @NonNull ItemView parentDevice, @NonNull ImageView scan,
            @NonNull ItemView sn) {
        this.rootView = rootView;
        this.add = add;
        this.cancel = cancel;
        this.deviceType = deviceType;
        this.name = name;
        this.parentDevice = parentDevice;
        this.scan = scan;
        this.sn = sn;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLanSecoSubDeviceAddBinding inflate(@NonNull LayoutInflater inflater) {
        // Builds the tree without a parent: no container layout parameters and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLanSecoSubDeviceAddBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false on purpose, so the call returns the layout root that bind must
        // search rather than the parent.
        View root = inflater.inflate(R.layout.activity_lan_seco_sub_device_add, parent, false);
        // Attaching happens only on request, and then parent must be non-null or addView throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLanSecoSubDeviceAddBinding bind(@NonNull View rootView) {
        // id always holds the view being looked up, so a missing one can be named in the exception.
        int id;
        missingId: {
            // Lookup order is add, cancel, deviceType, name, parentDevice, scan, sn. For example,
            // if the first five are found but scan is not, id is left at R.id.scan and sn is never
            // looked up.
            id = R.id.add;
            JTextView add = ViewBindings.findChildViewById(rootView, id);
            if (add == null) {
                break missingId;
            }

            id = R.id.cancel;
            JTextView cancel = ViewBindings.findChildViewById(rootView, id);
            if (cancel == null) {
                break missingId;
            }

            id = R.id.deviceType;
            // ViewBindings.findChildViewById is generic, so its result is assigned straight to
            // ItemView without a cast; the type must match the view in the layout.
            ItemView deviceType = ViewBindings.findChildViewById(rootView, id);
            if (deviceType == null) {
                break missingId;
            }

            id = R.id.name;
            ItemView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            id = R.id.parentDevice;
            ItemView parentDevice = ViewBindings.findChildViewById(rootView, id);
            if (parentDevice == null) {
                break missingId;
            }

            id = R.id.scan;
            ImageView scan = ViewBindings.findChildViewById(rootView, id);
            if (scan == null) {
                break missingId;
            }

            id = R.id.sn;
            ItemView sn = ViewBindings.findChildViewById(rootView, id);
            if (sn == null) {
                break missingId;
            }

            // Reached only when all seven lookups returned non-null. The root is cast to
            // ConstraintLayout, which throws ClassCastException for any other root type.
            return new ActivityLanSecoSubDeviceAddBinding((ConstraintLayout) rootView, add, cancel,
                    deviceType, name, parentDevice, scan, sn);
        }
        // getResourceName gives the package:type/entry form of the id left in id, so the message
        // ends in a part such as id/scan.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
