/*
 * Lists devices, and each row nests another MainAreaDeviceAdapter fed with childList, so
 * sub-devices render recursively at any depth. Tapping a row opens the details screen with that
 * device's id.
 */
package com.talvalia.jiadian.ui.adapter

import android.content.Intent
import android.view.View
import com.talvalia.jiadian.R
import com.talvalia.jiadian.ui.device.DeviceDetailsActivity
import com.talvalia.jiadian.databinding.AdapterMainAreaDeviceBinding
import com.talvalia.jiadian.entity.DeviceEntity
import com.talvalia.lib.core.ext.click
import com.talvalia.lib.ui.adapter.JRBindingAdapter
import com.talvalia.lib.ui.adapter.JVBHolder

class MainAreaDeviceAdapter : JRBindingAdapter<AdapterMainAreaDeviceBinding, DeviceEntity>() {
    override fun onBindVH(
        holder: JVBHolder<AdapterMainAreaDeviceBinding>, position: Int, item: DeviceEntity
    ) {
        holder.binding.name.text = item.deviceName ?: item.name ?: ""
        // deviceType "1" shows the group view and the type1 icon; any other value, null included,
        // hides the group and uses type2.
        holder.binding.group.visibility = if (item.deviceType == "1") View.VISIBLE else View.GONE
        holder.binding.icon.setImageResource(
            if (item.deviceType == "1") R.drawable.ic_type1 else R.drawable.ic_type2
        )

        // Created once per holder and reused after recycling; each bind just submits the new
        // childList.
        if (holder.binding.subDeviceRecyclerView.adapter == null) {
            holder.binding.subDeviceRecyclerView.adapter =
                MainAreaDeviceAdapter()
        }

        (holder.binding.subDeviceRecyclerView.adapter as MainAreaDeviceAdapter).submitList(
            item.childList
        )

        holder.itemView.click {
            context.startActivity(Intent(context, DeviceDetailsActivity::class.java).apply {
                putExtra("id", item.id)
            })
        }
    }
}
