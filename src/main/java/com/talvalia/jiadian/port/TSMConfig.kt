/*
 * Describes the TSM device type as constants. Its flags match HLSConfig except that threshold
 * support is also false: sub-devices can be added and deleted, the device itself cannot be
 * deleted, and switch, threshold and upgrade are all off.
 */
package com.talvalia.jiadian.port

import com.talvalia.jiadian.R
import com.talvalia.jiadian.net.AwgApiImpl

class TSMConfig : IDeviceConfig {
    override fun deviceName(): String {
        return "温度传感器"
    }

    override fun deviceTypeCode(): String {
        return "TSM"
    }

    override fun deviceIcon(): Int {
        return R.drawable.ic_tsm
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
        // Needed because supportSwitch defaults to true in IDeviceConfig.
        return false
    }

    override fun supportThreshold(): Boolean {
        return false
    }

    override fun supportUpgradable(): Boolean {
        return false
    }

    override fun supportWifi(): Boolean {
        return true
    }
}
