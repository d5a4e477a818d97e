/*
 * Defines the per-device-type contract: display data, ten capability flags, an API factory and
 * sub-device screen navigation. The companion maps a type-code string to a new config instance,
 * and extending Serializable lets a config travel in an Intent extra or Bundle.
 */
package com.talvalia.jiadian.port

import android.content.Context
import android.content.Intent
import com.talvalia.jiadian.entity.LanSubDeviceDetails
import com.talvalia.jiadian.net.BaseDeviceApi
import com.talvalia.jiadian.ui.deviceMana.LanSubDeviceAddActivity
import com.talvalia.jiadian.ui.deviceMana.LanSubDeviceConfigActivity
import java.io.Serializable

interface IDeviceConfig : Serializable {

    fun deviceName(): String
    fun deviceTypeCode(): String
    fun deviceIcon(): Int

    fun support4G(): Boolean
    fun supportEth(): Boolean
    fun supportAp(): Boolean
    fun supportWifi(): Boolean
    fun supportDelete(): Boolean
    fun supportAddSubDevice(): Boolean
    fun supportDeleteSubDevice(): Boolean
    fun supportThreshold(): Boolean
    fun supportUpgradable(): Boolean

    /**
     * The only flag with a default; implementers that omit it report switch support.
     */
    fun supportSwitch(): Boolean {
        return true
    }


    fun createDeviceApi(baseUrl: String): BaseDeviceApi

    /**
     * Opens the add screen for null data, otherwise the update screen; SECOConfig overrides it to
     * open its own sub-device screen.
     */
    fun openSubDeviceAddOrEdit(context: Context, data: LanSubDeviceDetails?) {
        if (data == null) {
            context.startActivity(Intent(context, LanSubDeviceAddActivity::class.java))
        } else {
            // Passes the record under the "device" key, whereas the SECOConfig override uses
            // "data".
            context.startActivity(Intent(context, LanSubDeviceConfigActivity::class.java).putExtra("device", data))
        }
    }


    companion object {

        /**
         * Matches exact, case-sensitive codes and builds a new instance per call; null or any
         * unlisted code yields null, so callers must handle a missing config.
         */
        fun findDeviceConfigByTypeCode(deviceTypeCode: String?): IDeviceConfig? {
            return when (deviceTypeCode) {
                "AWG" -> AWGConfig()
                "ESsocket" -> ESSocketConfig()
                "HLS" -> HLSConfig()
                "TSM" -> TSMConfig()
                "SECO" -> SECOConfig()
                "CK2LR" ->CK2LRConfig()
                "CK4LR" ->CK4LRConfig()
                "DB2LAR" ->DB2LARConfig()
                "DB4LAR" ->DB4LARConfig()
                else -> null
            }
        }

    }

}
