/*
 * Fetches the full sub-device list from the shared API holder; it takes no input and keeps no
 * state.
 */
package com.talvalia.jiadian.ui.deviceMana

import com.talvalia.jiadian.entity.BaseData
import com.talvalia.jiadian.entity.LanSubDeviceDetails
import com.talvalia.jiadian.net.DeviceApiManager

internal class LoadDataRequest {
    suspend operator fun invoke(): BaseData<List<LanSubDeviceDetails>> {
        return DeviceApiManager.api.subDeviceList()
    }
}
