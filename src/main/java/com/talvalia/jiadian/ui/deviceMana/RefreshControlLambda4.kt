package com.talvalia.jiadian.ui.deviceMana

import com.talvalia.jiadian.entity.LanSubDeviceDetails
import com.talvalia.jiadian.ui.adapter.RemoteControlAdapter

internal class RefreshControlLambda4(
    private val activity: LanSubDeviceListActivity,
    private val item: LanSubDeviceDetails,
    private val controlAdapter: RemoteControlAdapter
) : Function1<Any?, Unit> {
    /**
     * Ignores its argument and refreshes the control window using the captured item's serial and
     * id.
     */
    override fun invoke(`it`: Any?) {
        activity.refreshControlWindow(item.subdevSN, item.id, controlAdapter)
    }
}
