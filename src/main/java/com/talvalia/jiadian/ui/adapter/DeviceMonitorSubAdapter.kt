/*
 * Binds child device rows with the same fields as the parent rows, plus a switch. A switch click
 * passes the item to the onClick given in the constructor, while a tap elsewhere on the row opens
 * DeviceDetailsActivity with the item's id.
 */
package com.talvalia.jiadian.ui.adapter

import android.content.Intent
import com.talvalia.jiadian.databinding.AdapterDeviceMonitorSubBinding
import com.talvalia.jiadian.entity.DeviceEntity
import com.talvalia.jiadian.global.AppData
import com.talvalia.jiadian.port.IDeviceConfig
import com.talvalia.jiadian.ui.device.DeviceDetailsActivity
import com.talvalia.lib.core.ext.click
import com.talvalia.lib.ui.adapter.JRBindingAdapter
import com.talvalia.lib.ui.adapter.JVBHolder

class DeviceMonitorSubAdapter(private val onClick: (device: DeviceEntity) -> Unit) : JRBindingAdapter<AdapterDeviceMonitorSubBinding, DeviceEntity>() {

    override fun onBindVH(
        holder: JVBHolder<AdapterDeviceMonitorSubBinding>,
        position: Int,
        item: DeviceEntity
    ) {
        holder.binding.name.text = item.deviceName ?: item.name ?: ""
        holder.binding.sn.text = item.deviceSn ?: item.sn ?: ""
        holder.binding.model.text = item.modelName ?: ""
        holder.binding.icon.setImageResource(IDeviceConfig.findDeviceConfigByTypeCode(AppData.modelMap[item.modelName]?.typeCode)?.deviceIcon() ?: 0)
        // Only onlineStatus 1 counts as online; any other value, including null, shows as offline.
        holder.binding.networkStateView.isOnline = item.onlineStatus == 1
        holder.binding.switchView.setInterceptClick(true)
        // The switch is enabled only when controlStatus is the string "1"; "0" or null leaves it
        // disabled.
        holder.binding.switchView.isEnabled = item.controlStatus == "1"
        // The listener changes no state here; it only hands the item to onClick.
        holder.binding.switchView.setOnClickListener {
            onClick(item)
        }
        holder.itemView.click {
            context.startActivity(Intent(context, DeviceDetailsActivity::class.java).apply {
                putExtra("id", item.id)
            })
        }
    }
}
