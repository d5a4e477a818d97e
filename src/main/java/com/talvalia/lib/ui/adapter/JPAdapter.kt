/*
 * PagerAdapter that inflates one layout per page and passes it, wrapped in a JViewHolder, to
 * convert along with the item at that position. Each page object is the inflated view itself, so
 * isViewFromObject compares by identity and destroyItem removes the object as a View.
 */
package com.talvalia.lib.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter

abstract class JPAdapter<T>(private var mList: MutableList<T>?, private val mLayout: Int) :
    PagerAdapter() {
    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view = LayoutInflater.from(container.context).inflate(mLayout, container, false)
        container.addView(view)
        val holder = JViewHolder(view)
        // getCount is 0 for a null list, so this runs only when mList holds items.
        convert(holder, mList!![position], position)
        return view
    }

    val data: MutableList<T>?
        get() = mList

    fun setData(index: Int, bean: T) {
        mList!![index] = bean
    }

    /**
     * Only swaps the list; pages change after the caller runs notifyDataSetChanged.
     */
    fun setNewData(list: MutableList<T>?) {
        mList = list
    }

    override fun getCount(): Int {
        return if (mList == null) 0 else mList!!.size
    }

    // Every page is rebuilt on notifyDataSetChanged, so it shows the current data.
    override fun getItemPosition(obj: Any): Int {
        return POSITION_NONE
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view === obj
    }

    protected abstract fun convert(helper: JViewHolder, bean: T, position: Int)
}
