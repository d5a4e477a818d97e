/*
 * Loads a device's wired network settings through DeviceApiManager.api.getETH() into one switch
 * and three text fields, and the save button sends those same views back as a LanETH through
 * writeETH. A successful write shows a toast and then closes the screen.
 */
package com.talvalia.jiadian.ui.deviceMana

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.talvalia.jiadian.databinding.ActivityLanEthDetailBinding
import com.talvalia.jiadian.entity.LanETH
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

class LanEthDetailActivity : BaseActivity<ActivityLanEthDetailBinding>() {
    override fun initHeader(config: HeaderConfigurator) {
        config.get(IconType.BACK)?.click = { finish() }
        config.get(IconType.TITLE)?.text = "设备信息"
    }

    override fun onCreateView(savedInstanceState: Bundle?) {
        net {
            DeviceApiManager.api.getETH()
        }.onSuccess { eth ->
            val enable = (eth?.netDHCP != null && eth.netDHCP == 1)
            binding.switchView.isEnabled = enable
            binding.ip.text(eth?.IP)
            binding.dns.text(eth?.netmask)
            binding.address.text(eth?.gateway)
        }
        binding.save.click {
            // The switch's enabled state, not a checked state, is sent after toInt, matching what
            // onSuccess above set from netDHCP.
            val enabled = binding.switchView.isEnabled.toInt()
            val ip = binding.ip.text()
            val netmask = binding.dns.text()
            val gateway = binding.address.text()
            net {
                DeviceApiManager.api.writeETH(LanETH(enabled, ip, netmask, gateway))
            }.onSuccess { _: Any? -> // a write reply has no data, so the callback gets null
                toastTip(JToast.Type.SUCCESS, "已修改")
                // Closing waits 500 in lifecycleScope after the toast rather than happening at
                // once.
                lifecycleScope.delayLaunch(500) {
                    finish()
                }
            }
        }
        // Discards edits by restarting the screen with freshly loaded values
        binding.reset.click {
            finish()
            startActivity(Intent(this@LanEthDetailActivity, LanEthDetailActivity::class.java))
        }
    }
}
