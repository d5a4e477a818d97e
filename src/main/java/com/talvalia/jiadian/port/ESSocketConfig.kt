/*
 * Describes the ESsocket device type with constant answers. It is the only type here whose API is
 * ESocketApiImpl, and it reports no Ethernet, no device deletion and no sub-device add or delete,
 * while 4G, AP, Wi-Fi, switch, threshold and upgrade are enabled.
 */
package com.talvalia.jiadian.port

import com.talvalia.jiadian.R
import com.talvalia.jiadian.net.ESocketApiImpl

class ESSocketConfig : IDeviceConfig {
    override fun deviceName(): String {
        return "电力安全插座"
    }

    override fun deviceTypeCode(): String {
        // The lower-case "socket" must match the "ESsocket" key exactly, since the lookup compares
        // strings case-sensitively.
        return "ESsocket"
    }

    override fun deviceIcon(): Int {
        return R.drawable.ic_essocket
    }

    override fun createDeviceApi(baseUrl: String): ESocketApiImpl {
        return ESocketApiImpl(baseUrl)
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
        return false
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
