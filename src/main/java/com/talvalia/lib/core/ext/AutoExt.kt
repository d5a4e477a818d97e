package com.talvalia.lib.core.ext

import android.util.TypedValue
import com.blankj.utilcode.util.Utils

/**布局适配的单位：
 * 将mm、dp、sp、px、pt、in转换为像素px
 */

/**-------------<int扩展>----------
 */
val Int.MM: Int
    get() = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_MM,
        this.toFloat(),
        Utils.getApp().resources.displayMetrics
    ).toInt()

/**
 * 将dp转换为像素px
 */
val Int.DP: Int
    get() = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        this.toFloat(),
        Utils.getApp().resources.displayMetrics
    ).toInt()

/**
 * 将sp转换为像素px
 */
val Int.SP: Int
    get() = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_SP,
        this.toFloat(),
        Utils.getApp().resources.displayMetrics
    ).toInt()

/**
 * 返回px值本身
 */
val Int.PX: Float
    get() = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_PX,
        this.toFloat(),
        Utils.getApp().resources.displayMetrics
    )

/**
 * 将pt转换为像素px
 */
val Int.PT: Int
    get() = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_PT,
        this.toFloat(),
        Utils.getApp().resources.displayMetrics
    ).toInt()

/**
 * 将inch转换为像素px
 */
val Int.IN: Int
    get() = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_IN,
        this.toFloat(),
        Utils.getApp().resources.displayMetrics
    ).toInt()

/**-------------<Float扩展>----------
 */
val Float.MM: Float
    get() = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_MM,
        this,
        Utils.getApp().resources.displayMetrics
    )

/**
 * 将dp转换为像素px
 */
val Float.DPF: Float
    get() = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        this,
        Utils.getApp().resources.displayMetrics
    )

/**
 * 将sp转换为像素px
 */
val Float.SPF: Float
    get() = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_SP,
        this,
        Utils.getApp().resources.displayMetrics
    )

/**
 * 返回px值本身
 */
val Float.PXF: Float
    get() = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_PX,
        this,
        Utils.getApp().resources.displayMetrics
    )

/**
 * 将pt转换为像素px
 */
val Float.PTF: Float
    get() = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_PT,
        this,
        Utils.getApp().resources.displayMetrics
    )

/**
 * 将inch转换为像素px
 */
val Float.INF: Float
    get() = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_IN,
        this,
        Utils.getApp().resources.displayMetrics
    )
