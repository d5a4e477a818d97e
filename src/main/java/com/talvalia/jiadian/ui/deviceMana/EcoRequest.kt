/*
 * Sends the eco flag for one sub-device as a suspendable call and returns the server reply.
 */
package com.talvalia.jiadian.ui.deviceMana

import com.chad.library.adapter4.BaseQuickAdapter
import com.talvalia.jiadian.entity.BaseData
import com.talvalia.jiadian.entity.LanSubDeviceDetails
import com.talvalia.jiadian.net.SecoApiImpl

/**
 * The position, item and flag are fixed at construction; only the id lookup happens when invoked.
 */
internal class EcoRequest(
    private val api: SecoApiImpl,
    private val adapter: BaseQuickAdapter<LanSubDeviceDetails, *>,
    private val position: Int,
    private val item: LanSubDeviceDetails,
    private val value: Boolean
) {
    suspend operator fun invoke(): BaseData<Any> {
        return api.eco(
            adapter.getItem(position)?.id ?: "",
            item.subdevSN ?: "",
            value
        )
    }
}
