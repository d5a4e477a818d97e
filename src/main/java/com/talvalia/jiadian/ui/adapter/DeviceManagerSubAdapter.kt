/*
 * Binds a device tree in which each row holds a nested list driven by another instance of this
 * same adapter, fed with the item's childList, so children can nest to any depth. Tapping any row,
 * at any level, opens LanDeviceTypeSelectActivity with that device's license and AppCache.host as
 * extras.
 */
package com.talvalia.jiadian.ui.adapter

import android.content.Intent
import android.view.View
import com.talvalia.jiadian.R
import com.talvalia.jiadian.databinding.AdapterDeviceManagerSubBinding
import com.talvalia.jiadian.entity.DeviceEntity
import com.talvalia.jiadian.global.AppCache
import com.talvalia.jiadian.ui.deviceMana.LanDeviceTypeSelectActivity
import com.talvalia.lib.core.ext.click
import com.talvalia.lib.ui.adapter.JRBindingAdapter
import com.talvalia.lib.ui.adapter.JVBHolder

class DeviceManagerSubAdapter : JRBindingAdapter<AdapterDeviceManagerSubBinding, DeviceEntity>() {
    override fun onBindVH(
        holder: JVBHolder<AdapterDeviceManagerSubBinding>,
        position: Int,
        item: DeviceEntity
    ) {
        holder.binding.name.text = item.deviceName ?: item.name ?: ""
        // The group is shown only for type "1" devices that are not registered; a type "2" device
        // hides it either way.
        holder.binding.group.visibility = if (item.deviceType == "1" && !item.isRegister) View.VISIBLE else View.GONE
        holder.binding.icon.setImageResource(if (item.deviceType == "1") R.drawable.ic_type1 else R.drawable.ic_type2)
        // The nested adapter is made once per holder and kept across rebinds, so a recycled view
        // reuses it and only gets a new list.
        if (holder.binding.subDeviceRecyclerView.adapter == null){
            holder.binding.subDeviceRecyclerView.adapter = DeviceManagerSubAdapter()
        }
        (holder.binding.subDeviceRecyclerView.adapter as DeviceManagerSubAdapter).submitList(item.childList)
        holder.itemView.click {
            context.startActivity(Intent(context, LanDeviceTypeSelectActivity::class.java).apply {
                putExtra("license", item.license)
                putExtra("address", AppCache.host)
            })
        }
    }
}
