/*
 * Calls the API's temp endpoint for one sub-device with only its id and serial, and no flag, then
 * returns the reply.
 */
package com.talvalia.jiadian.ui.deviceMana

import com.chad.library.adapter4.BaseQuickAdapter
import com.talvalia.jiadian.entity.BaseData
import com.talvalia.jiadian.entity.LanSubDeviceDetails
import com.talvalia.jiadian.net.SecoApiImpl

internal class TempRequest(
    private val api: SecoApiImpl,
    private val adapter: BaseQuickAdapter<LanSubDeviceDetails, *>,
    private val position: Int,
    private val item: LanSubDeviceDetails
) {
    suspend operator fun invoke(): BaseData<Any> {
        // A null adapter row or a null serial is sent as an empty string.
        return api.temp(
            adapter.getItem(position)?.id ?: "",
            item.subdevSN ?: ""
        )
    }
}
