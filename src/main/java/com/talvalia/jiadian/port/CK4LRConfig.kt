/*
 * Describes the CK4LR device type; its flags and API match CK2LRConfig exactly, and only the name,
 * type code and icon differ. All answers are constants and every capability flag is true.
 */
package com.talvalia.jiadian.port

import com.talvalia.jiadian.R
import com.talvalia.jiadian.net.AwgApiImpl

class CK4LRConfig : IDeviceConfig {
    override fun deviceName(): String {
        return "二代三相空调电气采集终端"
    }

    override fun deviceTypeCode(): String {
        // Kept identical to the "CK4LR" branch of findDeviceConfigByTypeCode so the code
        // round-trips to this class.
        return "CK4LR"
    }

    override fun deviceIcon(): Int {
        return R.drawable.ic_ck4lr
    }

    override fun createDeviceApi(baseUrl: String): AwgApiImpl {
        // Returns the narrower AwgApiImpl type, which the override allows because the interface
        // declares BaseDeviceApi.
        return AwgApiImpl(baseUrl)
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
        return true
    }

    override fun supportSwitch(): Boolean {
        return true
    }

    override fun supportThreshold(): Boolean {
        return true
    }

    override fun supportUpgradable(): Boolean {
        return true
    }

    override fun supportWifi(): Boolean {
        return true
    }
}
