/*
 * Describes the AWG device type as a fixed, stateless set of answers: a display name, the type
 * code, an icon resource and capability flags. Every feature flag is true except deleting the
 * device and adding or deleting sub-devices.
 */
package com.talvalia.jiadian.port

import com.talvalia.jiadian.R
import com.talvalia.jiadian.net.AwgApiImpl

class AWGConfig : IDeviceConfig {
    override fun deviceName(): String {
        return "电力网关"
    }

    override fun deviceTypeCode(): String {
        // Must equal the "AWG" key in IDeviceConfig.findDeviceConfigByTypeCode, or a lookup by
        // this code will not return this class.
        return "AWG"
    }

    override fun deviceIcon(): Int {
        return R.drawable.ic_awg
    }

    override fun createDeviceApi(baseUrl: String): AwgApiImpl {
        return AwgApiImpl(baseUrl)
    }

    override fun support4G(): Boolean {
        return true
    }

    override fun supportAddSubDevice(): Boolean {
        return false
    }

    override fun supportAp(): Boolean {
        return true
    }

    override fun supportDelete(): Boolean {
        return false
    }

    override fun supportDeleteSubDevice(): Boolean {
        return false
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
