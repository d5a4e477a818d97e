/*
 * Describes the DB2LAR device type as a stateless set of constants: name, type code, icon and
 * capability flags. All ten feature flags return true, so this type enables every option the
 * interface asks about, and it talks to the device through AwgApiImpl.
 */
package com.talvalia.jiadian.port

import com.talvalia.jiadian.R
import com.talvalia.jiadian.net.AwgApiImpl

class DB2LARConfig : IDeviceConfig {
    override fun deviceName(): String {
        return "电力安全终端220V"
    }

    override fun deviceTypeCode(): String {
        // Matched case-sensitively against the "DB2LAR" key in findDeviceConfigByTypeCode.
        return "DB2LAR"
    }

    override fun deviceIcon(): Int {
        return R.drawable.ic_db2lar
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
