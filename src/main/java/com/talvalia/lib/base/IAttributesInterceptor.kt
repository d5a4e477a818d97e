/*
 * Defaults pass each argument straight back, so an implementer overriding one hook leaves the
 * other four neutral.
 */
package com.talvalia.lib.base

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Bundle

/**
 * 拦截 Activity 的属性：返回值替换原值，默认原样返回
 */
interface IAttributesInterceptor {
    fun attachBaseContext(newBase: Context): Context = newBase
    fun getResources(resources: Resources): Resources = resources
    fun onSaveInstanceState(outState: Bundle): Bundle = outState
    fun onRestoreInstanceState(savedInstanceState: Bundle): Bundle = savedInstanceState
    fun onConfigurationChanged(newConfig: Configuration): Configuration = newConfig
}
