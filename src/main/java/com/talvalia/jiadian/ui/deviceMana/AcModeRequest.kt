/*
 * Sends one air-conditioner mode change as a suspendable call and returns the server reply
 * unchanged.
 */
package com.talvalia.jiadian.ui.deviceMana

import com.chad.library.adapter4.BaseQuickAdapter
import com.talvalia.jiadian.entity.BaseData
import com.talvalia.jiadian.entity.LanSubDeviceDetails
import com.talvalia.jiadian.net.SecoApiImpl

internal class AcModeRequest(
    private val api: SecoApiImpl,
    private val adapter: BaseQuickAdapter<LanSubDeviceDetails, *>,
    private val position: Int,
    private val item: LanSubDeviceDetails,
    private val acSwitch: Boolean
) {
    suspend operator fun invoke(): BaseData<Any> {
        // The id is looked up in the adapter when invoked, while the serial comes from the item
        // captured at construction; either null becomes an empty string.
        return api.acMode(
            adapter.getItem(position)?.id ?: "",
            item.subdevSN ?: "",
            acSwitch
        )
    }
}
