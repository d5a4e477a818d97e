/*
 * Keeps an amount field to digits and at most one decimal point, with at most two decimals and a
 * ceiling on the value. For each edit the filter sees the inserted source and the replaced dest
 * range. Returning sourceText keeps the edit, returning "" drops it, and any other return takes
 * the place of the input. Deletion, the point and leading zeros are checked first, then the whole
 * resulting text is parsed and compared with MAX_VALUE.
 */
package com.talvalia.lib.ui.filter

import android.text.InputFilter
import android.text.Spanned
import android.text.TextUtils
import java.util.regex.Pattern

class AmountInputFilter : InputFilter {
    /**
     * Upper limit on the parsed amount; -1 turns the check off.
     */
    var MAX_VALUE: Long = 99999999
    /**
     * Greatest number of digits allowed after the point.
     */
    val POINTER_LENGTH = 2
    val POINTER = "."

    /**
     * Set by both constructors, so filter's pattern!! always holds.
     */
    var pattern: Pattern? = null

    constructor() {
        pattern = Pattern.compile("([0-9]|\\.)*")
    }

    constructor(max_value: Long) {
        MAX_VALUE = max_value
        pattern = Pattern.compile("([0-9]|\\.)*")
    }

    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        dstart: Int,
        dend: Int
    ): CharSequence {

        val sourceText = source.toString()
        val destText = dest.toString()

        //验证删除等按键
        if (TextUtils.isEmpty(sourceText)) {
            // An empty source means a deletion. If it starts at index 0 while the point sits at
            // index 1, "0" goes in instead: deleting "5" from "5.2" gives "0.2".
            return if (dstart == 0 && destText.indexOf(POINTER) == 1) "0" else ""
        }
        // 验证输入的是否合法
        val matcher = pattern!!.matcher(source)

        if (destText.contains(POINTER)) {
            // 如果原来已经有小数点了，就只能接受数字
            if (!matcher.matches()) return ""
            // 再次输入小数点，不接受
            if (POINTER == source) return ""
            // 限制小数点的位数
            val index = destText.indexOf(POINTER)
            var last = destText.length - 1
            var startFound = false
            var count = 0
            var first = 0
            // Trims characters <= ' ' from both ends; afterwards first..last bounds the trimmed text.
            while (first <= last) {
                val char = destText[if (startFound) last else first]
                val blank = char <= ' '
                if (startFound) {
                    if (!blank) break
                    last--
                } else {
                    if (!blank) {
                        startFound = true
                        continue
                    }
                    first++
                }
            }
            count = destText.subSequence(first, last + 1).toString().length
            // count minus the point's index is one more than the decimals present. For "1.23" that
            // is 4 - 1 = 3 > 2, so typing after the point is refused, while edits before it still
            // pass.
            if ((count - index) > POINTER_LENGTH && dstart > index) {
                // 超过xx位小数， 不接受
                return ""
            }

        } else {
            // 如果原来没有小数点，可以接受数字，小数点
            if (!matcher.matches()) return ""
            // 限制以0为开头, 第一个输入0，第二个就不接受，输入小数点除外
            if (POINTER == source && dstart == 0) return "0."
            if ("0" == source && dstart == 0) return ""
        }
        // 限制最大值， MAX_VALUE = -1 时代表无限制
        val before = destText.substring(0, dstart)
        val after = destText.substring(dend, destText.length)
        // A second point, e.g. in pasted text, is no number and is refused.
        val value = (before + sourceText + after).toDoubleOrNull() ?: return ""
        if (MAX_VALUE != -1L) {
            if (value > MAX_VALUE) {
                // Returning the replaced range undoes the edit. With the default limit, typing "9"
                // after "99999999" gives 999999999, and the empty replaced range is returned, so
                // nothing is inserted.
                return dest.subSequence(dstart, dend)
            }
        }
        return sourceText
    }
}
