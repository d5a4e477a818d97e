/*
 * Bridges view binding to the multi-type adapter: each listener subclass creates its holders by
 * inflating its own binding class and forwards binds to onBindVH with the item cast to T.
 */
package com.talvalia.jiadian.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.ReflectUtils
import com.chad.library.adapter4.BaseMultiItemAdapter
import com.talvalia.lib.core.help.ViewBindingHelp
import com.talvalia.lib.ui.adapter.JVBHolder

abstract class MultiItemAdapterListener<T, VB : ViewBinding> :
    BaseMultiItemAdapter.OnMultiItemAdapterListener<T, JVBHolder<VB>> {

    override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): JVBHolder<VB> {
        val vbClz: Class<VB> = ViewBindingHelp.getVBType(this) as Class<VB>
        // Calls the binding class's static inflate(LayoutInflater, ViewGroup, Boolean)
        // reflectively with attachToParent false, leaving the RecyclerView to attach the row.
        val inflate = ReflectUtils.reflect(vbClz)
            .method("inflate", LayoutInflater.from(context), parent, false).get<VB>()
        return JVBHolder(inflate)
    }

    override fun onBind(
        holder: JVBHolder<VB>, position: Int, item: T?
    ) {
        onBindVH(holder, position, item as T)
    }

    abstract fun onBindVH(
        holder: JVBHolder<VB>, position: Int, item: T
    ): Unit
}
