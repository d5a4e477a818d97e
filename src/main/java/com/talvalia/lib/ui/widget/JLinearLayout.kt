/*
 * Reads JAutoPress, JClickGap and JSelect once in init. performClick drops clicks closer than
 * mClickGap to the last accepted one, and setPressed dims the view while pressed when JAutoPress
 * is on.
 */
package com.talvalia.lib.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.talvalia.lib.ui.R

/**
 * 更好用的LinearLayout
 */
open class JLinearLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    /**是否自动处理按压效果*/
    private var mJAutoPress = false

    /**
     * Time of the last accepted click. A rejected click leaves it unchanged, so the gap counts
     * from the accepted click.
     */
    private var mOldClickTime = 0L

    /**两次点击之间的最小间隔(毫秒)*/
    private var mClickGap = 0

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.JLinearLayout)
        mJAutoPress = typedArray.getBoolean(R.styleable.JLinearLayout_JAutoPress, false)
        mClickGap = typedArray.getInteger(R.styleable.JLinearLayout_JClickGap, 0)
        isSelected = typedArray.getBoolean(R.styleable.JLinearLayout_JSelect, false)
        typedArray.recycle()
    }

    override fun performClick(): Boolean {
        val nowTime = System.currentTimeMillis()
        // Example: with a gap of 500 and clicks at 0, 300 and 600 ms, the second returns false
        // without calling listeners and the third goes through.
        if (nowTime - mOldClickTime < mClickGap) {
            return false
        }
        mOldClickTime = nowTime
        return super.performClick()
    }

    override fun setPressed(pressed: Boolean) {
        super.setPressed(pressed)
        // Alpha is 0.8 only while pressed and clickable, and it is set only when it differs.
        val temp = if (pressed && isClickable) 0.8F else 1F
        if (mJAutoPress && temp != alpha) {
            alpha = temp
        }
    }
}
