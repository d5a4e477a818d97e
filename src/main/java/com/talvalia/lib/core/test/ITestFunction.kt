/*
 * One test entry: a label, an icon and a click action.
 */
package com.talvalia.lib.core.test

import android.content.Context
import android.graphics.drawable.Drawable

interface ITestFunction {
  val functionName: String
  val functionDrawable: Drawable
  fun onFunctionClick(context: Context)
}
