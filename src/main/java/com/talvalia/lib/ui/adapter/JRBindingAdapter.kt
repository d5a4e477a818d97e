/*
 * BaseQuickAdapter whose holders are built by finding the ViewBinding type through
 * ViewBindingHelp.getVBType and reflectively calling that class's static inflate(LayoutInflater,
 * ViewGroup, Boolean). Binding goes to onBindVH with the item cast to T. A null list starts the
 * adapter empty.
 */
package com.talvalia.lib.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.ReflectUtils
import com.chad.library.adapter4.BaseQuickAdapter
import com.talvalia.lib.core.help.ViewBindingHelp
import java.lang.reflect.Type

/**
 * quickAdapter
 */
abstract class JRBindingAdapter<VB : ViewBinding, T : Any>(data: List<T>? = null) :
    BaseQuickAdapter<T, JVBHolder<VB>>(data ?: emptyList()) {
    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): JVBHolder<VB> {
        val vbType: Type? = ViewBindingHelp.getVBType(this)
        // The cast throws when getVBType returns null or a Type that is not a Class.
        val vb = ReflectUtils.reflect(vbType as Class<*>).method("inflate", LayoutInflater.from(context), parent, false).get<VB>()
        return JVBHolder(vb)
    }

    override fun onBindViewHolder(holder: JVBHolder<VB>, position: Int, item: T?) {
        onBindVH(holder, position, item as T)
    }

    abstract fun onBindVH(holder: JVBHolder<VB>, position: Int, item: T)

}
