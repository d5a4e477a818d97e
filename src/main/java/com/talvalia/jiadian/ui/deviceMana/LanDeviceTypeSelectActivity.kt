/*
 * Lets the user pick a device type from a fixed list and opens LanDeviceConnActivity with that
 * type's code plus the license and address from the launching intent. The list is submitted when
 * the view is created, and the next button reads the selection from the adapter's current items.
 */
package com.talvalia.jiadian.ui.deviceMana

import android.content.Intent
import android.os.Bundle
import com.talvalia.jiadian.databinding.ActivityLanDeviceTypeSelectBinding
import com.talvalia.jiadian.entity.LanDeviceType
import com.talvalia.jiadian.port.IDeviceConfig
import com.talvalia.jiadian.ui.adapter.LanDeviceTypeSelectAdapter
import com.talvalia.lib.base.BaseActivity
import com.talvalia.lib.base.header.HeaderConfigurator
import com.talvalia.lib.base.header.IconType
import com.talvalia.lib.core.ext.click
import com.talvalia.lib.core.ext.toastD

class LanDeviceTypeSelectActivity : BaseActivity<ActivityLanDeviceTypeSelectBinding>() {
    /**
     * Read from the launching intent on first use; it is null when the caller left it out and is
     * forwarded unchanged.
     */
    private val license by lazy {
        intent.getStringExtra("license")
    }

    private val address by lazy {
        intent.getStringExtra("address")
    }

    private val adapter by lazy {
        LanDeviceTypeSelectAdapter()
    }

    override fun initHeader(config: HeaderConfigurator) {
        config.get(IconType.BACK)?.click = {
            finish()
        }
        config.get(IconType.TITLE)?.text = "设备直连"
    }

    override fun onCreateView(savedInstanceState: Bundle?) {
        binding.recyclerView.adapter = adapter

        binding.next.click {
            // If several items are selected, the first in list order wins. With none, a toast is
            // shown and nothing is opened.
            val deviceType = adapter.items.firstOrNull {
                it.isSelect
            }
            if (deviceType == null) {
                toastD("请选择设备")
                return@click
            }
            startActivity(Intent(this,LanDeviceConnActivity::class.java).apply {
                putExtra("license",license)
                putExtra("address",address)
                putExtra("deviceTypeCode",deviceType.config.deviceTypeCode())
            })
        }

        // Every known device type is offered, SECO first and selected.
        adapter.submitList(
            listOf("SECO", "AWG", "ESsocket", "HLS", "TSM", "CK2LR", "CK4LR", "DB2LAR", "DB4LAR").map {
                // The !! throws if a listed code has no config, so every code in this list must be
                // resolvable by findDeviceConfigByTypeCode.
                LanDeviceType(IDeviceConfig.findDeviceConfigByTypeCode(it)!!, it == "SECO")
            }
        )
    }


}
