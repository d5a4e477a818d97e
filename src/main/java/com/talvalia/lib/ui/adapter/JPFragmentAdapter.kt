/*
 * ViewPager2 adapter backed by a list of ready-made Fragment instances. createFragment returns the
 * list entry itself. setNewData, addData and clearData each change the list and then notify a full
 * data change. Item ids come from fragment hash codes, and containsItem checks against the same
 * ids, so FragmentStateAdapter can tell which existing fragments are still in the list.
 */
package com.talvalia.lib.ui.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

/**
 *  fragment adapter
 */
open class JPFragmentAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    val data = mutableListOf<Fragment>()

    constructor(
        fragmentManager: FragmentManager,
        lifecycle: Lifecycle,
        data: List<Fragment> = ArrayList()
    ) : this(fragmentManager, lifecycle) {
        // The given fragments are copied into data, so later changes to the caller's list do not
        // reach the adapter.
        this.data.addAll(data)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun createFragment(position: Int): Fragment {
        return data[position]
    }

    // Ids follow the fragments, not their positions, so a page whose fragment was replaced is rebuilt.
    override fun getItemId(position: Int): Long {
        return data[position].hashCode().toLong()
    }

    override fun containsItem(itemId: Long): Boolean {
        return data.any { it.hashCode().toLong() == itemId }
    }

    fun setCachePool(viewPager2: ViewPager2, offscreenPageLimit: Int, maxCacheCount: Int) {
        viewPager2.offscreenPageLimit = offscreenPageLimit
        // Relies on ViewPager2's first child being its internal RecyclerView; the cast throws
        // otherwise.
        val recyclerView = viewPager2.getChildAt(0) as RecyclerView
        val recycledViewPool = RecyclerView.RecycledViewPool()
        // View type 0 is the only one used, because getItemViewType is not overridden.
        recycledViewPool.setMaxRecycledViews(0, maxCacheCount)
        recyclerView.setRecycledViewPool(recycledViewPool)
        (viewPager2.getChildAt(0) as RecyclerView).setItemViewCacheSize(maxCacheCount)
    }

    fun setNewData(data: List<Fragment>) {
        this.data.clear()
        this.data.addAll(data)
        notifyDataSetChanged()
    }

    fun addData(data: List<Fragment>) {
        this.data.addAll(data)
        notifyDataSetChanged()
    }

    fun clearData() {
        this.data.clear()
        notifyDataSetChanged()
    }

}
