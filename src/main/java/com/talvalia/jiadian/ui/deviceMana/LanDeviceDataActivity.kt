/*
 * Shows a sub-device's realtime data in a list. When the screen is created, it asks the shared
 * DeviceApiManager.api for the data of the sn and id passed in, then hands the result to the
 * adapter. The API must already have been set, as the LAN connection screen does.
 */
package com.talvalia.jiadian.ui.deviceMana

import android.os.Bundle
import com.talvalia.jiadian.databinding.ActivityLanDeviceDataBinding
import com.talvalia.jiadian.net.DeviceApiManager
import com.talvalia.jiadian.ui.adapter.LanDeviceDataAdapter
import com.talvalia.lib.base.BaseActivity
import com.talvalia.lib.base.header.HeaderConfigurator
import com.talvalia.lib.base.header.IconType
import com.talvalia.lib.net.ext.net

class LanDeviceDataActivity : BaseActivity<ActivityLanDeviceDataBinding>() {

    /**
     * A missing extra becomes an empty string, which is still sent with the request.
     */
    private val sn by lazy { intent.getStringExtra("sn") ?: "" }
    private val id by lazy { intent.getStringExtra("id") ?: "" }
    private val adapter by lazy { LanDeviceDataAdapter() }

    override fun initHeader(config: HeaderConfigurator) {
        config.get(IconType.BACK)?.click = { finish() }
        config.get(IconType.TITLE)?.text = "实时数据"
    }

    override fun onCreateView(savedInstanceState: Bundle?) {
        binding.recyclerView.adapter = adapter

        net {
            DeviceApiManager.api.subDeviceRealtimeData(sn, id)
        }.onSuccess {
            // Only success is handled, so on failure or error the list stays empty and no message
            // is shown.
            adapter.submitList(it)
        }
    }
}
