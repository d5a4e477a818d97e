/*
 * Sends the delete request for the sub-device at a given adapter position and returns the server
 * reply unchanged.
 */
package com.talvalia.jiadian.ui.deviceMana

import com.chad.library.adapter4.BaseQuickAdapter
import com.talvalia.jiadian.entity.BaseData
import com.talvalia.jiadian.entity.LanSubDeviceDetails
import com.talvalia.jiadian.net.DeviceApiManager

suspend fun deleteSubDevice(adapter: BaseQuickAdapter<LanSubDeviceDetails, *>, position: Int): BaseData<Any> {
    // If no item exists at the position, both arguments become empty strings.
    return DeviceApiManager.api.deleteSubDevice(
        adapter.getItem(position)?.subdevSN ?: "",
        adapter.getItem(position)?.id ?: ""
    )

}
