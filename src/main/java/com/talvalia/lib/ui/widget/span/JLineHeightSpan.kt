/*
 * Forces each line covered by the span toward a fixed pixel height by enlarging the font metrics
 * that chooseHeight receives. The first line's original metrics are copied into a snapshot and
 * written back into fm on every line of the span, so each line is adjusted from the same starting
 * metrics rather than from values already enlarged. Extra ascent and top space is first fitted to
 * the target height. The extra space then goes above the text (default), is split on both sides,
 * or goes below it, according to verticalAlignment.
 */
package com.talvalia.lib.ui.widget.span

import android.graphics.Paint
import android.text.Spanned
import android.text.style.LineHeightSpan

import com.talvalia.lib.core.ext.ifNull

class JLineHeightSpan(
    private val height: Int,//设置固定高度
    private val verticalAlignment: Int = ALIGN_BOTTOM//原文字对齐方式
) : LineHeightSpan {

    companion object {
        /**
         * This lives in the companion object, so all instances share it. The reset at a span's
         * first line and the clear at its last line keep one span's snapshot from being used for
         * another.
         */
        private var sfm: Paint.FontMetricsInt? = null
        private const val ALIGN_BOTTOM = 0
        private const val ALIGN_CENTER = 1
        private const val ALIGN_TOP = 2
    }

    override fun chooseHeight(
        text: CharSequence?,
        start: Int,
        end: Int,
        spanstartv: Int,
        lineHeight: Int,
        fm: Paint.FontMetricsInt,
    ) {

        // Each span takes its own snapshot on its first line, so one left by a span whose last
        // line was never reached is not reused.
        if (start <= (text as Spanned).getSpanStart(this)) sfm = null
        val fmi = sfm.ifNull {
            Paint.FontMetricsInt().also {
                it.top = fm.top
                it.ascent = fm.ascent
                it.descent = fm.descent
                it.bottom = fm.bottom
                it.leading = fm.leading
            }
        }
        fm.top = fmi.top
        fm.ascent = fmi.ascent
        fm.descent = fmi.descent
        fm.bottom = fmi.bottom
        fm.leading = fmi.leading
        sfm = fmi

        // First adjust ascent/descent
        val ascent = height - (fm.descent + lineHeight - fm.ascent - spanstartv)
        // 小于0不需要扩展行高
        if (ascent > 0) {
            // Worked example on the first line, where lineHeight equals spanstartv: height 60,
            // descent 10 and ascent -40 give 60 - (10 + 40) = 20 extra. TOP adds all 20 to
            // descent, CENTER moves each side by 10, and the default moves ascent up by 20.
            when (verticalAlignment) {
                ALIGN_TOP -> {
                    fm.descent += ascent
                }
                ALIGN_CENTER -> {
                    // Integer division drops an odd remainder, so an extra of 11 moves each side
                    // by 5 and the line ends one pixel short of height.
                    val halfAscent = ascent / 2
                    fm.descent += halfAscent
                    fm.ascent -= halfAscent
                }
                else -> {
                    fm.ascent -= ascent
                }
            }
        }

        // Now adjust top/bottom
        val descent = height - (lineHeight + fm.bottom - fm.top - spanstartv)
        if (descent > 0) {
            when (verticalAlignment) {
                ALIGN_TOP -> {
                    fm.bottom += descent
                }
                ALIGN_CENTER -> {
                    val halfDescent = descent / 2
                    fm.bottom += halfDescent
                    fm.top -= halfDescent
                }
                else -> fm.top -= descent
            }
        }

        // Clearing at the span's last line lets the next span take its own snapshot.
        if (end == text.getSpanEnd(this)) {
            sfm = null
        }

    }

}
