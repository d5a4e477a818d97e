/*
 * Shows a gateway's details by fetching them once when the view is created and copying each field
 * into its view. The header's back icon finishes the activity, and the title is fixed.
 */
package com.talvalia.jiadian.ui.device

import android.os.Bundle
import com.talvalia.jiadian.databinding.ActivityGatewayDetailsBinding
import com.talvalia.jiadian.net.HttpApi
import com.talvalia.lib.base.BaseActivity
import com.talvalia.lib.base.header.HeaderConfigurator
import com.talvalia.lib.base.header.IconType
import com.talvalia.lib.net.ext.net

class GatewayDetailsActivity  : BaseActivity<ActivityGatewayDetailsBinding>() {

    /**
     * This is null when the extra is absent, and the request then sends an empty string.
     */
    private val id by lazy { intent.getStringExtra("id") }

    override fun initHeader(config: HeaderConfigurator) {
        config.get(IconType.BACK)?.click = { finish() }
        config.get(IconType.TITLE)?.text = "网关详情"
    }

    override fun onCreateView(savedInstanceState: Bundle?) {
        net {
            HttpApi.getDeviceDetails(id ?: "")
        }.onSuccess {
            // Only an onlineStatus of exactly 1 counts as online; a null response or any other
            // value shows offline.
            binding.networkStateView.isOnline = it?.onlineStatus == 1
            binding.deviceName.text = it?.deviceName ?: ""
            binding.deviceSn.text = it?.deviceSn ?: ""
            binding.deviceModel.text = it?.modelName ?: ""
            binding.deviceType.text = it?.typeName ?: ""
            // The station name and address fall back to empty text when either the response or
            // refStation is null.
            binding.stationName.text = it?.refStation?.name ?: ""
            binding.stationAddress.text = it?.refStation?.address ?: ""
            binding.registerTime.text = it?.registerTime ?: ""
            binding.ip.text = it?.ip ?: ""
        }
    }
}
