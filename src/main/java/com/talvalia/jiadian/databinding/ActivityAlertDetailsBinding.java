/*
 * Gives typed, non-null access to the views of the activity_alert_details layout. The inflate
 * overloads build the view tree and hand its root to bind. bind looks up the one required
 * JRecyclerView child and passes it, with the root, to the private constructor. Any view held by
 * an instance has therefore already been found.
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

public final class ActivityAlertDetailsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final JRecyclerView recyclerView;

    /**
     * Private, so every instance comes from bind, after the recyclerView lookup has succeeded.
     */
    private ActivityAlertDetailsBinding(@NonNull LinearLayout rootView,
            @NonNull JRecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAlertDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAlertDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Giving the parent with attachToRoot false lets the inflater build the root's layout
        // params from parent and still return the root. addView then attaches it, so parent must
        // be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.activity_alert_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAlertDetailsBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id for the error message.
        int id;
        missingId: {
            id = R.id.recyclerView;
            JRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // The cast expects the LinearLayout root of activity_alert_details and throws
            // ClassCastException for any other view type.
            return new ActivityAlertDetailsBinding((LinearLayout) rootView, recyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
