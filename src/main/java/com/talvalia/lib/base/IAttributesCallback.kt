/*
 * Eight hooks named after Activity methods, each a no-op returning Unit. Unlike
 * IAttributesInterceptor's hooks they return nothing, so they can observe a value but not replace
 * it.
 */
package com.talvalia.lib.base

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Bundle

/**
 * Activity 属性变化的回调，默认什么都不做
 */
interface IAttributesCallback {
    fun attachBaseContext(newBase: Context) = Unit
    fun getResources(resources: Resources) = Unit
    fun onSaveInstanceState(outState: Bundle) = Unit
    fun onRestoreInstanceState(savedInstanceState: Bundle) = Unit
    fun onConfigurationChanged(newConfig: Configuration) = Unit
    fun onAttachedToWindow() = Unit
    fun onDetachedFromWindow() = Unit
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) = Unit
}
