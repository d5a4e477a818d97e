package com.talvalia.jiadian.ui.deviceMana

import com.talvalia.jiadian.entity.LanSubDeviceDetails
import com.talvalia.jiadian.ui.adapter.RemoteControlAdapter

internal class RefreshControlLambda8(
    private val activity: LanSubDeviceListActivity,
    private val item: LanSubDeviceDetails,
    private val controlAdapter: RemoteControlAdapter
) : Function1<Any?, Unit> {
    /**
     * Same refresh as the other lambdas: argument ignored, captured serial and id used.
     */
    override fun invoke(`it`: Any?) {
        activity.refreshControlWindow(item.subdevSN, item.id, controlAdapter)
    }
}
