package com.talvalia.jiadian.ui.deviceMana

import com.talvalia.jiadian.entity.LanSubDeviceDetails
import com.talvalia.jiadian.ui.adapter.RemoteControlAdapter

internal class RefreshControlLambda(
    private val activity: LanSubDeviceListActivity,
    private val item: LanSubDeviceDetails,
    private val controlAdapter: RemoteControlAdapter
) : Function1<Any?, Unit> {
    /**
     * The reply is ignored; only the captured item's serial and id drive the refresh.
     */
    override fun invoke(reply: Any?) {
        activity.refreshControlWindow(item.subdevSN, item.id, controlAdapter)
    }
}
