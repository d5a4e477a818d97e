/*
 * Wraps the activity_lan_platform layout, exposing its JRecyclerView and two JTextView children as
 * typed fields over a LinearLayout root. Each inflate overload builds the tree and delegates to
 * bind. bind looks up the three children in order and stops at the first one absent, reporting its
 * resource name in a NullPointerException.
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

public final class ActivityLanPlatformBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final JRecyclerView recyclerView;

    @NonNull
    public final JTextView reset;

    @NonNull
    public final JTextView save;

    private ActivityLanPlatformBinding(@NonNull LinearLayout rootView,
            @NonNull JRecyclerView recyclerView, @NonNull JTextView reset, @NonNull JTextView save) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.reset = reset;
        this.save = save;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Covariant override: callers receive the root as a LinearLayout without casting.
        return rootView;
    }

    @NonNull
    public static ActivityLanPlatformBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is used, so the root is left without container layout parameters and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLanPlatformBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout root itself, so bind searches the
        // right tree. The parent, if any, only contributes layout parameters.
        View root = inflater.inflate(R.layout.activity_lan_platform, parent, false);
        // The manual attach requires a non-null parent when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLanPlatformBinding bind(@NonNull View rootView) {
        // id always holds the view being looked up, so a missing one can be named in the exception.
        int id;
        missingId: {
            id = R.id.recyclerView;
            JRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            // A missing recyclerView leaves id at R.id.recyclerView and skips the reset and save
            // lookups, so only the first absent view is ever reported.
            if (recyclerView == null) {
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

            // All three children were found by this point. The cast fails with ClassCastException
            // if rootView is not a LinearLayout.
            return new ActivityLanPlatformBinding((LinearLayout) rootView, recyclerView, reset,
                    save);
        }
        // Turns the numeric id still held in id into its package:id/name string for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
