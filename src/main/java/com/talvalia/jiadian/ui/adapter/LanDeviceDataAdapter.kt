/*
 * Shows real-time data as one flat list that mixes section headers with name and value rows. Each
 * entry's isHeader flag picks which of the two registered view types binds it. A header row shows
 * the section name and a divider line, and a content row shows name and value.
 */
package com.talvalia.jiadian.ui.adapter

import android.view.View
import com.talvalia.jiadian.databinding.AdapterLanDeviceDataContentBinding
import com.talvalia.jiadian.databinding.AdapterLanDeviceDataHeaderBinding
import com.talvalia.jiadian.entity.RealTimeDataEntity
import com.talvalia.lib.ui.adapter.JMultiItemAdapter
import com.talvalia.lib.ui.adapter.JMultiItemAdapterListener
import com.talvalia.lib.ui.adapter.JVBHolder

class LanDeviceDataAdapter : JMultiItemAdapter<RealTimeDataEntity>() {

    companion object {
        const val TYPE_HEADER = 0
        /**
         * The two types are 0 and 1; they must differ so each position is routed to the right
         * listener.
         */
        const val TYPE_CONTENT = TYPE_HEADER + 1
    }
    init {
        addItemType(TYPE_HEADER, object : JMultiItemAdapterListener<RealTimeDataEntity, AdapterLanDeviceDataHeaderBinding>(){
            override fun onBindVH(
                holder: JVBHolder<AdapterLanDeviceDataHeaderBinding>,
                position: Int,
                item: RealTimeDataEntity
            ) {
                holder.binding.name.text = item.name ?: ""
                // The divider is hidden only for the adapter's first row, so a header at the very
                // top has no line above it.
                holder.binding.line.visibility = if (holder.bindingAdapterPosition == 0) View.GONE else View.VISIBLE
            }
        })
        addItemType(TYPE_CONTENT, object : JMultiItemAdapterListener<RealTimeDataEntity, AdapterLanDeviceDataContentBinding>(){
            override fun onBindVH(
                holder: JVBHolder<AdapterLanDeviceDataContentBinding>,
                position: Int,
                item: RealTimeDataEntity
            ) {
                holder.binding.name.text = item.name ?: ""
                // The value is shown through toString with no formatting.
                holder.binding.value.text = item.value.toString()
            }
        })
        // This runs for each position against the adapter's current list to choose that row's
        // type.
        onItemViewType { position, list ->
            if (list[position].isHeader) TYPE_HEADER else TYPE_CONTENT
        }
    }
}
