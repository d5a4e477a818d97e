/*
 * Shows a LAN sub-device's name, serial and address from the launching intent, lets the user edit
 * them, and sends the edited values through DeviceApiManager's updateSubDevice, closing the screen
 * once that request succeeds.
 */
package com.talvalia.jiadian.ui.deviceMana

import android.content.Intent
import android.os.Bundle
import com.talvalia.jiadian.databinding.ActivityLanSubDeviceConfigBinding
import com.talvalia.jiadian.entity.LanSubDevice
import com.talvalia.jiadian.entity.LanSubDeviceDetails
import com.talvalia.jiadian.net.DeviceApiManager
import com.talvalia.lib.base.BaseActivity
import com.talvalia.lib.base.header.HeaderConfigurator
import com.talvalia.lib.base.header.IconType
import com.talvalia.lib.core.ext.click
import com.talvalia.lib.net.ext.net

/**
 * 更新局域网子设备界面
 */
class LanSubDeviceConfigActivity : BaseActivity<ActivityLanSubDeviceConfigBinding>() {
    /**
     * Read lazily on first use in onCreateView; it is null when the intent has no "device" extra,
     * which the null-safe reads below allow for.
     */
    private val device by lazy {
        intent.getParcelableExtra<LanSubDeviceDetails>("device")
    }


    override fun initHeader(config: HeaderConfigurator) {
        config.get(IconType.BACK)?.click = {
            finish()
        }
        config.get(IconType.TITLE)?.text = "更新子设备"
    }

    override fun onCreateView(savedInstanceState: Bundle?) {
        with(binding) {

            // Falls back to the serial when the device has no name.
            deviceName.text(device?.deviceName ?: device?.subdevSN)
            deviceSn.text(device?.subdevSN)
            deviceAddress.text(device?.addr)

            save.click {
                val name = deviceName.text()
                val sn = deviceSn.text()
                // A value that isn't an integer, such as "12a" or blank, becomes null and is sent
                // as null.
                val address = deviceAddress.text().toIntOrNull()

                net {
                    DeviceApiManager.api.updateSubDevice(
                        LanSubDevice(
                            name,
                            sn,
                            1,
                            address
                        )
                    )
                }.onSuccess { _: Any? -> // a write reply has no data, so the callback gets null
                    finish()
                }

            }

            reset.click {
                finish()
                // The new intent carries no "device" extra, so the restarted screen's device is
                // null.
                startActivity(Intent(this@LanSubDeviceConfigActivity,LanSubDeviceConfigActivity::class.java))
            }
        }
    }
}
