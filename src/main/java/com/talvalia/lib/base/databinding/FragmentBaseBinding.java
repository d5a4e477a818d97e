/*
 * Binds the fragment_base layout to typed fields, either by inflating it first or by wrapping a
 * view that is already inflated. Only layoutChild and layoutError are looked up as children;
 * layoutMain is the root view itself. If either lookup returns null, bind throws a
 * NullPointerException naming the missing id.
 */
package com.talvalia.lib.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvalia.lib.base.R;
import com.talvalia.lib.base.view.EventConstraintLayout;

public final class FragmentBaseBinding implements ViewBinding {
    public final EventConstraintLayout layoutChild;
    public final EventConstraintLayout layoutError;
    public final EventConstraintLayout layoutMain;
    private final EventConstraintLayout rootView;

    private FragmentBaseBinding(EventConstraintLayout rootView, EventConstraintLayout layoutChild, EventConstraintLayout layoutError, EventConstraintLayout layoutMain) {
        this.rootView = rootView;
        this.layoutChild = layoutChild;
        this.layoutError = layoutError;
        this.layoutMain = layoutMain;
    }

    @Override // androidx.viewbinding.ViewBinding
    public EventConstraintLayout getRoot() {
        return this.rootView;
    }

    public static FragmentBaseBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * With attachToParent true the view is added after inflation rather than by the inflater, so
     * viewGroup cannot be null in that case; otherwise it only shapes layout parameters.
     */
    public static FragmentBaseBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.fragment_base, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run in order, layoutChild then layoutError, and id keeps the last one tried, so the
     * message names whichever failed first. The root is cast without a check, so a root of another
     * type throws ClassCastException.
     */
    public static FragmentBaseBinding bind(View view) {
        int id = R.id.layoutChild;
        EventConstraintLayout layoutChild = (EventConstraintLayout) ViewBindings.findChildViewById(view, id);
        if (layoutChild != null) {
            id = R.id.layoutError;
            EventConstraintLayout layoutError = (EventConstraintLayout) ViewBindings.findChildViewById(view, id);
            if (layoutError != null) {
                EventConstraintLayout rootLayout = (EventConstraintLayout) view;
                return new FragmentBaseBinding(rootLayout, layoutChild, layoutError, rootLayout);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
