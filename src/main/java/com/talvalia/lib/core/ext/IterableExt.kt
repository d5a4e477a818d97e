package com.talvalia.lib.core.ext

/**在指定的区间找到可以匹配的
 * @receiver Iterable<T>
 * @param formIndex Int
 * @param toInex Int
 * @param predicate Function1<T, Boolean>
 * @return T?
 */
inline fun <T> Iterable<T>.find(
    formIndex: Int = 0, toInex: Int = count(), predicate: (T) -> Boolean
): T? {
    // Walks the whole iterable even after passing toInex. The default count() costs one extra full
    // pass.
    for ((index, it) in this.withIndex()) {
        // Both bounds are inclusive. The default toInex equals count(), one past the last index.
        if (index in formIndex..toInex) {
            if (predicate(it)) return it
        }
    }
    return null
}
/**在指定的区间找到匹配的最后一个
 *
 * @receiver Iterable<T>
 * @param formIndex Int
 * @param toInex Int
 * @param predicate Function1<T, Boolean>
 * @return T?
 */
inline fun <T> Iterable<T>.findLast(
    formIndex: Int = 0, toInex: Int = count(), predicate: (T) -> Boolean
): T? {
    var result: T? = null
    for ((index, it) in this.withIndex()) {
        if (index in formIndex..toInex) {
            // Later matches overwrite earlier ones, so the last match in range wins.
            if (predicate(it)) result=it
        }
    }
    return  result
}
