/*
 * Holds typed references to the views of the activity_base layout, made either by inflating that
 * layout or by binding a view that is already inflated. inflate passes the new root to bind, which
 * looks up each required child in a fixed order and nests a LayoutHeaderBinding for the header
 * view. A missing child stops binding with a NullPointerException that names the resource of the
 * lookup that failed.
 */
package com.talvalia.lib.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvalia.lib.base.R;
import com.talvalia.lib.base.view.EventConstraintLayout;

public final class ActivityBaseBinding implements ViewBinding {
    public final EventConstraintLayout layoutChild;
    public final EventConstraintLayout layoutError;
    public final LayoutHeaderBinding layoutHeader;
    public final FrameLayout layoutMain;
    /**
     * Set to the same root view as rootView, not to a separate child.
     */
    public final EventConstraintLayout mainEventLinearLayout;
    private final EventConstraintLayout rootView;

    private ActivityBaseBinding(EventConstraintLayout rootView, EventConstraintLayout layoutChild, EventConstraintLayout layoutError, LayoutHeaderBinding layoutHeader, FrameLayout layoutMain, EventConstraintLayout mainEventLinearLayout) {
        this.rootView = rootView;
        this.layoutChild = layoutChild;
        this.layoutError = layoutError;
        this.layoutHeader = layoutHeader;
        this.layoutMain = layoutMain;
        this.mainEventLinearLayout = mainEventLinearLayout;
    }

    @Override // androidx.viewbinding.ViewBinding
    public EventConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ActivityBaseBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The layout is always inflated with attachToRoot false, so a non-null viewGroup only supplies
     * layout parameters; when attachToParent is true the root is added by hand afterwards, and
     * viewGroup must then be non-null.
     */
    public static ActivityBaseBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.activity_base, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    /**
     * id is reassigned before each lookup so the exception names the first missing view; for
     * example, if layoutHeader is absent, id holds R.id.layoutHeader when the throw is reached.
     * The header's own children are checked by LayoutHeaderBinding.bind, which can throw for them.
     */
    public static ActivityBaseBinding bind(View view) {
        View headerView;
        int id = R.id.layoutChild;
        EventConstraintLayout layoutChild = (EventConstraintLayout) ViewBindings.findChildViewById(view, id);
        if (layoutChild != null) {
            id = R.id.layoutError;
            EventConstraintLayout layoutError = (EventConstraintLayout) ViewBindings.findChildViewById(view, id);
            if (layoutError != null && (headerView = ViewBindings.findChildViewById(view, (id = R.id.layoutHeader))) != null) {
                LayoutHeaderBinding layoutHeader = LayoutHeaderBinding.bind(headerView);
                id = R.id.layoutMain;
                FrameLayout layoutMain = (FrameLayout) ViewBindings.findChildViewById(view, id);
                if (layoutMain != null) {
                    // The root is cast directly, so a layout whose root is not an
                    // EventConstraintLayout fails with ClassCastException.
                    EventConstraintLayout rootLayout = (EventConstraintLayout) view;
                    return new ActivityBaseBinding(rootLayout, layoutChild, layoutError, layoutHeader, layoutMain, rootLayout);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
