/*
 * Holds five nullable strings describing a named sub-device value, with equals and hashCode
 * covering all five fields in declaration order.
 */
package com.talvalia.jiadian.entity

data class TempSubDeviceData(
    var id:String? = null,
    var sn:String? = null,
    var parentName:String? = null,
    var name:String? = null,
    var value:String? = null
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Null or any other runtime class is unequal before the cast below runs.
        if (javaClass != other?.javaClass) return false
        other as TempSubDeviceData
        if (this.id != other.id) return false
        if (this.sn != other.sn) return false
        if (this.parentName != other.parentName) return false
        if (this.name != other.name) return false
        if (this.value != other.value) return false
        return true
    }

    override fun hashCode(): Int {
        // Null fields contribute 0, so an instance with all fields null hashes to 0, since 0*31+0
        // repeated four times stays 0.
        var result = id?.hashCode() ?: 0
        result = result * 31 + (sn?.hashCode() ?: 0)
        result = result * 31 + (parentName?.hashCode() ?: 0)
        result = result * 31 + (name?.hashCode() ?: 0)
        result = result * 31 + (value?.hashCode() ?: 0)
        return result
    }


}
