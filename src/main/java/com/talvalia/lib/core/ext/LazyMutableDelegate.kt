/*
 * getValue runs initializer only while value is still UNSET. A setValue before the first read
 * means initializer never runs.
 */
package com.talvalia.lib.core.ext

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * 可写的 lazy：首次读取时用 initializer 取值，之后可以重新赋值
 */
class LazyMutableDelegate<T>(private val initializer: () -> T) : ReadWriteProperty<Any?, T> {
    /**
     * A private sentinel rather than null, so a stored null counts as set.
     */
    private var value: Any? = UNSET

    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: Any?, property: KProperty<*>): T {
        if (value === UNSET) value = initializer()
        return value as T
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        this.value = value
    }

    private object UNSET
}
