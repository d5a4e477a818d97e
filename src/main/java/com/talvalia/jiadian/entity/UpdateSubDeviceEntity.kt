/*
 * Describes a sub-device update whose exta map carries the tempApplyEnv setting, which the type
 * property exposes. Gson writes port485 under the JSON key 485Port.
 */
package com.talvalia.jiadian.entity

import com.google.gson.annotations.SerializedName

data class UpdateSubDeviceEntity(
    var id: Long? = null,
    val name: String,
    val pid: Long,
    val sn: String,
    @SerializedName("485Port")
    val port485: Int = 0,
    var exta: Map<String, Int> = mapOf("tempApplyEnv" to 0)
) {
    // stored in exta under "tempApplyEnv"
    var type: Int
        get() = exta["tempApplyEnv"]!!
        set(value) {
            // Assigning type replaces exta with a single-entry map, dropping any other keys.
            // Reading type throws NullPointerException if exta has no tempApplyEnv entry.
            exta = mapOf("tempApplyEnv" to value)
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as UpdateSubDeviceEntity

        if (this.id != other.id) return false
        if (this.name != other.name) return false
        if (this.pid != other.pid) return false
        if (this.sn != other.sn) return false
        if (this.port485 != other.port485) return false
        // type is not compared separately because its value lives in exta.
        if (this.exta != other.exta) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id?.hashCode() ?: 0
        result = result * 31 + name.hashCode()
        result = result * 31 + pid.hashCode()
        result = result * 31 + sn.hashCode()
        result = result * 31 + port485.hashCode()
        result = result * 31 + exta.hashCode()
        return result
    }

}
