package com.talvalia.lib.core.utils

import android.app.Activity
import android.app.ActivityOptions
import android.os.Build

/**
 * 页面窗口工具
 */
object ActivityUtils {

    /**
     * Makes the activity's window translucent, so the activity below it is kept drawn behind it.
     */
    fun convertActivityToTranslucent(activity: Activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            activity.setTranslucent(true)
            return
        }
        // Before API 30 the same conversion is the hidden Activity.convertToTranslucent(listener,
        // options); if it can't be reached the window just stays opaque.
        try {
            val listenerClass = Class.forName("android.app.Activity\$TranslucentConversionListener")
            val method = Activity::class.java.getDeclaredMethod(
                "convertToTranslucent", listenerClass, ActivityOptions::class.java
            )
            method.isAccessible = true
            method.invoke(activity, null, null)
        } catch (e: Exception) {
            JLog.e("convertActivityToTranslucent", e)
        }
    }
}
