/*
 * Holds one sub-device record with nullable text fields and required numeric pid and id, plus a
 * decodeName view that Base64-decodes name and decodes an empty string instead when name is null.
 * Its equals and hashCode compare and hash every constructor property, so two records match only
 * when all eleven agree.
 */
package com.talvalia.jiadian.entity

import com.blankj.utilcode.util.EncodeUtils

data class SubDeviceListEntity(
    var name: String? = null,
    var sn: String? = null,
    var pid: Long,
    var id: Long,
    var model: String? = null,
    var type: String? = null,
    var `485Port`: String? = null,
    var fwver: String? = null,
    var fwver2: String? = null,
    var online: Int? = null,
    var `exta-tempApplyEnv`: String? = null
) {
    // name is delivered Base64-encoded
    val decodeName get() = String(EncodeUtils.base64Decode(name ?: ""))


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The exact-class check makes null or any other runtime class unequal before the cast
        // below runs.
        if (javaClass != other?.javaClass) return false
        other as SubDeviceListEntity
        if (this.name != other.name) return false
        if (this.sn != other.sn) return false
        if (this.pid != other.pid) return false
        if (this.id != other.id) return false
        if (this.model != other.model) return false
        if (this.type != other.type) return false
        if (this.`485Port` != other.`485Port`) return false
        if (this.fwver != other.fwver) return false
        if (this.fwver2 != other.fwver2) return false
        if (this.online != other.online) return false
        if (this.`exta-tempApplyEnv` != other.`exta-tempApplyEnv`) return false
        return true
    }

    override fun hashCode(): Int {
        // Each nullable field adds 0 when null, and the running value is multiplied by 31 before
        // each addition, so field order affects the hash and overflow simply wraps.
        var result = name?.hashCode() ?: 0
        result = result * 31 + (sn?.hashCode() ?: 0)
        result = result * 31 + pid.hashCode()
        result = result * 31 + id.hashCode()
        result = result * 31 + (model?.hashCode() ?: 0)
        result = result * 31 + (type?.hashCode() ?: 0)
        result = result * 31 + (`485Port`?.hashCode() ?: 0)
        result = result * 31 + (fwver?.hashCode() ?: 0)
        result = result * 31 + (fwver2?.hashCode() ?: 0)
        result = result * 31 + (online?.hashCode() ?: 0)
        result = result * 31 + (`exta-tempApplyEnv`?.hashCode() ?: 0)
        return result
    }

}
