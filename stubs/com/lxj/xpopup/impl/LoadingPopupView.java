// Stand-in for com.lxj.xpopup.impl.LoadingPopupView (not served here): a centered loading popup. It
// shows the given layout (its TextView with id tv_title gets the title) or, for layout 0 or a layout
// that is not in the resources, a spinner above the title.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.widget.LoadingView;

public class LoadingPopupView extends BasePopupView {

    public enum Style {
        Spinner
    }

    private final int layoutId;
    private final CharSequence title;

    public LoadingPopupView(Context context, int layoutId, CharSequence title, Style style) {
        super(context);
        this.layoutId = layoutId;
        this.title = title;
    }

    @Override
    protected View onCreateContent() {
        if (layoutId != 0) {
            try {
                View view = LayoutInflater.from(getContext()).inflate(layoutId, this, false);
                int titleId = getResources().getIdentifier("tv_title", "id", getContext().getPackageName());
                View titleView = titleId == 0 ? null : view.findViewById(titleId);
                if (titleView instanceof TextView) {
                    ((TextView) titleView).setText(title);
                }
                return view;
            } catch (Resources.NotFoundException e) {
                // falls back to the built-in layout
            }
        }
        LinearLayout layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        int padding = (int) (20 * getResources().getDisplayMetrics().density);
        layout.setPadding(padding, padding, padding, padding);
        layout.addView(new LoadingView(getContext()));
        if (!TextUtils.isEmpty(title)) {
            TextView textView = new TextView(getContext());
            textView.setText(title);
            textView.setPadding(0, padding / 2, 0, 0);
            layout.addView(textView);
        }
        return layout;
    }
}
