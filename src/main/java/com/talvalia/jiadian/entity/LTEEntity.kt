/*
 * Holds LTE module status fields as raw strings, with two derived properties that base64-decode
 * status fields afresh on each read.
 */
package com.talvalia.jiadian.entity

import com.blankj.utilcode.util.EncodeUtils
import com.google.gson.annotations.SerializedName

data class LTEEntity(
    var sim_st: String? = null,
    var rssi: String? = null,
    @SerializedName("4g_st")
    var st: String? = null,
    var fw_ver: String? = null,
    var lbs: String? = null,
    var imei: String? = null,
    var imsi: String? = null,
    var ccid: String? = null,
    var ip: String? = null,
) {
    val decodeSimSt: String
        get() {
            // A null field is replaced by an empty string before decoding, and the bytes become
            // text as UTF-8.
            val decodeValue = EncodeUtils.base64Decode(sim_st ?: "")
            return String(decodeValue)
        }
    val decodeSt: String
        get() {
            val decodeValue = EncodeUtils.base64Decode(st ?: "")
            return String(decodeValue)
        }
}
