/*
 * Wraps RecyclerView so that XML attributes choose its layout manager, item spacing, empty-state
 * layout and measuring. The constructor reads the attributes first, which adds a decoration and
 * may turn off focus and nested scrolling. Only then does it install a linear or grid layout
 * manager from the span count, orientation and reverse flags it read. setAdapter later attaches
 * the empty layout to BaseQuickAdapter instances, and two setters switch touch handling at run
 * time.
 */
package com.talvalia.lib.ui.widget

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.talvalia.lib.core.utils.JItemDecoration
import com.talvalia.lib.ui.R

/**
 *
 * 默认分割线
 * 默认布局
 *
 */
open class JRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0) : RecyclerView(context, attrs, defStyle) {

    private var mAutoHeight = false

    private var mHorizontal = false
    private var mReverse = false
    private var mSpanCount = 0

    /**
     * Layout resource for the empty state; -1 means none was given, and setAdapter then leaves the
     * adapter alone.
     */
    private var mEmptyLayout = 0

    enum class InterceptMode {
        //拦截点击
        INTERCEPT,

        //不拦截点击
        NOT_INTERCEPT,

        //默认 不设置
        NONE,
    }

    private var mInterceptMode = InterceptMode.NONE

    private var mDisableTouchEvent = false

    init {
        val typeArray = context.obtainStyledAttributes(attrs, R.styleable.JRecyclerView)
        parseAttr(typeArray)
        typeArray.recycle()
        // init() must run after parseAttr, because it reads the span count, orientation and
        // reverse flags set there.
        init()
    }

    private fun parseAttr(typedArray: TypedArray) {
        mAutoHeight = typedArray.getBoolean(R.styleable.JRecyclerView_JAutoHeight, false)
        val dividerHeight =
            typedArray.getDimension(R.styleable.JRecyclerView_JDividerHeight, 0f)
        mHorizontal = typedArray.getBoolean(R.styleable.JRecyclerView_JHorizontal, false)
        mReverse = typedArray.getBoolean(R.styleable.JRecyclerView_JReverse, false)
        mSpanCount = typedArray.getInt(R.styleable.JRecyclerView_JSpanCount, 1)
        mEmptyLayout =
            typedArray.getResourceId(R.styleable.JRecyclerView_JEmptyLayout, -1)
        // A span count of 0 or below throws IllegalArgumentException while the view is being
        // inflated.
        require(mSpanCount > 0) { "spanCount 不能 <= 0" }
        // The divider height goes into a different argument of the decoration depending on
        // orientation, so the spacing follows the scroll axis.
        if (mHorizontal) {
            addItemDecoration(
                JItemDecoration(0, 0, 0, 0, 0, dividerHeight.toInt())
            )
        } else {
            addItemDecoration(
                JItemDecoration(0, 0, 0, 0, dividerHeight.toInt(), 0)
            )
        }

        val autoRoll = typedArray.getBoolean(R.styleable.JRecyclerView_JAutoRoll, false)
        if (autoRoll) {
            setHasFixedSize(true)
            isFocusable = false
            isNestedScrollingEnabled = false
        }
    }

    override fun setAdapter(adapter: Adapter<*>?) {
        super.setAdapter(adapter)
        if (adapter is BaseQuickAdapter<*, *> && mEmptyLayout != -1) {
            adapter.isStateViewEnable = true
            // The layout is inflated with no parent, so the layout params on its root element are
            // not applied.
            adapter.stateView =
                LayoutInflater.from(context).inflate(mEmptyLayout, null)
        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Returning false consumes nothing, so neither the list nor its children react, and the
        // parent stops sending the rest of a gesture whose down event was refused.
        if (mDisableTouchEvent) {
            return false
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        return when (mInterceptMode) {
            // INTERCEPT sends every event to the list itself, so its children never receive
            // touches.
            InterceptMode.INTERCEPT -> true
            InterceptMode.NOT_INTERCEPT -> false
            else -> super.onInterceptTouchEvent(e)
        }
    }

    fun setInterceptEvent(mode: InterceptMode) {
        mInterceptMode = mode
    }

    fun setDisableTouchEvent(disableTouchEvent: Boolean) {
        mDisableTouchEvent = disableTouchEvent
    }

    private fun init() {
        val layoutManager =
            if (mSpanCount == 1) {
                JLinearLayoutManager(
                    context,
                    if (mHorizontal) LinearLayoutManager.HORIZONTAL else LinearLayoutManager.VERTICAL,
                    mReverse
                )
            } else {
                GridLayoutManager(
                    context,
                    mSpanCount,
                    if (mHorizontal) GridLayoutManager.HORIZONTAL else GridLayoutManager.VERTICAL,
                    mReverse
                )
            }
        setLayoutManager(layoutManager)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (mAutoHeight) {
            // The height is measured as AT_MOST a large value that still fits the size bits of a
            // MeasureSpec, so the list takes its full content height whatever the parent offered.
            super.onMeasure(
                widthMeasureSpec,
                View.MeasureSpec.makeMeasureSpec(Int.MAX_VALUE shr 3, View.MeasureSpec.AT_MOST)
            )
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }

}
