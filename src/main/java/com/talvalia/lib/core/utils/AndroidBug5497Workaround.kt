/*
 * Resizes the content frame's first child to the visible window height whenever a global layout
 * changes that height. assistActivity must run after the content view is set, since child is read
 * at construction. The instance it builds stays alive only through its listener.
 */
package com.talvalia.lib.core.utils

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.widget.FrameLayout

/**
 * 全屏页面弹出输入法时，内容高度随可见区域变化（系统 5497 号问题的通行解法）
 */
class AndroidBug5497Workaround private constructor(activity: Activity) {
    private val child: View = (activity.findViewById<View>(android.R.id.content) as FrameLayout).getChildAt(0)
    private var usableHeightPrevious = 0

    init {
        child.viewTreeObserver.addOnGlobalLayoutListener { possiblyResizeChildOfContent() }
    }

    private fun possiblyResizeChildOfContent() {
        val r = Rect()
        child.getWindowVisibleDisplayFrame(r)
        val usableHeightNow = r.bottom - r.top
        if (usableHeightNow != usableHeightPrevious) {
            val heightSansKeyboard = child.rootView.height
            val heightDifference = heightSansKeyboard - usableHeightNow
            child.layoutParams.height =
                if (heightDifference > heightSansKeyboard / 4) heightSansKeyboard - heightDifference else heightSansKeyboard
            child.requestLayout()
            usableHeightPrevious = usableHeightNow
        }
    }

    companion object {
        @JvmStatic
        fun assistActivity(activity: Activity) {
            AndroidBug5497Workaround(activity)
        }
    }
}
