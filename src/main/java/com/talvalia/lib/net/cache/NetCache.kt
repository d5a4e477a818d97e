/*
 * Process-wide in-memory registry of request key strings and of records that tie a cache key and
 * method name to a hash code; getKey supplies the AUTO cache tag.
 */
package com.talvalia.lib.net.cache

import com.talvalia.lib.core.utils.JLog

/**
 * 全局的缓存类
 **/
object NetCache {

    data class NetCacheData(val key: String, val hashCode: Int, val methodName: String)

    private val netArray = ArrayList<NetCacheData>(1000)

    private val requestArray = ArrayList<String>(1000)

    fun put(key: String) {
        requestArray.add(key)
    }

    fun contains(key: String): Boolean {
        return requestArray.contains(key)
    }

    fun remove(key: String) {
        // Removes only the first matching entry, so a key put twice still counts as contained
        // after one remove.
        requestArray.remove(key)
    }

    fun put(key: String, hashCode: Int, methodName: String) {
        // Duplicate hash codes are kept; getKey returns the earliest record's key, while
        // remove(hashCode) clears them all.
        netArray.add(NetCacheData(key, hashCode, methodName))
    }

    fun contain(hashCode: Int): Boolean {
        netArray.find { it.hashCode == hashCode }?.let {
            JLog.i("api", "接口 ${it.methodName} 已存在")
            return true
        }
        return false
    }

    private fun find(hashCode: Int): NetCacheData? = netArray.find { it.hashCode == hashCode }

    fun getKey(hashCode: Int): String? = find(hashCode)?.key

    fun remove(hashCode: Int) {
        netArray.removeAll { it.hashCode == hashCode }
    }

}
