/*
 * Keeps server hosts loaded from MMKV on first use and saves the whole list back as JSON after
 * each change. After adding, deleting or clearing, the first entry becomes default if none is.
 * defaultHost returns that host, or an empty string when none is default.
 */
package com.talvalia.lib.core.net

import com.google.gson.reflect.TypeToken
import com.hjq.gson.factory.GsonFactory
import com.talvalia.lib.core.ext.toJson
import com.tencent.mmkv.MMKV

object HostManager {

    /**
     * This list is read from storage once; getHostList reads storage again rather than this list.
     */
    private val hosts: MutableList<Host> = getHostList().toMutableList()

    fun addHost(host: Host) {
        // EXPLAIN: 如果已经存在，则不再添加
        if (hosts.any { it.host == host.host }) {
            return
        }
        hosts.add(host)
        checkDefaultHost()
        MMKV.defaultMMKV().encode("HOST_LIST", hosts.toJson())
    }

    /**
     * Hosts that are not in the list are ignored. Only this method writes the chosen name under
     * HOST.
     */
    fun changeHost(host: Host) {
        val item = hosts.firstOrNull { it.host == host.host }
        if (item != null) {
            hosts.forEach { it.default = false }
            item.default = true
            MMKV.defaultMMKV().encode("HOST", host.host)
            MMKV.defaultMMKV().encode("HOST_LIST", hosts.toJson())
        }
    }

    fun deleteHost(host: Host) {
        // This removes by data-class equality, so both host and default must match an entry.
        hosts.remove(host)
        checkDefaultHost()
        MMKV.defaultMMKV().encode("HOST_LIST", hosts.toJson())
    }

    fun deleteHost(host: String) {
        hosts.firstOrNull { it.host == host }?.let { hosts.remove(it) }
        checkDefaultHost()
        MMKV.defaultMMKV().encode("HOST_LIST", hosts.toJson())
    }

    fun clearHost() {
        hosts.clear()
        checkDefaultHost()
        MMKV.defaultMMKV().encode("HOST_LIST", hosts.toJson())
    }

    fun getHostList(): List<Host> {
        val list = MMKV.defaultMMKV().decodeString("HOST_LIST") ?: ""
        return GsonFactory.getSingletonGson()
            .fromJson<List<Host>>(list, object : TypeToken<List<Host>>() {}.type) ?: listOf()
    }

    private fun checkDefaultHost() {
        if (hosts.none { it.default }) {
            hosts.firstOrNull()?.default = true
        }
    }

    fun defaultHost(): String = hosts.firstOrNull { it.default }?.host ?: ""

}
