/*
 * Applies one fixed color to the paint in both the measure pass and the draw pass, because a
 * metric-affecting span receives both calls.
 */
package com.talvalia.lib.ui.widget.span

import android.text.TextPaint
import android.text.style.MetricAffectingSpan

class FixForegroundColorSpan(private val color: Int) : MetricAffectingSpan() {

    override fun updateDrawState(textPaint: TextPaint) {
        textPaint.color = color
    }

    override fun updateMeasureState(textPaint: TextPaint) {
        textPaint.color = color
    }
}
