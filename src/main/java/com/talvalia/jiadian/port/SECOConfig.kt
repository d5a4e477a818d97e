/*
 * Describes the SECO device type: constant flags, a SecoApiImpl factory and its own sub-device
 * navigation. It allows device and sub-device deletion, adding sub-devices, 4G, AP, switch and
 * upgrade, but reports no Ethernet, Wi-Fi or threshold support.
 */
package com.talvalia.jiadian.port

import android.content.Context
import android.content.Intent
import com.talvalia.jiadian.R
import com.talvalia.jiadian.entity.LanSubDeviceDetails
import com.talvalia.jiadian.net.SecoApiImpl
import com.talvalia.jiadian.ui.deviceMana.LanSecoSubDeviceAddActivity

class SECOConfig : IDeviceConfig {
    override fun deviceName(): String {
        return "空调节能智能网关"
    }

    override fun deviceTypeCode(): String {
        return "SECO"
    }

    override fun deviceIcon(): Int {
        return R.drawable.ic_seco
    }

    /**
     * Unlike the default, add and edit both open LanSecoSubDeviceAddActivity, and the record goes
     * under "data" rather than the default "device" key.
     */
    override fun openSubDeviceAddOrEdit(context: Context, data: LanSubDeviceDetails?) {
        val intent = Intent(context, LanSecoSubDeviceAddActivity::class.java)
        // A null data stays null, so the activity receives a null "data" extra.
        intent.putExtra("data", data)
        context.startActivity(intent)
    }

    /**
     * The only config here returning SecoApiImpl; each call makes a new one for baseUrl.
     */
    override fun createDeviceApi(baseUrl: String): SecoApiImpl {
        return SecoApiImpl(baseUrl)
    }

    override fun support4G(): Boolean {
        return true
    }

    override fun supportAddSubDevice(): Boolean {
        return true
    }

    override fun supportAp(): Boolean {
        return true
    }

    override fun supportDelete(): Boolean {
        return true
    }

    override fun supportDeleteSubDevice(): Boolean {
        return true
    }

    override fun supportEth(): Boolean {
        return false
    }

    override fun supportSwitch(): Boolean {
        // Explicit true, the same as the interface default.
        return true
    }

    override fun supportThreshold(): Boolean {
        return false
    }

    override fun supportUpgradable(): Boolean {
        return true
    }

    override fun supportWifi(): Boolean {
        return false
    }
}
