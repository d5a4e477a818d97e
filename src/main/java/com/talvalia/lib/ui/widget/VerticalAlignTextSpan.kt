/*
 * Span that keeps its text's measured width but moves the baseline within the line. Alignment 2
 * raises it toward the top, 1 centres the glyph box between line top and bottom, and any other
 * value draws at the normal baseline. The constants are private, so callers pass the raw integers.
 */
package com.talvalia.lib.ui.widget

import android.graphics.Canvas
import android.graphics.Paint
import android.text.style.ReplacementSpan

/**
 * 垂直对齐
 */
class VerticalAlignTextSpan(val alignment: Int) : ReplacementSpan() {


    /**
     * fm is left unchanged, so the span does not alter line height.
     */
    override fun getSize(
        paint: Paint,
        text: CharSequence,
        start: Int,
        end: Int,
        fm: Paint.FontMetricsInt?
    )=paint.measureText(text, start, end).toInt()


    companion object {

        private const val ALIGN_BOTTOM = 0
        private const val ALIGN_CENTER = 1
        private const val ALIGN_TOP = 2
    }

    override fun draw(
        canvas: Canvas, text: CharSequence, start: Int, end: Int, x: Float, top: Int, y: Int,
        bottom: Int, paint: Paint
    ) {
        when (this.alignment) {
            ALIGN_TOP -> {
                val fontMetricsInt = paint.fontMetricsInt
                // With top 0, y 40, bottom 50, ascent -30 and descent 8: ty = 10 + 0 + 38 = 48,
                // and min gives 40, so the baseline never drops below the default.
                val ty = bottom - y + top + (fontMetricsInt.descent - fontMetricsInt.ascent)
                canvas.drawText(text, start, end, x, Math.min(ty, y).toFloat(), paint)
            }

            ALIGN_CENTER -> {
                val fontMetricsInt = paint.fontMetricsInt
                // Shifts the baseline by the gap between the glyph-box centre and the line centre;
                // with the numbers above, (10+48)/2 = 29 against 25, so ty = 36.
                val ty = y - ((y + fontMetricsInt.ascent + y + fontMetricsInt.descent) / 2 -
                        (top + bottom) / 2)
                canvas.drawText(text, start, end, x, ty.toFloat(), paint)
            }

            else -> canvas.drawText(text, start, end, x, y.toFloat(), paint)
        }
    }

}
