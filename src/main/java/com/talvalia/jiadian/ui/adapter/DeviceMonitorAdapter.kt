/*
 * Binds top-level monitored devices with name, serial, model, icon and online state, and nests
 * each one's children in a DeviceMonitorSubAdapter. The onClick callback is passed down to that
 * child adapter, which fires it from a child's switch. Tapping a parent row opens
 * GatewayDetailsActivity with the item's id.
 */
package com.talvalia.jiadian.ui.adapter

import android.content.Intent
import com.talvalia.jiadian.databinding.AdapterDeviceMonitorBinding
import com.talvalia.jiadian.entity.DeviceEntity
import com.talvalia.jiadian.global.AppData
import com.talvalia.jiadian.port.IDeviceConfig
import com.talvalia.jiadian.ui.device.GatewayDetailsActivity
import com.talvalia.lib.ui.adapter.JRBindingAdapter
import com.talvalia.lib.ui.adapter.JVBHolder

class DeviceMonitorAdapter : JRBindingAdapter<AdapterDeviceMonitorBinding, DeviceEntity>() {

    /**
     * This does nothing by default; set it before rows bind, because each bind captures its
     * current value into the new sub adapter.
     */
    var onClick: (device: DeviceEntity) -> Unit = {}

    override fun onBindVH(
        holder: JVBHolder<AdapterDeviceMonitorBinding>,
        position: Int,
        item: DeviceEntity
    ) {
        holder.binding.name.text = item.deviceName ?: item.name ?: ""
        holder.binding.sn.text = item.deviceSn ?: item.sn ?: ""
        holder.binding.model.text = item.modelName ?: ""
        // The model name looks up a model in AppData.modelMap, and its typeCode picks a device
        // config; if any step is missing, resource 0 is used.
        holder.binding.icon.setImageResource(IDeviceConfig.findDeviceConfigByTypeCode(AppData.modelMap[item.modelName]?.typeCode)?.deviceIcon() ?: 0)
        holder.binding.networkStateView.isOnline = item.onlineStatus == 1
        // A fresh sub adapter is made on every bind, so each child list gets the onClick value
        // current at that moment.
        holder.binding.subDeviceRecyclerView.adapter = DeviceMonitorSubAdapter(onClick)
        (holder.binding.subDeviceRecyclerView.adapter as DeviceMonitorSubAdapter).submitList(item.childList)
        holder.itemView.setOnClickListener {
            context.startActivity(Intent(context, GatewayDetailsActivity::class.java).apply {
                putExtra("id", item.id)
            })
        }
    }
}
