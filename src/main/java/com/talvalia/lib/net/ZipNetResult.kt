/*
 * Holds an array of NetResult values and tells whether each one is a Success, passing them on as a
 * Success list when they all are; equality and hashing follow the array contents.
 */
package com.talvalia.lib.net

import com.talvalia.lib.core.net.JBaseData

data class ZipNetResult<T, J : JBaseData<*>>(private val zipData: Array<NetResult<*, J>>) {

    fun allSuccess(block: (List<NetResult.Success<*, J>>) -> Unit = {}):Boolean {
        // An empty array counts as all successful.
        val allSuccess = zipData.all { it is NetResult.Success<*, *> }
        if (allSuccess) {
            block.invoke(mapSuccess())
        }
        return allSuccess
    }

    /**
     * Casts every element, so any non-Success entry throws ClassCastException.
     */
    fun mapSuccess() = zipData.map { it as NetResult.Success<*, J> }

    // Arrays are compared by content, not by reference
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ZipNetResult<*, *>

        if (!zipData.contentEquals(other.zipData)) return false

        return true
    }

    override fun hashCode(): Int {
        return zipData.contentHashCode()
    }

}
