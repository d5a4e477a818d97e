/*
 * Wraps the activity_lan_sub_device_list layout, exposing a JRecyclerView, a SmartRefreshLayout
 * and a JTextView as typed fields over a LinearLayout root. Both inflate overloads build the tree
 * and defer to bind. bind looks up the three children in order and throws, naming the first id it
 * fails to find, rather than returning a partial holder.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityLanSubDeviceListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final JRecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final JTextView tvAddSubDevice;

    private ActivityLanSubDeviceListBinding(@NonNull LinearLayout rootView,
            @NonNull JRecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
            @NonNull JTextView tvAddSubDevice) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.tvAddSubDevice = tvAddSubDevice;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Gives the root typed as LinearLayout, the same object the constructor received.
        return rootView;
    }

    @NonNull
    public static ActivityLanSubDeviceListBinding inflate(@NonNull LayoutInflater inflater) {
        // Parentless form: the root gets no container layout parameters and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLanSubDeviceListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the layout root itself is returned for bind. A non-null parent
        // only contributes layout parameters.
        View root = inflater.inflate(R.layout.activity_lan_sub_device_list, parent, false);
        // Attaching by hand requires a non-null parent when attachToParent is true, or addView
        // throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLanSubDeviceListBinding bind(@NonNull View rootView) {
        // id always holds the view being looked up, so a missing one can be named in the exception.
        int id;
        missingId: {
            id = R.id.recyclerView;
            JRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            // Order is recyclerView, refreshLayout, tvAddSubDevice. If recyclerView is found but
            // refreshLayout is not, id holds R.id.refreshLayout and tvAddSubDevice is never looked
            // up.
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.refreshLayout;
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.tvAddSubDevice;
            JTextView tvAddSubDevice = ViewBindings.findChildViewById(rootView, id);
            if (tvAddSubDevice == null) {
                break missingId;
            }

            // All three children are present by this point. The cast throws ClassCastException if
            // rootView is not a LinearLayout.
            return new ActivityLanSubDeviceListBinding((LinearLayout) rootView, recyclerView,
                    refreshLayout, tvAddSubDevice);
        }
        // Converts the id left in id into its package:id/name form for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
