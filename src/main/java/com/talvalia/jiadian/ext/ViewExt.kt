/*
 * Extension helpers for views: millimetre-to-pixel conversion, resource lookups through the view's
 * resources, enabling a whole view tree, colouring a keyword inside a string, and loading avatars
 * with Glide using a default drawable.
 */
package com.talvalia.jiadian.ext

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.StringRes

import com.blankj.utilcode.util.ColorUtils
import com.bumptech.glide.Glide
import com.talvalia.lib.core.ext.orEmpty

/**
 * 毫米px 转换
 */
fun View.toMM(value: Int): Int {
    // applyDimension scales millimetres by the screen's horizontal density, and toInt truncates,
    // so a 1.7 px result becomes 1.
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_MM, value.toFloat(), resources.displayMetrics)
        .toInt()
}

/**
 * 毫米px 转换
 */
fun View.toMM(value: Float): Float {
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_MM, value, resources.displayMetrics)
}


/**
 * 获取颜色
 */
fun View.getColor(@ColorRes id: Int): Int {
    return resources.getColor(id, null)
}


/**
 * 获取字符
 */
fun View.getString(@StringRes resId: Int): String {
    return resources.getString(resId)
}


fun ViewGroup.dispatchEnable(enable: Boolean) {
    isEnabled = enable
    val count = childCount
    for (i in 0 until count) {
        // Nested groups are handled recursively, so every descendant gets the same enabled state,
        // not just the direct children.
        if (getChildAt(i) is ViewGroup) {
            (getChildAt(i) as ViewGroup).dispatchEnable(enable)
        } else {
            getChildAt(i).isEnabled = enable
        }
    }
}


/**
 * 给textView 设置部分颜色
 */
fun String.matcherKeyword(
    keyword: String?,
    @ColorInt color: Int = ColorUtils.getColor(com.talvalia.lib.ui.R.color.theme)
): SpannableStringBuilder {
    val sb = SpannableStringBuilder(this)

    // Only the first case-insensitive match is coloured. For example, "Hello World" with "world"
    // gives index 6 and a span from 6 to 11. A null keyword is searched as the empty string, which
    // matches at index 0.
    val matchIndex = this.indexOf(keyword ?: "", ignoreCase = true)
    if (matchIndex != -1) {
        sb.setSpan(
            ForegroundColorSpan(color),
            matchIndex,
            keyword?.length.orEmpty() + matchIndex,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }

    return sb
}


fun ImageView.loadAvatar(url: String?) {
    // The default avatar is shown while the image loads and again if loading fails.
    Glide.with(this)
        .load(url)
        .placeholder(com.talvalia.lib.ui.R.drawable.default_avatar)
        .error(com.talvalia.lib.ui.R.drawable.default_avatar)
        .into(this)
}
