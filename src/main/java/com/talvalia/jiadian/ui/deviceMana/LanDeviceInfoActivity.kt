/*
 * Shows a device's connection and cellular module details on a read-only screen. Two requests are
 * made when the view is created: device details fill the 4G and Wi-Fi status labels, and the 4G
 * query fills the model, IMEI, IMSI, APN, RSSI, LBS and IP fields. Each request writes only its
 * own views, so neither depends on the other's result or order.
 */
package com.talvalia.jiadian.ui.deviceMana

import android.os.Bundle
import com.talvalia.jiadian.databinding.ActivityLanDeviceInfoBinding
import com.talvalia.jiadian.net.DeviceApiManager
import com.talvalia.lib.base.BaseActivity
import com.talvalia.lib.base.header.HeaderConfigurator
import com.talvalia.lib.base.header.IconType
import com.talvalia.lib.net.ext.net

class LanDeviceInfoActivity : BaseActivity<ActivityLanDeviceInfoBinding>() {
    override fun initHeader(config: HeaderConfigurator) {
        config.get(IconType.BACK)?.click = {
            finish()
        }
        config.get(IconType.TITLE)?.text = "设备信息"
    }

    override fun onCreateView(savedInstanceState: Bundle?) {
        net {
            DeviceApiManager.api.deviceDetails()
        }.onSuccess {
            // A null response shows "-" in both status labels, as does a null state name.
            binding.connStatus.text = it?.get4GStateName() ?: "-"
            binding.wifiStatus.text = it?.getWifiStateName() ?: "-"
        }
        net {
            DeviceApiManager.api.get4G()
        }.onSuccess {
            binding.modelNo.text = it?.model ?: "-"
            binding.imei.text = it?.IMEI ?: "-"
            binding.imsi.text = it?.IMSI ?: "-"
            binding.apn.text = it?.APN ?: "-"
            binding.rssi.text = it?.RSSI ?: "-"
            binding.LBS.text = it?.LBS ?: "-"
            binding.ip.text = it?.IP ?: "-"
        }
    }
}
