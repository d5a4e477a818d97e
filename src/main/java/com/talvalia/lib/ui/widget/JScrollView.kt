/*
 * NestedScrollView that can cap its own height, report vertical scroll offsets to one listener,
 * and optionally let horizontal drags pass to its children. Both options come from XML attributes
 * read once in the constructor. onMeasure applies the height cap, onInterceptTouchEvent compares
 * each move with the down position saved for the gesture, and onScrollChanged forwards the
 * offsets.
 */
package com.talvalia.lib.ui.widget

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.core.widget.NestedScrollView
import com.talvalia.lib.ui.R

/**
 *
 *
 * 1、监听 scrollY
 * 2、限制最大高度
 *
 */
class JScrollView @JvmOverloads constructor(context: Context,
                                            attrs: AttributeSet? = null,
                                            defStyleAttr: Int = 0) :
    NestedScrollView(context, attrs, defStyleAttr) {

    /**
     * A value of 0 means no cap; the value is a dimension in pixels.
     */
    private var mJMaxHeight = 0f
    private var mInterceptX = false
    private var mDownX = 0f
    private var mDownY = 0f

    interface OnScrollListener {
        fun onScroll(scrollY: Int, oldScrollY: Int)
    }

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.JScrollView)
        mInterceptX = typedArray.getBoolean(R.styleable.JScrollView_JInterceptX, false)
        mJMaxHeight = typedArray.getDimension(R.styleable.JScrollView_JMaxHeight, 0f)
        typedArray.recycle()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (mJMaxHeight == 0f) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            return
        }
        // The height is capped at JMaxHeight and at what the parent offers. Under EXACTLY the view
        // takes that cap; otherwise it takes at most that, also when the parent sets no limit.
        val mode = View.MeasureSpec.getMode(heightMeasureSpec)
        // For example, a JMaxHeight of 300 px with AT_MOST 500 gives AT_MOST 300, and with EXACTLY
        // 200 it gives EXACTLY 200.
        val max = if (mode == View.MeasureSpec.UNSPECIFIED) mJMaxHeight.toInt()
        else minOf(mJMaxHeight.toInt(), View.MeasureSpec.getSize(heightMeasureSpec))
        val spec = View.MeasureSpec.makeMeasureSpec(max, if (mode == View.MeasureSpec.EXACTLY) mode else View.MeasureSpec.AT_MOST)
        super.onMeasure(widthMeasureSpec, spec)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (!mInterceptX) return super.onInterceptTouchEvent(ev)
        var isIntercept = false
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                mDownX = ev.x
                mDownY = ev.y
            }
            // When the move has gone further sideways than vertically since the down event,
            // returning false leaves the gesture with the child; otherwise the normal vertical
            // handling decides.
            MotionEvent.ACTION_MOVE -> {
                isIntercept = (Math.abs(ev.x - mDownX) > Math.abs(ev.y - mDownY))
                if (isIntercept) return false
            }
        }
        return super.onInterceptTouchEvent(ev)
    }

    private var mOnScrollListener: OnScrollListener? = null

    fun setOnScrollListener(onScrollListener: OnScrollListener?) {
        mOnScrollListener = onScrollListener
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        // Only vertical offsets are passed on, and a null listener set through setOnScrollListener
        // turns reporting off.
        mOnScrollListener?.onScroll(t, oldt)
    }

}
