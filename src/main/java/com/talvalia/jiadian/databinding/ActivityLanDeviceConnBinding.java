/*
 * Gives typed access to the four required views of the activity_lan_device_conn layout, rooted in
 * a ScrollView: a JButton, a JEditText and two JTextViews. inflate builds the tree and passes the
 * root to bind. bind checks the views in order and either returns a full instance or throws naming
 * the first missing id.
 */
package com.talvalia.jiadian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvalia.jiadian.R;
import com.talvalia.lib.ui.widget.JButton;
import com.talvalia.lib.ui.widget.JEditText;
import com.talvalia.lib.ui.widget.JTextView;

public final class ActivityLanDeviceConnBinding implements ViewBinding {
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final JButton connBtn;

    @NonNull
    public final JTextView connTimeout;

    @NonNull
    public final JEditText defaultIp;

    @NonNull
    public final JTextView step2;

    /**
     * Positional arguments: connTimeout and step2 are both JTextView, so swapping them in the call
     * from bind compiles but binds each to the other's field.
     */
    private ActivityLanDeviceConnBinding(@NonNull ScrollView rootView, @NonNull JButton connBtn,
            @NonNull JTextView connTimeout, @NonNull JEditText defaultIp, @NonNull JTextView step2) {
        this.rootView = rootView;
        this.connBtn = connBtn;
        this.connTimeout = connTimeout;
        this.defaultIp = defaultIp;
        this.step2 = step2;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLanDeviceConnBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLanDeviceConnBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated against parent without being attached, so the inflater returns the
        // root itself. A true attachToParent then needs a non-null parent for the addView call.
        View root = inflater.inflate(R.layout.activity_lan_device_conn, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLanDeviceConnBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id for the error message.
        int id;
        // The lookup order connBtn, connTimeout, defaultIp, step2 decides which id is reported
        // when several are missing.
        missingId: {
            id = R.id.connBtn;
            JButton connBtn = ViewBindings.findChildViewById(rootView, id);
            if (connBtn == null) {
                break missingId;
            }

            id = R.id.connTimeout;
            JTextView connTimeout = ViewBindings.findChildViewById(rootView, id);
            if (connTimeout == null) {
                break missingId;
            }

            id = R.id.defaultIp;
            JEditText defaultIp = ViewBindings.findChildViewById(rootView, id);
            if (defaultIp == null) {
                break missingId;
            }

            id = R.id.step2;
            JTextView step2 = ViewBindings.findChildViewById(rootView, id);
            if (step2 == null) {
                break missingId;
            }

            // The cast expects the ScrollView root of activity_lan_device_conn and fails with
            // ClassCastException otherwise.
            return new ActivityLanDeviceConnBinding((ScrollView) rootView, connBtn, connTimeout,
                    defaultIp, step2);
        }
        // For example, if defaultIp is absent, id still holds R.id.defaultIp, step2 is never
        // checked, and the message ends with the full resource name of defaultIp.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
