package com.talvalia.jiadian.ui.adapter

import android.view.View
import com.talvalia.jiadian.databinding.AdapterLanSubDeviceListBinding
import com.talvalia.jiadian.entity.LanSubDeviceDetails
import com.talvalia.jiadian.global.AppData
import com.talvalia.jiadian.port.HLSConfig
import com.talvalia.jiadian.port.TSMConfig
import com.talvalia.lib.ui.adapter.JRBindingAdapter
import com.talvalia.lib.ui.adapter.JVBHolder

class LanSubDeviceListAdapter(
) : JRBindingAdapter<AdapterLanSubDeviceListBinding, LanSubDeviceDetails>() {

    /**
     * When deviceTypeEnum is null, threshold, upgrade and delete are hidden but control is shown,
     * because only TSM and HLS types hide control.
     */
    override fun onBindVH(
        holder: JVBHolder<AdapterLanSubDeviceListBinding>, position: Int, item: LanSubDeviceDetails
    ) {
        // Falls back to the serial number when there is no device name, then to an empty string.
        holder.binding.name.text = (item.deviceName ?: item.subdevSN ?: "")
        holder.binding.sn.text = item.subdevSN ?: ""
        holder.binding.address485.text = item.addr ?: ""
        holder.binding.model.text = item.subdevMod ?: ""
        holder.binding.type.text = item.subdevType ?: ""
        holder.binding.maVersion.text = item.MAVer ?: ""
        holder.binding.coVersion.text = item.COVer ?: ""

        // The connected LAN gateway, whose support the threshold and delete rules ask too
        val globalDevice = AppData.lanDeviceLiveData.value
        // 电流阈值: shown only when the connected gateway supports thresholds as well
        holder.binding.threshold.visibility =
            if (item.deviceTypeEnum?.supportThreshold() == true &&
                globalDevice?.getDeviceTypeEnum()?.supportThreshold() == true
            ) View.VISIBLE else View.GONE
        // 固件升级
        holder.binding.upgrade.visibility =
            if (item.deviceTypeEnum?.supportUpgradable() == true) View.VISIBLE else View.GONE
        // 删除子设备
        holder.binding.delete.visibility =
            if (item.deviceTypeEnum?.supportDeleteSubDevice() == true) View.VISIBLE else View.GONE
        // 控制设备
        holder.binding.control.visibility =
            if (item.deviceTypeEnum is TSMConfig || item.deviceTypeEnum is HLSConfig) View.GONE else View.VISIBLE

        // 是否有权限删除子设备
        // This runs after the per-item delete rule, so the delete button's final state depends
        // only on the LAN device held in AppData.
        val isHasDelete = globalDevice?.getDeviceTypeEnum()?.supportDeleteSubDevice() == true
        holder.binding.delete.visibility = if (isHasDelete) View.VISIBLE else View.GONE
    }
}
