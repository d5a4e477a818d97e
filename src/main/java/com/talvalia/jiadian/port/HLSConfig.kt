/*
 * Describes the HLS device type as constants. It allows adding and deleting sub-devices but not
 * deleting the device itself, and reports no switch and no upgrade support; the other flags are
 * true and calls go through AwgApiImpl.
 */
package com.talvalia.jiadian.port

import com.talvalia.jiadian.R
import com.talvalia.jiadian.net.AwgApiImpl

class HLSConfig : IDeviceConfig {
    override fun deviceName(): String {
        return "人体活动传感器"
    }

    override fun deviceTypeCode(): String {
        return "HLS"
    }

    override fun deviceIcon(): Int {
        return R.drawable.ic_hls
    }

    override fun createDeviceApi(baseUrl: String): AwgApiImpl {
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
        return false
    }

    override fun supportDeleteSubDevice(): Boolean {
        return true
    }

    override fun supportEth(): Boolean {
        return true
    }

    override fun supportSwitch(): Boolean {
        // Overrides the interface default of true; without this override the type would report
        // switch support.
        return false
    }

    override fun supportThreshold(): Boolean {
        return true
    }

    override fun supportUpgradable(): Boolean {
        return false
    }

    override fun supportWifi(): Boolean {
        return true
    }
}
