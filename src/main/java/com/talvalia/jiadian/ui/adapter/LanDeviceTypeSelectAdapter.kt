/*
 * Single-choice list of LAN device types, in which each item's isSelect flag drives its checkbox.
 * Tapping a row moves the selection to it.
 */
package com.talvalia.jiadian.ui.adapter

import com.talvalia.jiadian.databinding.AdapterLanDeviceTypeSelectBinding
import com.talvalia.jiadian.entity.LanDeviceType
import com.talvalia.lib.core.ext.click
import com.talvalia.lib.ui.adapter.JRBindingAdapter
import com.talvalia.lib.ui.adapter.JVBHolder

class LanDeviceTypeSelectAdapter : JRBindingAdapter<AdapterLanDeviceTypeSelectBinding, LanDeviceType>() {
    override fun onBindVH(
        holder: JVBHolder<AdapterLanDeviceTypeSelectBinding>,
        position: Int,
        item: LanDeviceType
    ) {
        holder.binding.name.text = item.config.deviceName()
        holder.binding.icon.setImageResource(item.config.deviceIcon())
        holder.binding.checkbox.isSelected = item.isSelect
        holder.itemView.click {
            // For example, if row 2 is selected and row 5 is tapped, row 2 is cleared and redrawn,
            // then row 5 is set and redrawn. Tapping the row that is already selected clears and
            // sets it again, so it stays selected.
            val index = items.indexOfFirst { it.isSelect }
            if (index != -1){
                items[index].isSelect = false
                notifyItemChanged(index)
            }
            item.isSelect = true
            notifyItemChanged(position)
        }
    }
}
