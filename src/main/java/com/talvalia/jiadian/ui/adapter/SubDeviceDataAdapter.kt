/*
 * Binds each TempSubDeviceData into a row that shows its parentName, name and value as three plain
 * texts, with no click handling.
 */
package com.talvalia.jiadian.ui.adapter

import com.talvalia.jiadian.databinding.AdapterSubdeviceDataBinding
import com.talvalia.jiadian.entity.TempSubDeviceData
import com.talvalia.lib.ui.adapter.JRBindingAdapter
import com.talvalia.lib.ui.adapter.JVBHolder

class SubDeviceDataAdapter :
    JRBindingAdapter<AdapterSubdeviceDataBinding, TempSubDeviceData>() {

    override fun onBindVH(
        holder: JVBHolder<AdapterSubdeviceDataBinding>,
        position: Int,
        item: TempSubDeviceData
    ) {
        // Values are passed through as given, with no formatting or placeholder for empty text.
        holder.binding.parentName.text(item.parentName)
        holder.binding.name.text(item.name)
        holder.binding.value.text(item.value)
    }
}
