/*
 * Resolves color, string and drawable resource IDs through the utilcode helpers, while
 * drawableColor treats the Int itself as a color value rather than a resource ID.
 */
package com.talvalia.lib.core.ext

import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.ResourceUtils
import com.blankj.utilcode.util.StringUtils

val @receiver:ColorRes Int.color: Int get() = ColorUtils.getColor(this)

val @receiver:StringRes Int.string get() = StringUtils.getString(this)

val @receiver:DrawableRes Int.drawable: Drawable get() = ResourceUtils.getDrawable(this)

val Int.drawableColor: ColorDrawable get() = ColorDrawable(this)
