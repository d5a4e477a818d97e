/*
 * Binds the layout_header layout, a ConstraintLayout root, to typed fields for the five TextViews
 * it requires. ActivityBaseBinding.bind calls bind on the header view it finds, and inflate gives
 * the same binding when the header is inflated on its own. The first null lookup ends binding with
 * a NullPointerException.
 */
package com.talvalia.lib.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvalia.lib.base.R;

public final class LayoutHeaderBinding implements ViewBinding {
    public final TextView back;
    public final TextView right;
    public final TextView rightSecond;
    private final ConstraintLayout rootView;
    public final TextView title;
    public final TextView titleLeft;

    private LayoutHeaderBinding(ConstraintLayout rootView, TextView back, TextView right, TextView rightSecond, TextView title, TextView titleLeft) {
        this.rootView = rootView;
        this.back = back;
        this.right = right;
        this.rightSecond = rightSecond;
        this.title = title;
        this.titleLeft = titleLeft;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static LayoutHeaderBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflation never attaches directly; attaching happens through addView afterwards, which needs
     * a non-null viewGroup when attachToParent is true.
     */
    public static LayoutHeaderBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.layout_header, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup is nested inside the previous one's null check, and id is updated first. So for
     * a view that has back and right but no rightSecond, the message reports the resource name for
     * R.id.rightSecond, and title and titleLeft are never searched.
     */
    public static LayoutHeaderBinding bind(View view) {
        int id = R.id.back;
        TextView back = (TextView) ViewBindings.findChildViewById(view, id);
        if (back != null) {
            id = R.id.right;
            TextView right = (TextView) ViewBindings.findChildViewById(view, id);
            if (right != null) {
                id = R.id.rightSecond;
                TextView rightSecond = (TextView) ViewBindings.findChildViewById(view, id);
                if (rightSecond != null) {
                    id = R.id.title;
                    TextView title = (TextView) ViewBindings.findChildViewById(view, id);
                    if (title != null) {
                        id = R.id.titleLeft;
                        TextView titleLeft = (TextView) ViewBindings.findChildViewById(view, id);
                        if (titleLeft != null) {
                            // The root must be a ConstraintLayout or the cast throws
                            // ClassCastException.
                            return new LayoutHeaderBinding((ConstraintLayout) view, back, right, rightSecond, title, titleLeft);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
