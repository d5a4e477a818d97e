/*
 * Holds typed references to the required children of the activity_lan_device_type_select layout so
 * callers need no repeated view lookups. Both inflate overloads build the view tree and pass its
 * root to bind. bind checks each required child in turn and either returns one immutable holder or
 * throws, naming the first id it could not find.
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
import com.talvalia.lib.ui.widget.JRecyclerView;
import com.talvalia.lib.ui.widget.JTextView;

public final class ActivityLanDeviceTypeSelectBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final JTextView next;

    @NonNull
    public final JRecyclerView recyclerView;

    private ActivityLanDeviceTypeSelectBinding(@NonNull LinearLayout rootView, @NonNull JTextView next,
            @NonNull JRecyclerView recyclerView) {
        this.rootView = rootView;
        this.next = next;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // The override narrows the return type from View to LinearLayout, so callers get the
        // concrete root without a cast.
        return rootView;
    }

    @NonNull
    public static ActivityLanDeviceTypeSelectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLanDeviceTypeSelectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so the inflated root, not the parent, comes back for bind.
        // Attaching is done by hand below, which needs a non-null parent whenever attachToParent
        // is true.
        View root = inflater.inflate(R.layout.activity_lan_device_type_select, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLanDeviceTypeSelectBinding bind(@NonNull View rootView) {
        // id always holds the view being looked up, so a missing one can be named in the exception.
        int id;
        missingId: {
            id = R.id.next;
            JTextView next = ViewBindings.findChildViewById(rootView, id);
            // If next is absent, id still holds R.id.next, so the message names next and the
            // recyclerView lookup never runs.
            if (next == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            JRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // Reached only when both lookups found a view. The cast throws ClassCastException if
            // the given root is not a LinearLayout.
            return new ActivityLanDeviceTypeSelectBinding((LinearLayout) rootView, next, recyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
