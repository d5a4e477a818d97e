/*
 * RelativeLayout that, when JAutoPress is set, dims itself to 80% opacity while it is pressed and
 * clickable, and returns to full opacity otherwise.
 */
package com.talvalia.lib.ui.widget

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.widget.RelativeLayout
import com.talvalia.lib.ui.R

/**
 *
 * 根据点击效果实现透明效果
 *
 */
class JRelativeLayout @JvmOverloads constructor(context: Context,
                                                attrs: AttributeSet? = null,
                                                defStyleAttr: Int = 0) :
        RelativeLayout(context, attrs, defStyleAttr) {

    private var mJAutoPress = false

    init {
        val typedArray = context.obtainStyledAttributes(attrs,
                R.styleable.JRelativeLayout)
        parseAttr(typedArray)
        typedArray.recycle()
    }

    private fun parseAttr(typedArray: TypedArray) {
        mJAutoPress = typedArray.getBoolean(R.styleable.JRelativeLayout_JAutoPress, false)
    }

    override fun setPressed(pressed: Boolean) {
        super.setPressed(pressed)
        val alpha = if (pressed && isClickable) 0.8f else 1f
        // Alpha is written only when it changes; with JAutoPress off, alpha set elsewhere is left
        // untouched.
        if (mJAutoPress && alpha != getAlpha()) {
            setAlpha(alpha)
        }
    }

}
