/*
 * Mutates and returns the same Resources. With widthPixels 1080 and designWidth 360, xdpi becomes
 * 1080 * 25.4 / 360 = 76.2, so 1 mm is 3 px.
 */
package com.talvalia.lib.core.ui

import android.content.res.Resources

/**
 * 按设计稿宽度适配：改 xdpi，使 1 个 MM 单位等于设计稿上的 1 个像素
 */
object JAuto {
    fun autoXDpi(designWidth: Float, resources: Resources): Resources {
        resources.displayMetrics.xdpi = resources.displayMetrics.widthPixels * 25.4f / designWidth
        return resources
    }
}
