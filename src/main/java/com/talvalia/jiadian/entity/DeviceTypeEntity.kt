/*
 * Serializable name and value pair where value is read from the JSON key "val" and name holds
 * Base64 text.
 */
package com.talvalia.jiadian.entity

import com.blankj.utilcode.util.EncodeUtils
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class DeviceTypeEntity(
    var name: String,
    @SerializedName("val")
    var value: Int
) : Serializable {
    //已解码
    val decodeName: String get() {
        // Decodes the name again on every read and turns the bytes into a UTF-8 string.
        return EncodeUtils.base64Decode(name).toString(Charsets.UTF_8)
    }
}
