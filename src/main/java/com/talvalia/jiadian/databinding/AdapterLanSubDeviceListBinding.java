/*
 * Binds the adapter_lan_sub_device_list layout, a ConstraintLayout root, to twenty-one child
 * views: twenty JTextViews and one plain View named line. Both inflate overloads inflate the
 * layout detached and pass its root to bind. bind looks the ids up one after another in field
 * declaration order and throws NullPointerException naming the first absent view. Otherwise it
 * passes all of them, by position, to the private constructor. The finished binding only holds
 * references; it sets no text and registers no listeners.
 */
package com.talvalia.jiadian.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvalia.jiadian.R;
import com.talvalia.lib.ui.widget.JTextView;

public final class AdapterLanSubDeviceListBinding implements ViewBinding {

    /**
     * Private; getRoot returns it typed as ConstraintLayout, matching the cast in bind.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final JTextView address485;

    @NonNull
    public final JTextView coVersion;

    @NonNull
    public final JTextView config;

    @NonNull
    public final JTextView control;

    @NonNull
    public final JTextView data;

    @NonNull
    public final JTextView delete;

    /**
     * line is the only field kept as a plain View; every other child is a JTextView.
     */
    @NonNull
    public final View line;

    @NonNull
    public final JTextView maVersion;

    @NonNull
    public final JTextView model;

    @NonNull
    public final JTextView name;

    @NonNull
    public final JTextView sn;

    @NonNull
    public final JTextView threshold;

    /**
     * tv1 to tv7 are bound exactly like the named text views; nothing in this class gives them
     * roles.
     */
    @NonNull
    public final JTextView tv1;

    @NonNull
    public final JTextView tv2;

    @NonNull
    public final JTextView tv3;

    @NonNull
    public final JTextView tv4;

    @NonNull
    public final JTextView tv5;

    @NonNull
    public final JTextView tv6;

    @NonNull
    public final JTextView tv7;

    @NonNull
    public final JTextView type;

    @NonNull
    public final JTextView upgrade;

    /**
     * Twenty of the twenty-one view parameters share the JTextView type, so the compiler cannot
     * catch two of them swapped in the call from bind. The argument order there must follow this
     * parameter list.
     */
    private AdapterLanSubDeviceListBinding(@NonNull ConstraintLayout rootView,
            @NonNull JTextView address485, @NonNull JTextView coVersion, @NonNull JTextView config,
            @NonNull JTextView control, @NonNull JTextView data, @NonNull JTextView delete,
            @NonNull View line, @NonNull JTextView maVersion, @NonNull JTextView model,
            @NonNull JTextView name, @NonNull JTextView sn, @NonNull JTextView threshold,
            @NonNull JTextView tv1, @NonNull JTextView tv2, @NonNull JTextView tv3,
            @NonNull JTextView tv4, @NonNull JTextView tv5, @NonNull JTextView tv6,
            @NonNull JTextView tv7, @NonNull JTextView type, @NonNull JTextView upgrade) {
        this.rootView = rootView;
        this.address485 = address485;
        this.coVersion = coVersion;
        this.config = config;
        this.control = control;
        this.data = data;
        this.delete = delete;
        this.line = line;
        this.maVersion = maVersion;
        this.model = model;
        this.name = name;
        this.sn = sn;
        this.threshold = threshold;
        this.tv1 = tv1;
        this.tv2 = tv2;
        this.tv3 = tv3;
        this.tv4 = tv4;
        this.tv5 = tv5;
        this.tv6 = tv6;
        this.tv7 = tv7;
        this.type = type;
        this.upgrade = upgrade;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterLanSubDeviceListBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns a detached root with no parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterLanSubDeviceListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false, so the inflater returns the layout's own root, not the parent;
        // that root is what bind casts and what getRoot later returns. parent.addView below needs
        // a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.adapter_lan_sub_device_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterLanSubDeviceListBinding bind(@NonNull View rootView) {
        // id holds the first view id that could not be found, for the error message.
        int id;
        // A failed lookup breaks out of this block, past the return, to the throw, with id left on
        // that view. If every id through sn is found and threshold is absent, the message ends in
        // id/threshold and nothing after it is searched.
        missingId: {
            id = R.id.address485;
            JTextView address485 = ViewBindings.findChildViewById(rootView, id);
            if (address485 == null) {
                break missingId;
            }

            id = R.id.coVersion;
            JTextView coVersion = ViewBindings.findChildViewById(rootView, id);
            if (coVersion == null) {
                break missingId;
            }

            id = R.id.config;
            JTextView config = ViewBindings.findChildViewById(rootView, id);
            if (config == null) {
                break missingId;
            }

            id = R.id.control;
            JTextView control = ViewBindings.findChildViewById(rootView, id);
            if (control == null) {
                break missingId;
            }

            id = R.id.data;
            JTextView data = ViewBindings.findChildViewById(rootView, id);
            if (data == null) {
                break missingId;
            }

            id = R.id.delete;
            JTextView delete = ViewBindings.findChildViewById(rootView, id);
            if (delete == null) {
                break missingId;
            }

            // Unlike its neighbours, this lookup is typed View, so any view class carrying the
            // line id satisfies it.
            id = R.id.line;
            View line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            id = R.id.maVersion;
            JTextView maVersion = ViewBindings.findChildViewById(rootView, id);
            if (maVersion == null) {
                break missingId;
            }

            id = R.id.model;
            JTextView model = ViewBindings.findChildViewById(rootView, id);
            if (model == null) {
                break missingId;
            }

            id = R.id.name;
            JTextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            id = R.id.sn;
            JTextView sn = ViewBindings.findChildViewById(rootView, id);
            if (sn == null) {
                break missingId;
            }

            id = R.id.threshold;
            JTextView threshold = ViewBindings.findChildViewById(rootView, id);
            if (threshold == null) {
                break missingId;
            }

            // tv1 through tv7 are searched in numeric order, so a layout missing tv3 and tv6
            // reports tv3.
            id = R.id.tv1;
            JTextView tv1 = ViewBindings.findChildViewById(rootView, id);
            if (tv1 == null) {
                break missingId;
            }

            id = R.id.tv2;
            JTextView tv2 = ViewBindings.findChildViewById(rootView, id);
            if (tv2 == null) {
                break missingId;
            }

            id = R.id.tv3;
            JTextView tv3 = ViewBindings.findChildViewById(rootView, id);
            if (tv3 == null) {
                break missingId;
            }

            id = R.id.tv4;
            JTextView tv4 = ViewBindings.findChildViewById(rootView, id);
            if (tv4 == null) {
                break missingId;
            }

            id = R.id.tv5;
            JTextView tv5 = ViewBindings.findChildViewById(rootView, id);
            if (tv5 == null) {
                break missingId;
            }

            id = R.id.tv6;
            JTextView tv6 = ViewBindings.findChildViewById(rootView, id);
            if (tv6 == null) {
                break missingId;
            }

            id = R.id.tv7;
            JTextView tv7 = ViewBindings.findChildViewById(rootView, id);
            if (tv7 == null) {
                break missingId;
            }

            id = R.id.type;
            JTextView type = ViewBindings.findChildViewById(rootView, id);
            if (type == null) {
                break missingId;
            }

            id = R.id.upgrade;
            JTextView upgrade = ViewBindings.findChildViewById(rootView, id);
            if (upgrade == null) {
                break missingId;
            }

            // Reached only after all twenty-one lookups succeed; the ConstraintLayout cast throws
            // ClassCastException if bind received a different root type.
            return new AdapterLanSubDeviceListBinding((ConstraintLayout) rootView, address485,
                    coVersion, config, control, data, delete, line, maVersion, model, name, sn,
                    threshold, tv1, tv2, tv3, tv4, tv5, tv6, tv7, type, upgrade);
        }
        // Resolves the numeric id to its package:type/entry name, so the message shows which view
        // failed instead of a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        // The NullPointerException is thrown directly here, not by any view access, and reaches
        // the caller of bind or inflate.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
