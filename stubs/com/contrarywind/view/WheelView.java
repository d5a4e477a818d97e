// Stand-in for Android-PickerView's WheelView (the library is not served here): a NumberPicker, so a
// layout's year/month/day/hour/min/second wheels are working pickers that the stand-in TimePickerView
// fills with ranges and reads back.
package com.contrarywind.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

public class WheelView extends NumberPicker {

    public WheelView(Context context) {
        super(context);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
