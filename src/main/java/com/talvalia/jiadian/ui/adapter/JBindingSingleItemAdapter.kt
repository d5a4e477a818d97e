/*
 * Base for single-item adapters whose holder wraps a ViewBinding; subclasses declare only VB and
 * T.
 */
package com.talvalia.jiadian.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.ReflectUtils
import com.chad.library.adapter4.BaseSingleItemAdapter
import com.talvalia.lib.core.help.ViewBindingHelp
import com.talvalia.lib.ui.adapter.JVBHolder

abstract class JBindingSingleItemAdapter<VB : ViewBinding, T : Any> : BaseSingleItemAdapter<T, JVBHolder<VB>>() {
    /**
     * The binding class is found from the type argument and inflated with attachToParent false.
     * The cast to VB fails at runtime if getVBType does not return a binding class.
     */
    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): JVBHolder<VB> {
        // Inflate the binding class given as the VB type argument via its static inflate method
        val obj = ReflectUtils.reflect(ViewBindingHelp.getVBType(this) as Class<*>).method("inflate",
            LayoutInflater.from(context), parent, false).get<Any>()
        return JVBHolder(obj as VB)
    }
}
