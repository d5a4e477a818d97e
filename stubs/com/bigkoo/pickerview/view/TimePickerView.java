// Stand-in for Android-PickerView's TimePickerView (the library is not served here): a plain Dialog
// holding the builder's custom layout. The layout's WheelViews (NumberPickers) whose id names are
// year, month, day, hour, min and second become the pickers: each gets its range (years from the range
// dates, days from the picked month) and label, and is hidden when the builder's type array turns its
// field off. returnData() hands the picked moment, kept inside the range, to the OnTimeSelectListener.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

import java.util.Arrays;
import java.util.Calendar;

public class TimePickerView {

    private static final String[] WHEELS = {"year", "month", "day", "hour", "min", "second"};
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final PickerOptions options;
    private final FrameLayout contentContainer;
    private final Dialog dialog;
    private final WheelView[] wheels = new WheelView[WHEELS.length];
    private final Calendar selected;

    public TimePickerView(PickerOptions options) {
        this.options = options;
        Context context = options.context;
        FrameLayout root = new FrameLayout(context);
        contentContainer = new FrameLayout(context);
        root.addView(contentContainer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        // With no layout resource, no wheels are found and the dialog stays empty, whereas the
        // library falls back to its own time layout when no custom listener is set.
        if (options.layoutRes != 0) {
            View v = LayoutInflater.from(context).inflate(options.layoutRes, contentContainer);
            findWheels(contentContainer);
            if (options.customListener != null) options.customListener.customLayout(v);
        }
        selected = clamp(options.date != null ? (Calendar) options.date.clone() : Calendar.getInstance());
        selected.set(Calendar.MILLISECOND, 0);
        initWheels();
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
    }

    private void findWheels(View v) {
        if (v instanceof WheelView && v.getId() != View.NO_ID) {
            int i = Arrays.asList(WHEELS).indexOf(v.getResources().getResourceEntryName(v.getId()));
            if (i >= 0) wheels[i] = (WheelView) v;
        }
        if (v instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) v;
            for (int i = 0; i < group.getChildCount(); i++) findWheels(group.getChildAt(i));
        }
    }

    private void initWheels() {
        int minYear = options.startDate != null ? options.startDate.get(Calendar.YEAR) : 1900;
        int maxYear = options.endDate != null ? options.endDate.get(Calendar.YEAR) : 2100;
        // Only the year wheel is bounded by the range dates. The library also limits months, days
        // and times at the range's ends, so here an out-of-range pick is only pulled back by clamp
        // in returnData.
        int[][] ranges = {{minYear, maxYear}, {1, 12}, {1, selected.getActualMaximum(Calendar.DAY_OF_MONTH)},
                {0, 23}, {0, 59}, {0, 59}};
        for (int i = 0; i < wheels.length; i++) {
            WheelView wheel = wheels[i];
            if (wheel == null) continue;
            String label = options.labels[i];
            wheel.setMinValue(ranges[i][0]);
            wheel.setMaxValue(ranges[i][1]);
            wheel.setFormatter(value -> value + label);
            wheel.setValue(selected.get(FIELDS[i]) + (i == 1 ? 1 : 0));
            wheel.setVisibility(options.type[i] ? View.VISIBLE : View.GONE);
        }
        if (wheels[0] != null) wheels[0].setOnValueChangedListener((p, oldVal, newVal) -> updateDays());
        if (wheels[1] != null) wheels[1].setOnValueChangedListener((p, oldVal, newVal) -> updateDays());
    }

    private void updateDays() {
        if (wheels[2] == null) return;
        Calendar month = Calendar.getInstance();
        month.clear();
        month.set(value(0), value(1), 1);
        wheels[2].setMaxValue(month.getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    /** The wheel's value as a Calendar field value, or the initial date's when the layout has no such wheel. */
    private int value(int i) {
        return wheels[i] != null ? wheels[i].getValue() - (i == 1 ? 1 : 0) : selected.get(FIELDS[i]);
    }

    private Calendar clamp(Calendar c) {
        if (options.startDate != null && c.before(options.startDate)) return (Calendar) options.startDate.clone();
        if (options.endDate != null && c.after(options.endDate)) return (Calendar) options.endDate.clone();
        return c;
    }

    public void returnData() {
        Calendar c = (Calendar) selected.clone();
        c.set(value(0), value(1), value(2), value(3), value(4), value(5));
        // The view argument is always null here, where the library passes the view given to
        // show(View).
        if (options.timeSelectListener != null) options.timeSelectListener.onTimeSelect(clamp(c).getTime(), null);
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public Dialog getDialog() {
        return dialog;
    }

    public ViewGroup getDialogContainerLayout() {
        return contentContainer;
    }
}
