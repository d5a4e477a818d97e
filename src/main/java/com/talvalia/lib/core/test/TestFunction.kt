/*
 * Adapts a name, an icon and a no-argument lambda to ITestFunction.
 */
package com.talvalia.lib.core.test

import android.content.Context
import android.graphics.drawable.Drawable

data class TestFunction(var name: String, var drawable: Drawable, var onClick: () -> Unit) : ITestFunction {
  override val functionName: String get() = name
  override val functionDrawable: Drawable get() = drawable
  /**
   * The context is ignored; onClick receives nothing.
   */
  override fun onFunctionClick(context: Context) {
    onClick.invoke()
  }
}
