// Stand-in for Android-PickerView's PickerOptions (the library is not served here): what
// TimePickerBuilder collects for TimePickerView. The look settings (visible items, offsets, text size,
// line spacing, divider colour, alpha gradient, centre label, decor view, dialog mode) are kept and
// ignored: the stand-in always shows a Dialog of the custom layout's WheelViews.
package com.bigkoo.pickerview.configure;

import android.content.Context;
import android.view.ViewGroup;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class PickerOptions {

    public Context context;
    public OnTimeSelectListener timeSelectListener;
    public Calendar date;
    public Calendar startDate;
    public Calendar endDate;
    public int layoutRes;
    public CustomListener customListener;
    /** year, month, day, hour, minute, second */
    public boolean[] type = {true, true, true, false, false, false};
    public String[] labels = {"", "", "", "", "", ""};
    public int itemsVisibleCount;
    public int[] textXOffsets;
    public boolean isCenterLabel;
    public ViewGroup decorView;
    public boolean isDialog;
    public boolean isAlphaGradient;
    public int textSizeContent;
    public float lineSpacingMultiplier;
    public int dividerColor;
}
