/*
 * Binds the jtoast_tip layout from the core library: a FrameLayout root with a LinearLayout, a
 * TextView and an ImageView found beneath it. inflate produces the root view and passes it to
 * bind, which finds the three required children and fails with a NullPointerException naming the
 * first one absent.
 */
package com.talvalia.lib.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvalia.lib.core.R;

public final class JtoastTipBinding implements ViewBinding {
    public final TextView content;
    public final LinearLayout contentView;
    public final ImageView icon;
    private final FrameLayout rootView;

    private JtoastTipBinding(FrameLayout rootView, TextView content, LinearLayout contentView, ImageView icon) {
        this.rootView = rootView;
        this.content = content;
        this.contentView = contentView;
        this.icon = icon;
    }

    @Override // androidx.viewbinding.ViewBinding
    public FrameLayout getRoot() {
        return this.rootView;
    }

    public static JtoastTipBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Because the inflater is told not to attach, viewGroup only shapes layout parameters; a true
     * attachToParent adds the root afterwards and needs a non-null viewGroup.
     */
    public static JtoastTipBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.jtoast_tip, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks run content, contentView, icon, and id is set before each, so a view lacking only
     * icon throws with the resource name for R.id.icon. A root that is not a FrameLayout fails the
     * cast with ClassCastException.
     */
    public static JtoastTipBinding bind(View view) {
        int id = R.id.content;
        TextView content = (TextView) ViewBindings.findChildViewById(view, id);
        if (content != null) {
            id = R.id.contentView;
            LinearLayout contentView = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (contentView != null) {
                id = R.id.icon;
                ImageView icon = (ImageView) ViewBindings.findChildViewById(view, id);
                if (icon != null) {
                    return new JtoastTipBinding((FrameLayout) view, content, contentView, icon);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
