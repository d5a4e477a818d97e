/*
 * Root layout that sees every touch before its children do, so it can close a bound activity on a
 * quick rightward swipe and pass each touch phase to registered listeners. dispatchTouchEvent
 * sends down, move, up and cancel to private handlers. down resets the tracking state, move sets
 * isClose and mLastTime, and up reads them to decide whether to finish the activity. A dispatch
 * listener that returns true from onDown takes the gesture before the children get it.
 */
package com.talvalia.lib.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.appcompat.app.AppCompatActivity

import com.talvalia.lib.core.utils.DeviceInfo

import kotlin.math.abs

/**
 * 主事件控制View
 */
class MainEventLayout : JFrameLayout {

    /**
     * Called from onTouchEvent, which runs only when no child consumed the event.
     */
    private var mOnTouchListener: OnTouchListener? = null
    /**
     * Listeners are called in the order they were added.
     */
    private val mOnDispatchTouchEventListeners = ArrayList<OnDispatchTouchEventListener>()
    /**
     * Previous move point, reset on down and updated on each move while slide-close is on, so
     * every delta covers one move event.
     */
    private var mOldMoveX = 0f
    private var mOldMoveY = 0f
    /**
     * Time of the last move that passed the close test; up needs it to be under 200 ms old. Zero
     * means unset, and down does not reset it.
     */
    private var mLastTime = 0L
    private var mSlideCloseEnable = true
    private var mActivity: AppCompatActivity? = null
    /**
     * Total leftward travel in the current gesture; once it reaches 40/1080 of the screen width,
     * no later move passes the test.
     */
    private var mTotalMove = 0f
    /**
     * Holds only the latest move's result, since any move that fails clears it, so the last
     * segment before lifting decides.
     */
    private var isClose = false
    /**
     * Read once at construction, so both thresholds scale with the width known at that time.
     */
    private var mScreenWide = DeviceInfo.sScreenRect.width()
    private var mOnActivityFinish: OnActivityFinish? = null
    private var mOnDownListener: OnDownListener? = null

    constructor(context: Context?) : super(context!!)

    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs)

    /**
     * Down and up return their handler's result directly, while move and cancel fall through to
     * normal dispatch. Other actions, such as secondary-pointer ones whose action value carries
     * index bits, go straight to super.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_MOVE -> {
                move(ev)
            }
            MotionEvent.ACTION_UP -> {
                return up(ev)
            }
            MotionEvent.ACTION_DOWN -> {
                return down(ev)
            }
            MotionEvent.ACTION_CANCEL -> {
                cancel(ev)
            }

        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * mOnDownListener is always notified. The first dispatch listener returning true stops the
     * loop, and the down never reaches the children.
     */
    private fun down(ev: MotionEvent): Boolean {
        mTotalMove = 0f
        mOldMoveX = ev.x
        mOldMoveY = ev.y
        mOnDownListener?.onDown(ev)
        for (listener in mOnDispatchTouchEventListeners) {
            if (listener.onDown(ev)) {
                return true
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Listeners get every move even when slide-close is off.
     */
    private fun move(ev: MotionEvent) {
        for (listener in mOnDispatchTouchEventListeners) {
            listener.onMove(ev)
        }

        if (mSlideCloseEnable) {
            // Zero counts as unset, so a move that arrives with no prior down starts from its own
            // point.
            if (mOldMoveX == 0f) {
                mOldMoveX = ev.x
            }
            if (mOldMoveY == 0f) {
                mOldMoveY = ev.y
            }
            if (mLastTime == 0L) {
                mLastTime = System.currentTimeMillis()
            }

            if ((ev.x - mOldMoveX) < 0) {
                mTotalMove += abs(ev.x - mOldMoveX)
            }
            // On a 1080-wide screen, a move of 20 px right and 5 px vertical passes (20 > 14 and
            // 20 > 10), provided the earlier leftward moves total under 40 px.
            if ((ev.x - mOldMoveX) > mScreenWide * 14 / 1080
                && (ev.x - mOldMoveX) > (abs(ev.y - mOldMoveY) * 2)
                && mTotalMove < mScreenWide * 40 / 1080
            ) {
                isClose = true
                mLastTime = System.currentTimeMillis()
            } else {
                isClose = false
            }

            mOldMoveX = ev.x
            mOldMoveY = ev.y
        }
    }

    /**
     * If the activity is finished here, listeners get no onUp and the children never see the up.
     * If mOnActivityFinish returns false, the up is dispatched normally.
     */
    private fun up(ev: MotionEvent): Boolean {
        if (mSlideCloseEnable
            && isClose
            && System.currentTimeMillis() - mLastTime < 200
        ) {
            if (mActivity != null) {
                if (mOnActivityFinish == null) {
                    mActivity!!.finish()
                    return true
                }

                val onFinish = mOnActivityFinish!!.onFinish()
                if (onFinish) {
                    mActivity!!.finish()
                    return true
                }
            }
        }

        for (listener in mOnDispatchTouchEventListeners) {
            listener.onUp(ev)
        }
        return super.dispatchTouchEvent(ev)
    }

    private fun cancel(ev: MotionEvent) {
        for (listener in mOnDispatchTouchEventListeners) {
            listener.onCancel(ev)
        }
    }

    /**
     * Returning true claims any gesture whose down no child consumed, so the rest of that gesture
     * arrives here.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        mOnTouchListener?.onTouch(event)
        return true
    }

    /**
     * 设置是否可以右划关闭当前Activity
     */
    fun setSlideCloseEnable(slideCloseEnable: Boolean, activity: AppCompatActivity?) {
        // A null activity keeps swipes from finishing anything, even when slide-close is enabled.
        mSlideCloseEnable = slideCloseEnable
        mActivity = activity
    }

    /**
     * Keeps the activity bound earlier.
     */
    fun setSlideCloseEnable(slideCloseEnable: Boolean) {
        mSlideCloseEnable = slideCloseEnable
    }

    /**
     * 添加一个事件监听
     */
    fun addOnDispatchTouchEventListener(
        onDispatchTouchEventListener: OnDispatchTouchEventListener
    ) {
        mOnDispatchTouchEventListeners.add(onDispatchTouchEventListener)
    }

    fun setOnActivityFinish(onActivityFinish: OnActivityFinish?) {
        mOnActivityFinish = onActivityFinish
    }

    fun setOnDownListener(onDownListener: OnDownListener?) {
        mOnDownListener = onDownListener
    }

    /**
     * 事件监听
     */
    abstract class OnDispatchTouchEventListener {
        /**
         * Return true to consume the whole gesture at its down.
         */
        open fun onDown(event: MotionEvent): Boolean {
            return false
        }

        open fun onMove(event: MotionEvent) {}

        open fun onUp(event: MotionEvent) {}
        open fun onCancel(event: MotionEvent) {}
    }

    /**
     * Asked at the up of a qualifying swipe; true lets the activity finish.
     */
    interface OnActivityFinish {
        /**
         * @return 如果为false则不关闭Activity
         */
        fun onFinish(): Boolean
    }

    /**
     * 设置OnTouchEvent事件监听
     */
    fun setOnTouchEvent(onTouchEvent: OnTouchListener?) {
        mOnTouchListener = onTouchEvent
    }

    interface OnTouchListener {
        fun onTouch(event: MotionEvent)
    }

    interface OnDownListener {
        fun onDown(event: MotionEvent)
    }
}
