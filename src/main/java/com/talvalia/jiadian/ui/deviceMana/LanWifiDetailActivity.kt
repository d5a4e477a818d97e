/*
 * Loads the device's station and access-point Wi-Fi settings into editable fields and writes them
 * back through DeviceApiManager. The fields are filled only if the load succeeds. Each save button
 * sends its own write, then shows a toast and closes the screen. The reset buttons restart the
 * screen, which triggers a fresh load.
 */
package com.talvalia.jiadian.ui.deviceMana

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.talvalia.jiadian.databinding.ActivityLanWifiDetailBinding
import com.talvalia.jiadian.entity.LanSTAInfo
import com.talvalia.jiadian.ext.toInt
import com.talvalia.jiadian.net.DeviceApiManager
import com.talvalia.lib.base.BaseActivity
import com.talvalia.lib.base.header.HeaderConfigurator
import com.talvalia.lib.base.header.IconType
import com.talvalia.lib.core.ext.click
import com.talvalia.lib.core.ext.delayLaunch
import com.talvalia.lib.core.ext.toastTip
import com.talvalia.lib.core.ui.JToast
import com.talvalia.lib.net.ext.net

class LanWifiDetailActivity : BaseActivity<ActivityLanWifiDetailBinding>() {
    override fun initHeader(config: HeaderConfigurator) {
        config.get(IconType.BACK)?.click = {
            finish()
        }
        config.get(IconType.TITLE)?.text = "设备信息"
    }

    override fun onCreateView(savedInstanceState: Bundle?) {
        net { DeviceApiManager.api.getWifiInfo() }.onSuccess {
            // A STAState of 1 enables the switch; any other value, or a null reply, disables it.
            // Save later sends this enabled state back through toInt.
            binding.switchView.isEnabled = it?.STAState == 1
            binding.ssid.text(it?.STASSID )
            binding.password.text(it?.STAPass )
            binding.apPassword.text(it?.APPass)
        }
        binding.save.click {
            // The switch, SSID and password are read when the button is clicked, so the request
            // carries the current edits.
            net { DeviceApiManager.api.writeSTA(LanSTAInfo(binding.switchView.isEnabled.toInt(),binding.ssid.text(),binding.password.text())) }.onSuccess { _: Any? -> // a write reply has no data, so the callback gets null
                toastTip(JToast.Type.SUCCESS,"已修改")
                // The screen closes after a 500 ms delay, launched on lifecycleScope, whose
                // coroutines are cancelled if the activity is destroyed first.
                lifecycleScope.delayLaunch(500){
                    finish()
                }
            }
        }
        binding.apSave.click {
            // Only the access-point password is sent, as a one-entry map under the key APPass.
            net { DeviceApiManager.api.writeAPPassword(mapOf("APPass" to binding.apPassword.text())) }.onSuccess { _: Any? -> // a write reply has no data, so the callback gets null
                toastTip(JToast.Type.SUCCESS,"已修改")
                lifecycleScope.delayLaunch(500){
                    finish()
                }
            }
        }

        // Reset discards edits by reopening this screen
        binding.reset.click {
            finish()
            startActivity(Intent(this, LanWifiDetailActivity::class.java))
        }

        binding.apReset.click {
            // This restarts the whole screen, so it also discards unsaved station edits.
            finish()
            startActivity(Intent(this, LanWifiDetailActivity::class.java))
        }
    }

}
