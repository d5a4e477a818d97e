/*
 * Describes a sub-device to add under a parent. Gson names port485 "485Port", and type reads or
 * sets exta's tempApplyEnv entry.
 */
package com.talvalia.jiadian.entity

import com.google.gson.annotations.SerializedName

data class AddSubDeviceEntity(
    val name: String,
    val parentId: Long,
    val sn: String,
    @SerializedName("485Port")
    val port485: Int = 0,
    var exta: Map<String, Int> = mapOf("tempApplyEnv" to 0),
) {
    var type: Int
        get() = exta["tempApplyEnv"]!!
        set(value) {
            // Replaces the whole map, so any other keys in exta are dropped.
            exta = mapOf("tempApplyEnv" to value)
        }
}
