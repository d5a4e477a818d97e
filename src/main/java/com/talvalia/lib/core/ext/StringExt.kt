/*
 * Adds string helpers that remove one character by index or the last one, and that join the
 * strings selected from an iterable, either directly or separated by commas.
 */
package com.talvalia.lib.core.ext

fun String.deleteAt(index: Int): String {
    // deleteCharAt throws StringIndexOutOfBoundsException unless index is in 0 until length, so an
    // empty string always throws.
    return StringBuilder(this).deleteCharAt(index).toString()
}

fun String.deleteLast(): String {
    return if (isEmpty()) this else StringBuilder(this).deleteCharAt(length - 1)
        .toString()
}

/**
 * 列表求和
 * @param selector Function1<T, String>
 */
inline fun <T> Iterable<T>.sumByStr(selector: (T) -> String): String {
    var sum = ""
    for (element in this) {
        sum += selector(element)
    }
    return sum
}

/**
 * 提取元素生成一个逗号隔开的字符串
 * @receiver Iterable<T>
 * @param selector Function1<T, String>
 * @return String
 */
inline fun <T> Iterable<T>.extractComma(selector: (T) -> String): String {
    var sum = ""
    for (element in this) {
        sum += selector(element) + ","
    }
    // The trailing comma is removed here: ["a","b"] builds "a,b," and returns "a,b", while an
    // empty iterable returns "".
    return sum.deleteLast()
}
