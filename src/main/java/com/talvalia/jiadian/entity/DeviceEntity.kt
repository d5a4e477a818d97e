/*
 * Holds one device record in which every field is nullable, nesting sub-devices in childList and a
 * linked StationEntity in refStation. Two computed flags derive their values from the stored
 * fields on each read.
 */
package com.talvalia.jiadian.entity

import com.talvalia.lib.core.ext.notNullAndEmpty

/**
 * With activeStatus = 1 and registerStatus = 1, isRegister is false, because a non-null
 * activeStatus overrides registerStatus; with activeStatus null and registerStatus = 1, it is
 * true.
 */
data class DeviceEntity(
    val id: String? = null,
    val typeName: String? = null,
    val activeStatus: Int? = null,
    val registerStatus: Int? = null,
    val activeTime: String? = null,
    val appVersion: String? = null,
    val businessType: String? = null,
    val deviceModelId: String? = null,
    val deviceName: String? = null,
    val name: String? = null,
    val license: String? = null,
    val deviceSn: String? = null,
    val sn: String? = null,
    var masterSn: String? = null,
    val ip: String? = null,
    var deviceType: String? = null,
    val deviceTypeId: String? = null,
    val modelName: String? = null,
    val linkDevice: String? = null,
    val onlineStatus: Int? = null,
    var controlStatus: String? = null,
    var masterId: String? = null,
    var stationId: String? = null,
    var updateTime: String? = null,
    var createTime: String? = null,
    var registerTime: String? = null,
    var childList: List<DeviceEntity>? = null,
    var refStation: StationEntity? = null,
) {
    // activeStatus decides when present; otherwise registerStatus is used
    val isRegister: Boolean
        get() = if (activeStatus != null) activeStatus == 2 else registerStatus == 1
    /**
     * Depends only on name; deviceName and modelName have no effect on it.
     */
    val isNewDevice: Boolean
        get() = name.notNullAndEmpty()
}
