/*
 * Lists device categories as single-choice rows of icon and label; a tap clears the currently
 * selected row, marks the tapped one and reports it through onSelected, so at most one item keeps
 * select set if the list starts that way.
 */
package com.talvalia.jiadian.ui.adapter

import com.talvalia.jiadian.R
import com.talvalia.jiadian.databinding.AdapterMainDeviceTypeBinding
import com.talvalia.jiadian.entity.DeviceType
import com.talvalia.lib.core.ext.click
import com.talvalia.lib.core.ext.dispatchSelected
import com.talvalia.lib.ui.adapter.JRBindingAdapter
import com.talvalia.lib.ui.adapter.JVBHolder

class MainDeviceTypeAdapter : JRBindingAdapter<AdapterMainDeviceTypeBinding, DeviceType>() {

    var onSelected: ((DeviceType) -> Unit)? = null
    override fun onBindVH(
        holder: JVBHolder<AdapterMainDeviceTypeBinding>, position: Int, item: DeviceType
    ) {
        // Each known businessType code gets a fixed label; any other code gets an empty label here
        // and icon resource 0 below.
        holder.binding.name.text = when (item.businessType) {
            "EEE" -> "空调节能"
            "EBB" -> "温度采集"
            "ESS" -> "电力安全"
            else -> ""
        }
        holder.binding.icon.setImageResource(
            when (item.businessType) {
                "EEE" -> R.drawable.ic_kongtiao
                "EBB" -> R.drawable.ic_wendu
                "ESS" -> R.drawable.ic_device_dianli
                else -> 0
            }
        )
        holder.binding.group.dispatchSelected(item.select)
        holder.binding.group.click {
            // Example: with index 2 selected, tapping index 0 clears and redraws 2, then sets and
            // redraws 0.
            items.indexOfFirst { it.select }.takeIf { it != -1 }?.let {
                items[it].select = false
                notifyItemChanged(it)
            }
            getItem(position)?.select = true
            notifyItemChanged(position)
            onSelected?.invoke(item)
        }
    }

}
