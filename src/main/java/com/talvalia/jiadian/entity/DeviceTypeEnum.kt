/*
 * Defines each supported device type with its display name, drawable icon and three capability
 * flags, and maps a raw type string back to its constant by exact name match.
 */
package com.talvalia.jiadian.entity

import com.talvalia.jiadian.R

enum class DeviceTypeEnum(
    val deviceName: String,
    val icon: Int,
    val isUpgradable: Boolean,
    val isSupportAddSubDevice: Boolean,
    val isSupportDelete: Boolean,
) {
    AWG("电力网关", R.drawable.ic_awg, true, false, false),
    ESsocket("电力安全插座", R.drawable.ic_essocket, false, false, false),
    DB4LAR("电力安全终端380V", R.drawable.ic_db4lar, true, true, true),
    DB2LAR("电力安全终端220V", R.drawable.ic_db2lar, true, true, true),
    SECO("空调节能智能网关", R.drawable.ic_seco, true, false, false),
    CK4LR("二代三相空调电气采集终端", R.drawable.ic_ck4lr, true, true, true),
    CK2LR("二代两相空调电气采集终端", R.drawable.ic_ck2lr, true, true, true),
    TSM("温度传感器", R.drawable.ic_tsm, false, true, true),
    HLS("人体活动传感器", R.drawable.ic_hls, false, true, true),
    ;

    companion object {
        /**
         * Compares against the constant name, case-sensitively, so a null, unknown or differently
         * cased string such as "awg" gives null.
         */
        fun findDeviceType(deviceType: String?): DeviceTypeEnum? {
            return values().firstOrNull { it.name == deviceType }
        }
    }
}
