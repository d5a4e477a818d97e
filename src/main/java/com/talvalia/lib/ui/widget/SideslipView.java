/*
 * Horizontal swipe-to-reveal row: the content scrolls left by up to the width of its last child,
 * which is measured as the menu. Touch goes first to onInterceptTouchEvent, which records the down
 * and starts taking the gesture once horizontal travel passes CLICK_OFFSET. onTouchEvent then
 * scrolls with the finger and, on release, hands the tracked velocity to a ScrollerRunnable that
 * settles the row at 0 or fully open. closeMenu, and taps beside an open menu, animate back to 0.
 * enforceClose keeps new gestures from being intercepted until that runnable ends, and a static
 * field records the last flung instance across all rows.
 */
package com.talvalia.lib.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.widget.Scroller;

import com.talvalia.lib.core.utils.DeviceInfo;

public class SideslipView extends JLinearLayout {

    /**
     * Travel threshold in pixels separating a tap from a swipe; with a scale factor of 1 it is 30,
     * so a finger must move 30 px in total along x before the row starts sliding.
     */
    private static final int CLICK_OFFSET = (int) (DeviceInfo.sAutoScaleX * 30);

    private boolean isEnabled = true;
    //模拟条目是否被打开了
    private boolean isOpen;
    /**
     * Set by closeMenu and cleared only when a ScrollerRunnable finishes; while true,
     * onInterceptTouchEvent ignores down and move, so a closing row cannot be grabbed.
     */
    private boolean enforceClose;
    /**
     * 获取手速
     */
    private VelocityTracker mVelocityTracker;
    private float mDownY, mDownX;
    /**
     * Position of the previous event, used to get the per-event delta in move.
     */
    private float mMoveX, mMoveY;
    /**
     * Total absolute travel along each axis since the last down, summed step by step, so a
     * back-and-forth wiggle still counts toward the threshold.
     */
    private float mOffsetX, mOffsetY;
    //子条目Ui的宽度
    private int mChildWidth;
    //滑行器 内部编写了惯性动画
    private ScrollerRunnable mRunnable;

    /**
     * 最近一次滑动过的条目, 滑回原位后置空
     */
    public static SideslipView mOldSideslipView;

    public SideslipView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        //获取手指滑动的速度
        mVelocityTracker = VelocityTracker.obtain();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // 测量孩子
        if (getChildCount() > 1) {
            // 测量最后一个子View(菜单)的宽度
            measureChild(getChildAt(getChildCount() - 1), widthMeasureSpec, heightMeasureSpec);
            // The menu width is also the largest scroll offset: scrollX 0 shows the content alone
            // and scrollX equal to this value shows the whole menu.
            mChildWidth = getChildAt(getChildCount() - 1).getMeasuredWidth();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getAction();
        switch (action) {
            case MotionEvent.ACTION_UP:
                // Every release is routed through checkClick before normal dispatch, so a tap
                // beside an open menu can close it instead of reaching the children.
                return checkClick(ev);
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (!isEnabled || enforceClose) {
            return super.onInterceptTouchEvent(event);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Down is only recorded, never intercepted, so children still receive taps.
                down(event);
                break;
            case MotionEvent.ACTION_MOVE:
                // 会被拦截
                return move(event);
        }
        return super.onInterceptTouchEvent(event);
    }

    private boolean checkClick(MotionEvent event) {
        // Only a tap (under CLICK_OFFSET on both axes) landing left of the menu while the row is
        // fully open closes it; with width 1080 and a 200 px menu that means x below 880.
        // Returning false there keeps the release from being dispatched further.
        if (mOffsetX < CLICK_OFFSET && mOffsetY < CLICK_OFFSET) {
            if (event.getX() < getWidth() - mChildWidth) {
                if (getScrollX() == mChildWidth) {
                    closeMenu();
                    return false;
                }
            }
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                return move(event);
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                return up(event);
            default:
                return true;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The static field must not keep this view once its screen is gone.
        if (mOldSideslipView == this) mOldSideslipView = null;
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Only the local flag read by move and onInterceptTouchEvent changes; the base view's
        // enabled state is not set.
        this.isEnabled = enabled;
    }


    /**
     * 恢复状态
     */
    public void resetMenu() {
        // Jumps straight to 0 with no animation and without touching isOpen or mOldSideslipView.
        scrollTo(0, 0);
    }

    /**
     * 关闭menu
     */
    public void closeMenu() {
        enforceClose = true;
        //让其自己滑动到原来的位置, 还是使用惯性滑动
        if (mRunnable != null) {
            if (!mRunnable.isFinished()) {
                mRunnable.cancel();
            }
            removeCallbacks(mRunnable);
            mRunnable = null;
        }
        // A new runnable each time. The old one is force-finished and taken off the queue, so it
        // cannot clear enforceClose while this close runs.
        mRunnable = new ScrollerRunnable();
        mRunnable.close();
        post(mRunnable);

    }


    /**
     * 按下事件处理
     */
    private void down(MotionEvent event) {
        // Resets the per-gesture baseline. A settle in progress is force-finished below; if it is
        // still queued, its next run sees the scroller finished and exits, clearing enforceClose.
        mDownX = mMoveX = event.getX();
        mDownY = mMoveY = event.getY();
        mOffsetX = mOffsetY = 0;
        // 滑动的具有连续性: 需要清空记录
        mVelocityTracker.clear();
        // 跟踪滑动的事件(手速)
        mVelocityTracker.addMovement(event);
        // 如果的上次的menu遗留下来的 ScrollRunnable 存在
        // 就要关闭掉.每次按下的时候
        if (mRunnable != null) {
            if (!mRunnable.isFinished()) {
                mRunnable.cancel();
            }
            mRunnable = null;
        }
    }

    /**
     * 处理滑动事件
     */
    private boolean move(MotionEvent event) {
        if (!isEnabled) return false;
        // * 只要是 move Scroll 就是自己
        // * 只要打开Menu 了那么肯定是拦截 不让 父View ScrollView滚动
        int scrollX = getScrollX();
        // Once the row is moved off 0 the parent may no longer take the gesture, so a scrolling
        // parent does not steal an open row's swipe.
        getParent().requestDisallowInterceptTouchEvent(scrollX != 0);
        // 跟踪滑动的事件
        mVelocityTracker.addMovement(event);
        // 移动的偏移量
        float moveX = event.getX() - mMoveX;
        float moveY = event.getY() - mMoveY;

        mOffsetX += Math.abs(moveX);
        mOffsetY += Math.abs(moveY);

        // 当前手指滑动的坐标一定要跟新
        mMoveX = event.getX();
        mMoveY = event.getY();
        // Until the summed x travel reaches the threshold nothing scrolls and false is returned,
        // so the parent and children keep the gesture.
        if (mOffsetX < CLICK_OFFSET) {
            return false;
        }
        // The scroll offset moves opposite to the finger: dragging left by 12 px gives offsetX 12
        // and pulls the menu into view.
        float offsetX = -moveX;

        // A step that would land at or past the menu width, or below 0, is dropped whole rather
        // than clamped; from scrollX 190 with a 200 px menu a 15 px step is ignored, so dragging
        // alone never reaches fully open.
        if (getScrollX() + offsetX >= mChildWidth || getScrollX() + offsetX < 0) {
            return false;
        }

        // 慢慢来 实际偏移量 ,有些偏移 超过了menu 不去理睬
        // 一定要让Scroll X 位置 < mChildWidth !
        scrollBy((int) offsetX, 0);
        return true;
    }

    /**
     * 处理手指抬起事件
     */
    private boolean up(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // A release after less than the threshold of x travel is treated as a click and leaves
            // the scroll position where it is, with no settle.
            if (mOffsetX < CLICK_OFFSET) {
                performClick();
                return true;
            }
        }
        // 跟踪滑动的事件
        mVelocityTracker.addMovement(event);
        // 速度单位: 每秒像素点
        mVelocityTracker.computeCurrentVelocity(1000);
        // 获取当前手指滑动的速度
        float xVelocity = mVelocityTracker.getXVelocity();
        int velocity = (int) xVelocity;

        // A settle still running (the down that cancels it was skipped during a close) stops here.
        if (mRunnable != null) {
            mRunnable.cancel();
            removeCallbacks(mRunnable);
        }
        mRunnable = new ScrollerRunnable();
        mRunnable.fling(velocity);
        post(mRunnable);
        // The result comes from the base onInterceptTouchEvent rather than from the settle.
        return super.onInterceptTouchEvent(event);
    }


    /**
     * 独立的滑动类
     * 内部编写了惯性动画
     */
    class ScrollerRunnable implements Runnable {
        // 计算当前的偏移量
        private Scroller mScroller;

        ScrollerRunnable() {
            mScroller = new Scroller(getContext());
        }

        void cancel() {
            mScroller.forceFinished(true);
        }

        boolean isFinished() {
            // 当前滑动结束 true
            return mScroller.isFinished();
        }

        /**
         * 需求: 管理SlideMenu的关闭
         */
        void close() {
            // Closing always marks the row closed and animates from the current offset to 0 over
            // 300 ms.
            isOpen = false;
            // 开启一个惯性滑动
            // SlideMenu 关闭
            mScroller.startScroll(getScrollX(), 0, -getScrollX(), 0, 300);
        }

        void fling(int velocity) {
            int currentX = getScrollX();

            int dx = 0;

            // 如果手速大于一定的值 那么就自动的滑动到指定的位置
            if (Math.abs(velocity) > 800) {
                // 如果是向右滑动为关闭 (页面到0)
                if (velocity > 0) {
                    dx = -currentX;
                } else {
                    // 如果是向左滑动为打开
                    dx = mChildWidth - currentX;
                }

            } else {
                // 没有超过阀值
                if (isOpen && getScrollX() <= mChildWidth / 2) {
                    dx = -currentX;
                } else if (isOpen && getScrollX() > mChildWidth / 2) {
                    dx = mChildWidth - currentX;
                } else if (!isOpen && getScrollX() <= mChildWidth / 2) {
                    dx = -currentX;
                } else if (!isOpen && getScrollX() > mChildWidth / 2) {
                    dx = mChildWidth - currentX;
                }
            }

            // 状态取反
            isOpen = !isOpen;
            // Static, so it is shared by all instances. It is cleared when a scroll ends at 0 or the
            // view is detached.
            mOldSideslipView = SideslipView.this;

            // Scroller only computes positions; run applies them to the view.
            mScroller.startScroll(currentX, 0, dx, 0, 300);
        }

        @Override
        public void run() {
            // Scroller 移动是有规律的时间是固定的
            // 返回true 表示需要滑动
            // 结束当前的惯性滑动
            if (mScroller.isFinished() || !mScroller.computeScrollOffset()) {
                if (getScrollX() == 0) {
                    mOldSideslipView = null;
                }
                enforceClose = false;
                return;
            }
            // The new x is applied through a second post, and the runnable reposts itself every 10
            // ms until the 300 ms scroll completes.
            post(() -> {
                SideslipView.this.scrollTo(mScroller.getCurrX(), 0);
            });
            // 再来一次 自己循环起来
            postDelayed(this, 10);
        }
    }
}
