/*
 * Describes a LAN device, with devType choosing its IDeviceConfig and helpers turning numeric
 * state codes into display labels.
 */
package com.talvalia.jiadian.entity

import com.talvalia.jiadian.port.IDeviceConfig

data class LanDevice(
    var `4GState`: Int? = 0,
    var appVer: String? = "",
    var childNum: Int? = 0,
    var devSn: String? = "",
    var devType: String? = "",
    var devModel: String? = "",
    var ethernetState: Int? = 0,
    var wifiState: Int? = 0,
    var wifiType: Int? = 0,
    var masterName: String? = null,
){
    /**
     * Throws NullPointerException instead of returning null when no config matches devType.
     */
    fun getDeviceTypeEnum(): IDeviceConfig = IDeviceConfig.findDeviceConfigByTypeCode(devType) ?: throw NullPointerException("devType 错误")

    /**
     * Null or any code outside 0 to 2 gives an empty label.
     */
    fun getWifiTypeName() = when(wifiType){
        0 -> "STA+AP"
        1 -> "AP"
        2 -> "STA"
        else -> ""
    }

    /**
     * Only 1 counts as connected; null, 0 or anything else reads as not enabled.
     */
    fun get4GStateName() = if (`4GState` == 1) "已连接" else "未开启"

    fun getWifiStateName() = if (wifiState == 1) "已连接" else "未连接"

    fun getEthernetStateName() = if (ethernetState == 1) "已连接" else "未连接"
}
