/*
 * Finds the ViewBinding class that a page's class hierarchy supplies as a generic argument, by
 * checking each superclass's type arguments in turn.
 */
package com.talvalia.lib.core.help

import com.talvalia.lib.core.ext.isViewBinding
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * - description: 在Activity、Fragment等页面中获取ViewBinding类型
 */

object ViewBindingHelp {

    fun getVBType(any: Any): Type {
        var clazz: Class<*> = any::class.java
        while (true) {
            val type = (clazz.genericSuperclass as? ParameterizedType)
                ?.actualTypeArguments
                ?.firstOrNull {
                    it.isVB
                }
            if (type != null) return type
            // Nothing matched at this level, so move up one parent; callers rely on some ancestor
            // declaring the binding type.
            clazz = clazz.superclass
        }
    }

    private val Type.isVB: Boolean
        get() = (this as? Class<*>)?.isViewBinding() ?: false
}
