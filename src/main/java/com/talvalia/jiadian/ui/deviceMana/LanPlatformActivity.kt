/*
 * Shows a device's connection fields as an editable form and writes them back. On create, loadData
 * fetches the connection info and submits form rows to the adapter. Save copies the on-screen row
 * contents into those rows, posts them as a key-to-value map, and closes the screen after success.
 * Reset reopens the screen so it loads again.
 */
package com.talvalia.jiadian.ui.deviceMana

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.talvalia.jiadian.R
import com.talvalia.jiadian.databinding.ActivityLanPlatformBinding
import com.talvalia.jiadian.entity.FormItemEntity
import com.talvalia.jiadian.global.AppData
import com.talvalia.jiadian.net.DeviceApiManager
import com.talvalia.jiadian.port.AWGConfig
import com.talvalia.jiadian.ui.adapter.PlatformEditorAdapter
import com.talvalia.jiadian.ui.widget.ItemView
import com.talvalia.lib.base.BaseActivity
import com.talvalia.lib.base.header.HeaderConfigurator
import com.talvalia.lib.base.header.IconType
import com.talvalia.lib.core.ext.click
import com.talvalia.lib.core.ext.delayLaunch
import com.talvalia.lib.core.ext.toastTip
import com.talvalia.lib.core.ui.JToast
import com.talvalia.lib.net.ext.net

class LanPlatformActivity : BaseActivity<ActivityLanPlatformBinding>() {

    private val adapter by lazy { PlatformEditorAdapter() }

    override fun initHeader(config: HeaderConfigurator) {
        config.get(IconType.BACK)?.click = { finish() }
        config.get(IconType.TITLE)?.text = "平台信息"
    }

    override fun onCreateView(savedInstanceState: Bundle?) {

        binding.recyclerView.adapter = adapter

        binding.save.click {
            // 保存逻辑
            adapter.items.forEachIndexed { index, item ->
                val holder =
                    binding.recyclerView.findViewHolderForAdapterPosition(index)
                // findViewHolderForAdapterPosition returns null for rows that are not currently
                // laid out; those items keep the loaded value.
                item.value =
                    holder?.itemView?.findViewById<ItemView>(R.id.itemView)?.content ?: item.value
            }
            net {
                // associateBy keys each row by its key, keeping the last row if two share one, and
                // mapValues turns that into key to value, such as licence to the licence string.
                DeviceApiManager.api.writeConnectionInfo(adapter.items.associateBy { it.key }
                    .mapValues { it.value.value })
            }.onSuccess { _: Any? -> // a write reply has no data, so the callback gets null
                toastTip(JToast.Type.SUCCESS, "已修改")
                // finish is scheduled in lifecycleScope, 500 ms after the success toast is shown.
                lifecycleScope.delayLaunch(500L) {
                    finish()
                }
            }
        }

        // Finishing and starting a new instance drops any unsaved edits, and the new instance
        // fetches the data again.
        binding.reset.click {
            finish()
            // 重置逻辑
            startActivity(Intent(this, LanPlatformActivity::class.java))
        }

        loadData()
    }

    private fun loadData() {
        net {
            DeviceApiManager.api.getConnectionInfo()
        }.onSuccess {
            val items =
                if (AppData.lanDeviceLiveData.value?.getDeviceTypeEnum() is AWGConfig) {
                    listOf(
                        FormItemEntity("设备授权码", "licence", it?.licence),
                        FormItemEntity("设备序列号", "common_licence", it?.common_licence),
                        FormItemEntity("设备授权码", "activation_code", it?.activation_code),
                        FormItemEntity("子设备编码", "subdev_code", it?.subdev_code),
                        FormItemEntity("网关编码", "gw_code", it?.gw_code),
                    )
                } else {
                    listOf(
                        FormItemEntity("设备地址", "addr", it?.addr),
                        FormItemEntity("设备授权码", "licence", it?.licence),
                    )
                }
            adapter.submitList(items)
        }
    }

}
