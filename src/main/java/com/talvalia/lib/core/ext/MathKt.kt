/*
 * Converts numbers and numeric strings into Kotlin primitives or fixed-scale decimal strings, and
 * compares numeric strings by value. The OrDef converters swallow conversion failures. The
 * arithmetic helpers normalise both operands through toNumberStr, compute with BigDecimal and
 * round away from zero to newScale places. The comparisons go through toBigDecimalNotNull instead.
 */
package com.talvalia.lib.core.ext

import java.math.BigDecimal
import java.math.RoundingMode

inline fun Number?.toByteOrDef(def: Byte) = runCatching { this?.toByte() ?: 0 }.getOrDefault(def)
inline fun Number?.toIntOrDef(def: Int) = runCatching { this?.toInt() ?: 0 }.getOrDefault(def)
inline fun Number?.toLongOrDef(def: Long) = runCatching { this?.toLong() ?: 0 }.getOrDefault(def)
inline fun Number?.toFloatOrDef(def: Float) = runCatching { this?.toFloat() ?: 0f }.getOrDefault(def)
inline fun Number?.toDoubleOrDef(def: Double) = runCatching { this?.toDouble() ?: 0.0 }.getOrDefault(def)

/**
 * A null receiver yields 0, not def; def is returned only when parsing throws, so
 * "abc".toIntOrDef(5) gives 5 and "300".toByteOrDef(1) gives 1 because 300 is outside the Byte
 * range.
 */
inline fun String?.toByteOrDef(def: Byte) = runCatching { this?.toByte() ?: 0 }.getOrDefault(def)
inline fun String?.toIntOrDef(def: Int) = runCatching { this?.toInt() ?: 0 }.getOrDefault(def)
inline fun String?.toLongOrDef(def: Long) = runCatching { this?.toLong() ?: 0 }.getOrDefault(def)
inline fun String?.toFloatOrDef(def: Float) = runCatching { this?.toFloat() ?: 0f }.getOrDefault(def)
inline fun String?.toDoubleOrDef(def: Double) = runCatching { this?.toDouble() ?: 0.0 }.getOrDefault(def)


/**
 * 所有的数字cast成String并移除千分符","
 */
fun String?.toNumberStr(): String = if (isNullOrEmpty()) "0" else replace(",", "")
/**
 * Null becomes "0"; otherwise the number's own toString is used, so a Double such as 1.0E10 keeps
 * its exponent form, which BigDecimal still parses.
 */
fun Number?.toNumberStr(): String = this?.toString()?.replace(",", "") ?: "0"

/**
 * 乘
 */
fun String?.multiply(value: Number?, newScale: Int = 2): String {
    // RoundingMode.UP rounds away from zero: "0.333".multiply(1) gives "0.34",
    // "-0.333".multiply(1) gives "-0.34", and "1,234.5".multiply(2) gives "2469.00". Text that is
    // still not numeric after commas are removed throws NumberFormatException.
    return BigDecimal(toNumberStr()).multiply(value.toNumberStr().toBigDecimal())
        .setScale(newScale, RoundingMode.UP).toString()
}

fun String?.multiply(value: String?, newScale: Int = 2): String {
    return BigDecimal(toNumberStr()).multiply(value.toNumberStr().toBigDecimal())
        .setScale(newScale, RoundingMode.UP).toString()
}

/**
 * 加
 */
fun String?.add(value: Number?, newScale: Int = 2): String {
    return BigDecimal(toNumberStr()).add(value.toNumberStr().toBigDecimal())
        .setScale(newScale, RoundingMode.UP).toString()
}

fun String?.add(value: String?, newScale: Int = 2): String {
    return BigDecimal(toNumberStr()).add(value.toNumberStr().toBigDecimal())
        .setScale(newScale, RoundingMode.UP).toString()
}

/**
 * 減
 */
fun String?.subtract(value: Number?, newScale: Int = 2): String {
    return BigDecimal(toNumberStr()).subtract(value.toNumberStr().toBigDecimal())
        .setScale(newScale, RoundingMode.UP).toString()
}

fun String?.subtract(value: String?, newScale: Int = 2): String {
    return BigDecimal(toNumberStr()).subtract(value.toNumberStr().toBigDecimal())
        .setScale(newScale, RoundingMode.UP).toString()
}

/**
 * 除
 */
fun String?.divide(value: Number?, newScale: Int = 2): String {
    // Scale and rounding go straight into divide, so "1".divide(3) gives "0.34"; a zero, empty or
    // null divisor becomes 0 and makes BigDecimal throw ArithmeticException.
    return BigDecimal(toNumberStr()).divide(
        value.toNumberStr().toBigDecimal(),
        newScale,
        RoundingMode.UP
    ).toString()
}

fun String?.divide(value: String?, newScale: Int = 2): String {
    return BigDecimal(toNumberStr()).divide(
        value.toNumberStr().toBigDecimal(),
        newScale,
        RoundingMode.UP
    ).toString()
}

/**
 * this == value return true
 */
fun String?.isEqualTo(value: String?): Boolean {
    // compareTo ignores scale, so "1.0" and "1.00" count as equal.
    return toBigDecimalNotNull().compareTo(value.toBigDecimalNotNull()) == 0
}

/**
 * this > value return true
 */
fun String?.isGreaterThan(value: String?): Boolean {
    return toBigDecimalNotNull().compareTo(value.toBigDecimalNotNull()) == 1
}

/**
 * this < value return true
 */
fun String?.isLessThan(value: String?): Boolean {
    return toBigDecimalNotNull().compareTo(value.toBigDecimalNotNull()) == -1
}

/**
 * 是否包含数字
 */
fun String?.containNumber(): Boolean = this?.any { it.isDigit() } ?: false

fun String?.containLetter(): Boolean = this?.any { it.isLetter() } ?: false

/**
 * Unlike toNumberStr this keeps commas, so "1,000" throws NumberFormatException; only null and ""
 * map to zero.
 */
fun String?.toBigDecimalNotNull(): BigDecimal =
    if (isNullOrEmpty()) "0".toBigDecimal() else this.toBigDecimal()
