/*
 * Gives typed access to the six required children of the activity_lan_eth_detail layout: three
 * JEditText fields, two JTextView fields and a SwitchView under a LinearLayout root. Callers
 * either inflate through one of the two inflate overloads or hand an existing tree to bind. Both
 * paths end in bind, which checks the children in a fixed order. It returns a holder whose fields
 * are all non-null, or throws naming the first missing id.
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
import com.talvalia.lib.ui.widget.JEditText;
import com.talvalia.lib.ui.widget.JTextView;
import com.talvalia.lib.ui.widget.SwitchView;

public final class ActivityLanEthDetailBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final JEditText address;

    @NonNull
    public final JEditText dns;

    @NonNull
    public final JEditText ip;

    @NonNull
    public final JTextView reset;

    @NonNull
    public final JTextView save;

    @NonNull
    public final SwitchView switchView;

    private ActivityLanEthDetailBinding(@NonNull LinearLayout rootView, @NonNull JEditText address,
            @NonNull JEditText dns, @NonNull JEditText ip, @NonNull JTextView reset, @NonNull JTextView save,
            @NonNull SwitchView switchView) {
        this.rootView = rootView;
        this.address = address;
        this.dns = dns;
        this.ip = ip;
        this.reset = reset;
        this.save = save;
        this.switchView = switchView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the same LinearLayout given to the constructor, typed as LinearLayout rather
        // than View.
        return rootView;
    }

    @NonNull
    public static ActivityLanEthDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Builds a standalone tree: with a null parent the root gets no layout parameters from a
        // container, and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLanEthDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // A given parent only supplies layout parameters here. The inflated root itself is
        // returned, which is the view bind must search.
        View root = inflater.inflate(R.layout.activity_lan_eth_detail, parent, false);
        // Attaching by hand needs a non-null parent. With attachToParent true and a null parent,
        // addView throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLanEthDetailBinding bind(@NonNull View rootView) {
        // id always holds the view being looked up, so a missing one can be named in the exception.
        int id;
        missingId: {
            id = R.id.address;
            // Lookups run address, dns, ip, reset, save, then switchView. For example, if address
            // is found but dns is not, id is left at R.id.dns and the remaining four lookups are
            // skipped.
            JEditText address = ViewBindings.findChildViewById(rootView, id);
            if (address == null) {
                break missingId;
            }

            id = R.id.dns;
            JEditText dns = ViewBindings.findChildViewById(rootView, id);
            if (dns == null) {
                break missingId;
            }

            id = R.id.ip;
            JEditText ip = ViewBindings.findChildViewById(rootView, id);
            if (ip == null) {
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

            id = R.id.switchView;
            SwitchView switchView = ViewBindings.findChildViewById(rootView, id);
            if (switchView == null) {
                break missingId;
            }

            // Reached only after all six lookups returned non-null. rootView must itself be a
            // LinearLayout or the cast throws.
            return new ActivityLanEthDetailBinding((LinearLayout) rootView, address, dns, ip, reset, save,
                    switchView);
        }
        // getResourceName returns the full name in package:type/entry form, so the message ends in
        // a part such as id/dns.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
