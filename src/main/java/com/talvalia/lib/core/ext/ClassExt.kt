/*
 * Reflection helpers that read a class's generic superclass type arguments and test whether a
 * class looks like a generated view binding.
 */
package com.talvalia.lib.core.ext

import android.view.LayoutInflater
import android.view.ViewGroup
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * 获取父类指定泛型的Class
 */
fun <T> Class<T>.arguments(index: Int): Class<*> {
    // Both casts throw if the superclass is not parameterized or the chosen argument is not a
    // plain Class, such as a nested generic type.
    return (genericSuperclass as ParameterizedType).actualTypeArguments[index] as Class<*>
}

/**
 * 获取当前子类的父类的泛型Class
 */
fun Any.arguments(index: Int): Class<*> {
    return (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[index] as Class<*>
}
fun Any.arguments(): Array<out Type> {
    return (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments
}
/**取当前类的父类的父类（结果未使用）
 */
inline fun <reified T> Any.getVBType() {
    val vbClas = javaClass.superclass.superclass
}

fun Class<*>.isViewBinding(): Boolean {
    return name.endsWith("Binding") &&
            kotlin.runCatching {
                // getMethod throws when no matching inflate exists; runCatching turns that into
                // null, so the result is false.
                getMethod( "inflate",LayoutInflater::class.java,ViewGroup::class.java, Boolean::class.java) != null
            }.getOrNull() ?: false
}
