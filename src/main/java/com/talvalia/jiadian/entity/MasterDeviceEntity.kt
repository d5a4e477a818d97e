/*
 * Holds a master device's reported status in nullable, mutable fields, so a partial record is
 * valid. It can decode the Base64 name into readable text and overrides the printed form.
 */
package com.talvalia.jiadian.entity

import com.blankj.utilcode.util.EncodeUtils

data class MasterDeviceEntity(
    var name: String? = null,
    var type: String? = null,
    var model: String? = null,
    var sn: String? = null,
    var fw: String? = null,
    var comst: String? = null,
    var rtc: String? = null,
    var wifi_ap_st: Int? = null,
    var wifi_sta_st: Int? = null,
    var lte_st: Int? = null
)
{
    // name holds Base64-encoded UTF-8 text
    fun getDecodeName(): String {
        val bs = EncodeUtils.base64Decode(name)
        return String(bs, Charsets.UTF_8)
    }

    override fun toString(): String {
        // Replaces the data-class default so the three status keys print hyphenated, for example
        // wifi-ap-st, instead of with underscores.
        return "MasterDeviceEntity(name=" + name + ", type=" + type + ", model=" + model + ", sn=" + sn +
                ", fw=" + fw + ", comst=" + comst + ", rtc=" + rtc + ", wifi-ap-st=" + wifi_ap_st +
                ", wifi-sta-st=" + wifi_sta_st + ", lte-st=" + lte_st + ")"
    }

}
