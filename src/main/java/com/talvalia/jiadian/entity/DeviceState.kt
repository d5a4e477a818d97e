/*
 * Pairs a device's ID and SN with an online flag that defaults to offline.
 */
package com.talvalia.jiadian.entity

data class DeviceState(
    var id: Long? = null,  //设备ID
    var sn: String? = null,  //设备SN码
    var isOnline: Boolean = false  //是否在线
)
