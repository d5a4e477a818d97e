/*
 * Sends a switch-type flag for the sub-device at a list position, using the shared API holder
 * rather than an injected client.
 */
package com.talvalia.jiadian.ui.deviceMana

import com.chad.library.adapter4.BaseQuickAdapter
import com.talvalia.jiadian.entity.BaseData
import com.talvalia.jiadian.entity.LanSubDeviceDetails
import com.talvalia.jiadian.net.DeviceApiManager

internal class SwitchTypeRequest(
    private val adapter: BaseQuickAdapter<LanSubDeviceDetails, *>,
    private val position: Int,
    private val value: Boolean
) {
    suspend operator fun invoke(): BaseData<Any> {
        // Both the id and the serial come from the adapter row when invoked.
        return DeviceApiManager.api.swiType(
            adapter.getItem(position)?.id ?: "",
            adapter.getItem(position)?.subdevSN ?: "",
            value
        )
    }
}
