/*
 * Starts an activity from any Context by class, with a reified variant that supplies the class
 * from its type argument.
 */
package com.talvalia.lib.core.ext

import android.app.Activity
import android.content.Context
import android.content.Intent

/**打开指定页面
 *
 * @receiver Context
 * @param clazz Class<out Activity>
 */
fun Context.openActivity(clazz: Class<out Activity>) =
    startActivity(Intent(this@openActivity, clazz))

inline fun <reified T : Activity> Context.openActivity() = openActivity(T::class.java)
