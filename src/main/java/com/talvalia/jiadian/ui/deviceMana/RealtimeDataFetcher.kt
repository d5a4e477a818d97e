/*
 * Loads a LAN sub-device's real-time data entries through the device API, using its serial and id
 * as the keys.
 */
package com.talvalia.jiadian.ui.deviceMana

import com.talvalia.jiadian.entity.BaseData
import com.talvalia.jiadian.entity.LanSubDeviceDetails
import com.talvalia.jiadian.entity.RealTimeDataEntity
import com.talvalia.jiadian.net.DeviceApiManager

suspend fun fetchRealtimeData(item: LanSubDeviceDetails): BaseData<List<RealTimeDataEntity>> {
    // A null serial or id is sent as an empty string, so the request is still made.
    return DeviceApiManager.api.subDeviceRealtimeData(item.subdevSN ?: "", item.id ?: "")
}
