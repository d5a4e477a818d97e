/*
 * Null-handling helpers: JSON serialization through GsonUtils, checks that treat null or numeric
 * zero as empty, so 0 and null both count as empty, fallbacks to a default for null numbers, and
 * lazy or eager default operators. The numeric notNullAndEmpty variants negate isNullOrEmpty,
 * while those for collections, maps and strings test null and size.
 */
package com.talvalia.lib.core.ext

import com.blankj.utilcode.util.GsonUtils

/**
 * 任意类型转json字符串
 */
fun Any?.toJson(): String {
    return GsonUtils.toJson(this)
}
//------------< 空值与非空处理扩展 >----------------
/**
 * 判断是否为空
 */
public fun Int?.isNullOrEmpty(): Boolean = this == null || this == 0

/**
 * 判断是否为空
 */
public fun Float?.isNullOrEmpty(): Boolean = this == null || this == 0f

/**
 * 判断是否为空
 */
public fun Double?.isNullOrEmpty(): Boolean = this == null || this == 0.0

/**
 * 判断是否为空
 */
public fun Byte?.isNullOrEmpty(): Boolean = this == null || this == 0.toByte()

/**
 * 判断是否为空
 */
public fun Short?.isNullOrEmpty(): Boolean = this == null || this == 0.toShort()

/**
 * 判断是否不为空
 */
public fun Int?.notNullAndEmpty(): Boolean = !this.isNullOrEmpty()

/**
 * 判断是否不为空
 */
public fun Float?.notNullAndEmpty(): Boolean = !this.isNullOrEmpty()

/**
 * 判断是否不为空
 */
public fun Double?.notNullAndEmpty(): Boolean = !this.isNullOrEmpty()

/**
 * 判断是否不为空
 */
public fun Byte?.notNullAndEmpty(): Boolean = !this.isNullOrEmpty()

/**
 * 判断是否不为空
 */
public fun Short?.notNullAndEmpty(): Boolean = !this.isNullOrEmpty()

/**
 * 判断是否不为空
 */
public fun Collection<*>?.notNullAndEmpty(): Boolean = !(this == null || this.isEmpty())


/**
 * 判断是否不为空
 */
public fun Map<*, *>?.notNullAndEmpty(): Boolean = !(this == null || this.isEmpty())

/**
 * 判断是否不为空
 */
public fun String?.notNullAndEmpty(): Boolean = !(this == null || this.length == 0)

/**
 * 返回非空值
 */
public fun Byte?.orEmpty(def: Byte = 0): Byte = this ?: def

/**
 * 返回非空值
 */
public fun Short?.orEmpty(def: Short = 0): Short = this ?: def

/**
 * 返回非空值
 */
public fun Int?.orEmpty(def: Int = 0): Int = this ?: def

/**
 * 返回非空值
 */
public fun Long?.orEmpty(def: Long = 0L): Long = this ?: def

/**
 * 返回非空值
 */
public fun Float?.orEmpty(def: Float = 0f): Float = this ?: def

/**
 * 返回非空值
 */
public fun Double?.orEmpty(def: Double = 0.0): Double = this ?: def

/**
 * 如果为null，则执行传递的lambda块并返回其结果
 */
public inline fun <T> T?.ifNull(block: () -> T): T {
    // The block runs only when the receiver is null, so the default is not computed otherwise; for
    // example null.ifNull { 5 } gives 5.
    return this ?: block()
}

/**
 * 返回左侧操作数，如果该操作数为非null；否则返回右侧操作数。
 */

public infix fun <T> T?.orDefault(o: T): T {
    // Unlike ifNull, the default is evaluated at the call site even when the receiver is non-null;
    // for example 3 orDefault 7 gives 3.
    return this ?: o
}
