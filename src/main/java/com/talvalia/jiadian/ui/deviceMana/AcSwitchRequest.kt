/*
 * Sends the boolean switch value for one sub-device through the injected API and returns its
 * reply.
 */
package com.talvalia.jiadian.ui.deviceMana

import com.chad.library.adapter4.BaseQuickAdapter
import com.talvalia.jiadian.entity.BaseData
import com.talvalia.jiadian.entity.LanSubDeviceDetails
import com.talvalia.jiadian.net.SecoApiImpl

internal class AcSwitchRequest(
    private val api: SecoApiImpl,
    private val adapter: BaseQuickAdapter<LanSubDeviceDetails, *>,
    private val position: Int,
    private val item: LanSubDeviceDetails,
    private val value: Boolean
) {
    suspend operator fun invoke(): BaseData<Any> {
        // If getItem returns null for this position, an empty id is sent; the serial always comes
        // from the captured item.
        return api.acSwitch(
            adapter.getItem(position)?.id ?: "",
            item.subdevSN ?: "",
            value
        )
    }
}
