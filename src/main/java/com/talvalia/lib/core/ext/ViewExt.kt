/*
 * Adds view helpers for visibility, ViewPager2 caching, click handling with an optional enlarged
 * touch area, and pushing selected state or click listeners down to children. It also covers
 * screen-rect hit tests and inflating a layout with its root params and measured size. Touch areas
 * grow through expand, which puts one delegate on the parent and records each child's enlarged
 * rect after layout.
 */
package com.talvalia.lib.core.ext

import android.content.Context
import android.graphics.Rect
import android.view.InflateException
import android.view.MotionEvent
import android.view.TouchDelegate
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.coordinatorlayout.widget.ViewGroupUtils
import androidx.core.view.get
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.ClickUtils
import java.io.IOException
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.invisible(invisible: Boolean = true) {
    visibility = if (invisible) View.INVISIBLE else View.VISIBLE
}

fun View.gone(gone: Boolean = true) {
    visibility = if (gone) View.GONE else View.VISIBLE
}

/**
 * 预加载item
 * @receiver ViewPager2
 * @param offscreenPageLimit Int
 * @param maxCacheCount Int
 */
fun ViewPager2.setCachePool(
    offscreenPageLimit: Int,
    maxCacheCount: Int
) {
    this.offscreenPageLimit = offscreenPageLimit
    // Relies on child 0 being the RecyclerView that ViewPager2 pages with; the cast throws if it
    // is not.
    val recyclerView = this.getChildAt(0) as RecyclerView
    val recycleViewPool = RecyclerView.RecycledViewPool()
    // The limit applies only to view type 0, so adapters using other view types keep the pool's
    // default for those types.
    recycleViewPool.setMaxRecycledViews(0, maxCacheCount)
    recyclerView.setRecycledViewPool(recycleViewPool)
    (this.getChildAt(0) as RecyclerView).setItemViewCacheSize(maxCacheCount)
}

/**
 * [radius]扩充点击区域
 * 快速点击
 * @param click Function1<View, Unit>
 * @receiver View
 */
fun View.click(
    radius: Int = 0,
    click: (View) -> Unit
) {
    // A radius of zero leaves the touch area unchanged; any other value goes to both expand and
    // ClickUtils.expandClickArea.
    if (radius != 0) {
        expand(radius, radius)
        ClickUtils.expandClickArea(this, radius)
    }
    setOnClickListener { click(it) }
}

/**
 * 点击间隔[duration]不响应
 * 扩充点击区域
 * @param click Function1<View, Unit>
 * @receiver View
 */
fun View.clickLock(
    radius: Int = 0,
    duration: Long = 500L,
    click: (View) -> Unit
) {
    if (radius != 0) {
        expand(radius, radius)
    }
    // Unlike click, only expand enlarges the area here, and clicks arriving within duration
    // milliseconds of an accepted one are ignored.
    ClickUtils.applySingleDebouncing(this, duration) { view -> click(view) }
}

/**
 * 同步设置所有selected
 * @receiver View
 * @param selected Boolean
 */
fun View.dispatchSelected(selected: Boolean) {
    // Sets the receiver and every descendant, not only the direct children.
    dispatchSelected(true, true, selected)
}

/**
 * 同步设置所有clickListener
 * @receiver View
 * @param listener OnClickListener
 */
fun View.dispatchOnClickListener(listener: View.OnClickListener) {
    // Only direct children get the listener; the receiver and deeper descendants are left as they
    // are.
    dispatchOnClickListener(false, false, listener)
}

fun View.dispatchSelected(
    selfSet: Boolean = false,
    recursive: Boolean = false,
    selected: Boolean
) {
    if (selfSet) {
        this.isSelected = selected
    }
    if (this is ViewGroup) {
        for (i in 0 until childCount) {
            // With recursive false, only direct children change; with true, each child sets itself
            // and then recurses, so the whole subtree matches.
            if (recursive)
                this[i].dispatchSelected(true, recursive, selected)
            else
                this[i].setSelected(selected)
        }
    }
}

fun View.dispatchOnClickListener(
    selfSet: Boolean = false,
    recursive: Boolean = false,
    listener: View.OnClickListener
) {
    if (selfSet) {
        this.setOnClickListener(listener)
    }
    if (this is ViewGroup) {
        for (i in 0 until childCount) {
            if (recursive)
                this[i].dispatchOnClickListener(true, recursive, listener)
            else
                this[i].setOnClickListener(listener)
        }
    }
}

/**
 * Returns the index of the first selected direct child, or -1 when none is selected or the
 * receiver is not a ViewGroup.
 */
fun View.indexOfSelect(): Int {
    if (this is ViewGroup) {
        for (index in 0 until childCount) {
            if (this.getChildAt(index).isSelected) {
                return index
            }
        }
    }
    return -1
}

fun View.locationOnScreenRect(): Rect {
    val loc = intArrayOf(0, 0)
    getLocationOnScreen(loc)
    // Uses the measured size, so an unmeasured view gives an empty rect; at screen (100,200) with
    // a 50x40 size the rect is (100,200,150,240).
    return Rect(loc[0], loc[1], loc[0] + measuredWidth, loc[1] + measuredHeight)
}

fun View.pointInView(rawX: Float, rawY: Float): Boolean {
    // Expects screen coordinates such as MotionEvent.rawX/rawY, which are truncated to Int;
    // Rect.contains excludes the right and bottom edges.
    return locationOnScreenRect().contains(rawX.toInt(), rawY.toInt())
}

/**
 * 扩充View点击区域
 * @receiver View
 * @param dx Int
 * @param dy Int
 * @see com.blankj.utilcode.util.ClickUtils.expandClickArea
 * @see androidx.coordinatorlayout.widget.ViewGroupUtils.getDescendantRect
 */
fun View.expand(dx: Int, dy: Int) {
    val parent = parent as? ViewGroup ?: return

    class MultiTouchDelegate(
        rect: Rect? = null,
        delegateView: View
    ) : TouchDelegate(rect, delegateView) {
        /**
         * Keys are the expanded children and values are their enlarged rects in parent
         * coordinates; every expanded child of one parent shares this map.
         */
        val delegateViewMap = mutableMapOf<View, Rect>()
        private var delegateView: View? = null
        override fun onTouchEvent(event: MotionEvent): Boolean {
            val x = event.x.toInt()
            val y = event.y.toInt()
            var handled = false
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    // The target is picked only on down, so later moves and the up go to that view
                    // even outside its rect; with no matching rect the gesture is unhandled.
                    delegateView = findDelegateViewUnder(x, y)
                }
                MotionEvent.ACTION_CANCEL -> {
                    delegateView = null
                }
            }
            delegateView?.let { delegate ->
                event.setLocation(delegate.width / 2f, delegate.height / 2f)
                handled = delegate.dispatchTouchEvent(event)
            }
            return handled
        }

        private fun findDelegateViewUnder(x: Int, y: Int): View? =
            delegateViewMap.entries.find { (_, b) -> b.contains(x, y) }?.key
    }

    // Only the first expand on a parent installs the delegate; if the parent already has another
    // kind of delegate, the cast below yields null and this view gets no enlarged area.
    if (parent.touchDelegate == null) {
        parent.touchDelegate = MultiTouchDelegate(delegateView = this)
    }
    // Posting defers the measurement until after layout, so getDescendantRect reads final
    // positions; expanding the same view again replaces its rect.
    post {
        val rect = Rect()
        ViewGroupUtils.getDescendantRect(parent, this, rect)
        // A negative inset grows every side: (10,10,50,30) with dx=dy=8 becomes (2,2,58,38).
        rect.inset(-dx, -dy)
        (parent.touchDelegate as? MultiTouchDelegate)?.delegateViewMap?.put(this, rect)
    }
}

fun Context.inflate(@LayoutRes layoutId: Int): View {
    // With a null root, the root tag's layout attributes are not turned into params, so the layout
    // is parsed again below to recover them.
    val v = View.inflate(this, layoutId, null)
    val parser = resources.getLayout(layoutId)
    try {
        var type: Int
        // Advances the parser to the root start tag so that the layout params below read the root
        // element's attributes.
        while (parser.next().also { type = it } != XmlPullParser.START_TAG &&
            type != XmlPullParser.END_DOCUMENT
        ) {
            // Empty loop
        }
        if (type != XmlPullParser.START_TAG) {
            throw InflateException("${parser.positionDescription}: 找不到开始标签!")
        }
    } catch (e: XmlPullParserException) {
        val inflateException = InflateException(e.message, e)
        // The wrapper's own trace is emptied; the cause keeps the parser's trace.
        inflateException.stackTrace = emptyArray()
        throw inflateException
    } catch (e: IOException) {
        val inflateException = InflateException(e.message, e)
        inflateException.stackTrace = emptyArray()
        throw inflateException
    }
    val lp: ViewGroup.MarginLayoutParams
    if (v is ViewGroup) {
        // The cast throws ClassCastException if this ViewGroup generates params that are not
        // MarginLayoutParams.
        val params = v.generateLayoutParams(parser)
        v.layoutParams = params
        lp = params as ViewGroup.MarginLayoutParams
    } else {
        // For a plain view root, width, height and margins are read from the root tag's
        // attributes.
        lp = ViewGroup.MarginLayoutParams(this, parser)
        v.layoutParams = lp
    }
    parser.close()
    // Sets measuredWidth and measuredHeight before the view is attached. Without a parent,
    // match_parent and wrap_content are measured as the content needs.
    v.measure(
        ViewGroup.getChildMeasureSpec(View.MeasureSpec.UNSPECIFIED, 0, lp.width),
        ViewGroup.getChildMeasureSpec(View.MeasureSpec.UNSPECIFIED, 0, lp.height)
    )
    return v
}
