/*
 * Binds power tab labels, showing viewName, or blank when it is null. Each label's selected state
 * follows the item's select flag, which this adapter never changes, so callers must update items
 * and rebind.
 */
package com.talvalia.jiadian.ui.adapter

import com.talvalia.jiadian.databinding.AdapterDevicePowerTabBinding
import com.talvalia.jiadian.entity.PowerTabEntity
import com.talvalia.lib.ui.adapter.JRBindingAdapter
import com.talvalia.lib.ui.adapter.JVBHolder

class DevicePowerTabAdapter : JRBindingAdapter<AdapterDevicePowerTabBinding, PowerTabEntity>() {
    override fun onBindVH(
        holder: JVBHolder<AdapterDevicePowerTabBinding>,
        position: Int,
        item: PowerTabEntity
    ) {
        holder.binding.name.text = item.viewName ?: ""
        holder.binding.name.isSelected = item.select
    }
}
