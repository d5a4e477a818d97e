/*
 * Binds each DeviceFileEntity to one row. The title is used as given, a null name or md5 is shown
 * as empty text, and dsize is rendered with toString, so no unit or formatting is added.
 */
package com.talvalia.jiadian.ui.adapter

import com.talvalia.jiadian.databinding.AdapterDeviceFileBinding
import com.talvalia.jiadian.entity.DeviceFileEntity
import com.talvalia.lib.ui.adapter.JRBindingAdapter
import com.talvalia.lib.ui.adapter.JVBHolder

/**
 * 设备档案
 */
class DeviceFileAdapter
    : JRBindingAdapter<AdapterDeviceFileBinding, DeviceFileEntity>() {
    override fun onBindVH(holder: JVBHolder<AdapterDeviceFileBinding>, position: Int, item: DeviceFileEntity) {
        holder.binding.title.setText(item.title)
        holder.binding.name.setText(item.name ?: "")
        holder.binding.md5.setText(item.md5 ?: "")
        holder.binding.size.setText(item.dsize.toString())
    }
}
