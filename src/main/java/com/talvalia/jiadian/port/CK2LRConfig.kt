/*
 * Describes the CK2LR device type with constant answers and no state, so any instance is
 * interchangeable. Every capability flag returns true, including device deletion and adding or
 * deleting sub-devices, and its network calls go through AwgApiImpl like the AWG type.
 */
package com.talvalia.jiadian.port

import com.talvalia.jiadian.R
import com.talvalia.jiadian.net.AwgApiImpl

class CK2LRConfig : IDeviceConfig {
    override fun deviceName(): String {
        return "二代两相空调电气采集终端"
    }

    override fun deviceTypeCode(): String {
        return "CK2LR"
    }

    override fun deviceIcon(): Int {
        return R.drawable.ic_ck2lr
    }

    /**
     * Builds a new AwgApiImpl on every call; nothing is cached here.
     */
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
