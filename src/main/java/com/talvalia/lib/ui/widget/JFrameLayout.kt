/*
 * FrameLayout that reads three styled attributes at construction and uses them for radio-style
 * selection among its children, click throttling and pressed-state dimming. In radio mode,
 * finishing inflation, addView, removeView and removeViewAt each reinstall click listeners on
 * every current child. Those listeners replace any the children already had. A click selects that
 * child, deselects the rest and notifies the listener only when the selection changes.
 * performClick drops clicks that come too soon after the last accepted one, and setPressed fades
 * alpha while pressed if auto-press is on.
 */
package com.talvalia.lib.ui.widget

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.talvalia.lib.ui.R

/**
 * 更好用的FrameLayout
 *
 */
open class JFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    FrameLayout(context, attrs, defStyleAttr) {
    /**是否自动处理按压效果*/
    private var mJAutoPress = false

    /**是否启用单选功能*/
    private var mJRadio = false

    /**
     * Time of the last accepted click in milliseconds; starting at 0 lets the first click through.
     */
    private var mOldClickTime = 0L

    /**两次点击之间的最小间隔(毫秒)*/
    private var mClickGap = 0

    init {
        // The TypedArray is read fully by parseAttr before recycle, which must come last.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.JFrameLayout)
        parseAttr(typedArray)
        typedArray.recycle()
    }

    private fun parseAttr(typedArray: TypedArray) {
        mJRadio = typedArray.getBoolean(R.styleable.JFrameLayout_JRadio, false)
        mJAutoPress =
            typedArray.getBoolean(R.styleable.JFrameLayout_JAutoPress, false)
        // With the default of 0 the gap check in performClick drops no click under a
        // forward-moving clock.
        mClickGap = typedArray.getInteger(R.styleable.JFrameLayout_JClickGap, 0)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        if (mJRadio) {
            radio()
        }
    }

    override fun addView(child: View, index: Int, params: ViewGroup.LayoutParams) {
        super.addView(child, index, params)
        if (mJRadio) {
            radio()
        }
    }

    override fun removeView(view: View) {
        super.removeView(view)
        if (mJRadio) {
            radio()
        }
    }

    override fun removeViewAt(index: Int) {
        super.removeViewAt(index)
        if (mJRadio) {
            radio()
        }
    }

    private fun radio() {
        val childCount = childCount
        // Each listener captures its child's index i when installed, which is why radio() is rerun
        // after children are added or removed.
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            child.setOnClickListener {
                val count = this@JFrameLayout.childCount
                for (j in 0 until count) {
                    // Only the clicked child fires the listener, and only if it was not yet
                    // selected. Example: child 1 selected, clicking child 2 calls
                    // OnItemSelected(2), then marks 2 selected and 0 and 1 unselected; clicking 1
                    // again notifies nothing. The listener runs before the selection flags change.
                    if (i == j && !getChildAt(j).isSelected) {
                        mOnItemSelectedListener?.OnItemSelected(j)
                    }
                    getChildAt(j).isSelected = i == j
                }
            }
        }
    }

    private var mOnItemSelectedListener: OnItemSelectedListener? = null

    fun setOnItemSelectedListener(onItemSelectedListener: OnItemSelectedListener?) {
        mOnItemSelectedListener = onItemSelectedListener
    }

    interface OnItemSelectedListener {
        fun OnItemSelected(position: Int)
    }

    /**
     * Example with a gap of 500: a click at 1000 is accepted, one at 1300 returns false without
     * moving mOldClickTime, and one at 1500 is accepted.
     */
    override fun performClick(): Boolean {
        val nowTime = System.currentTimeMillis()
        if (nowTime - mOldClickTime < mClickGap) {
            return false
        }
        mOldClickTime = nowTime
        return super.performClick()
    }

    override fun setPressed(pressed: Boolean) {
        super.setPressed(pressed)
        // Dimming to 0.8 needs both pressed and clickable; alpha is touched only when JAutoPress
        // is on and the value differs.
        val temp = if (pressed && isClickable) 0.8F else 1F
        if (mJAutoPress && temp != alpha) {
            alpha = temp
        }
    }
}
