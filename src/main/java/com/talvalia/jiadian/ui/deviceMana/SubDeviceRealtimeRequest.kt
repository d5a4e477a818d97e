/*
 * Fetches a sub-device's realtime data list through the device API, sending an empty string for a
 * null sn or id.
 */
package com.talvalia.jiadian.ui.deviceMana

import com.talvalia.jiadian.entity.BaseData
import com.talvalia.jiadian.entity.RealTimeDataEntity
import com.talvalia.jiadian.net.DeviceApiManager

suspend fun fetchSubDeviceRealtime(sn: String?, id: String?): BaseData<List<RealTimeDataEntity>> {
    return DeviceApiManager.api.subDeviceRealtimeData(
        sn ?: "",
        id ?: ""
    )
}
