/*
 * Keeps activities in one shared list in insertion order. Duplicates are kept, and removeActivity
 * drops only the first equal entry.
 */
package com.talvalia.lib.core.utils

import android.app.Activity

/**
 * 已打开页面的栈
 */
class AppManager private constructor() {
    val activities = ArrayList<Activity>()

    fun addActivity(activity: Activity) {
        activities.add(activity)
    }

    fun removeActivity(activity: Activity) {
        activities.remove(activity)
    }

    companion object {
        private val instance = AppManager()

        @JvmStatic
        fun getInstance() = instance
    }
}
