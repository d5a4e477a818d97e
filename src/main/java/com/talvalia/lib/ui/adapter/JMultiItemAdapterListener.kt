/*
 * Item-type listener for a multi-type adapter that builds each holder by reflection. onCreate
 * takes the class returned by arguments(1) and calls its static inflate(LayoutInflater, ViewGroup,
 * Boolean). onBind casts the item to T and hands it to onBindVH.
 */
package com.talvalia.lib.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.ReflectUtils
import com.chad.library.adapter4.BaseMultiItemAdapter
import com.talvalia.lib.core.ext.arguments

abstract class JMultiItemAdapterListener<T, VB : ViewBinding> :
    BaseMultiItemAdapter.OnMultiItemAdapterListener<T, JVBHolder<VB>> {
    override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): JVBHolder<VB> {
        val vbType = arguments(1)
        return JVBHolder(
            ReflectUtils.reflect(vbType)
                .method("inflate", LayoutInflater.from(context), parent, false).get()
        )
    }

    override fun onBind(holder: JVBHolder<VB>, position: Int, item: T?) {
        onBindVH(holder, position, item as T)
    }

    abstract fun onBindVH(holder: JVBHolder<VB>, position: Int, item: T)
}
