// Stand-in for MPAndroidChart's ValueFormatter (the library is not served here): the app subclasses it
// for axis labels and point labels. The stand-in LineChart draws no labels, so these are only called by
// whoever reads them.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.data.Entry;

public abstract class ValueFormatter {

    public String getFormattedValue(float value) {
        return String.valueOf(value);
    }

    public String getPointLabel(Entry entry) {
        return getFormattedValue(entry.getY());
    }
}
