/*
 * swipeBackEnable starts true, and only setSwipeBackEnable can change it from outside.
 */
package com.talvalia.lib.base

import androidx.appcompat.app.AppCompatActivity

/**
 * 侧滑返回的基类：开关由子类设置
 */
open class SwipeBackActivity : AppCompatActivity() {
    var swipeBackEnable: Boolean = true
        private set

    fun setSwipeBackEnable(enable: Boolean) {
        swipeBackEnable = enable
    }
}
