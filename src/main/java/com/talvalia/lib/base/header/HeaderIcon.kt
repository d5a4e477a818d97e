package com.talvalia.lib.base.header

import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.graphics.fonts.FontFamily
import com.talvalia.lib.core.ext.MM

/**
 * 标题栏图标
 */
data class HeaderIcon(
    var type: IconType, //图标类型
    var drawable: Drawable? = null, //图标
    var text: String? = null, // 文本
    var textSize: Int = 32.MM, //文字大小
    var textColor: Int = Color.WHITE, //文字颜色
    var typeface: Typeface = Typeface.DEFAULT, // 字体
    var fontFamily: FontFamily? = null, //字体集合
    var width: Int = type.width,
    var height: Int = type.height,
    var clickExpand: Int = 20.MM, //点击事件扩展空间
    var click: (() -> Unit)? = null //点击事件
)
