/*
 * Contract for reading a cached value into a callback, writing a value, and cancelling.
 */
package com.talvalia.lib.net.cache

/**
 * 缓存策略
 */

interface ICacheStrategy {

    suspend fun <T> read(block: (T) -> Unit)

    suspend fun write(any: Any?)

    fun cancel()

}
