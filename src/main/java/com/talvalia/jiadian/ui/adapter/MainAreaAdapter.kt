/*
 * Renders a station tree recursively. Each row nests another MainAreaAdapter for its child
 * stations and a MainAreaDeviceAdapter for its devices. Both nested lists show only while the
 * entity's isExpand flag is set, and a tap on the row flips that flag before rebinding it.
 */
package com.talvalia.jiadian.ui.adapter

import android.view.View
import com.talvalia.jiadian.databinding.AdapterMainAreaBinding
import com.talvalia.jiadian.entity.StationTreeEntity
import com.talvalia.lib.core.ext.click
import com.talvalia.lib.ui.adapter.JRBindingAdapter
import com.talvalia.lib.ui.adapter.JVBHolder

class MainAreaAdapter : JRBindingAdapter<AdapterMainAreaBinding, StationTreeEntity>() {
    override fun onBindVH(
        holder: JVBHolder<AdapterMainAreaBinding>, position: Int, item: StationTreeEntity
    ) {
        holder.binding.name.text = item.name ?: ""
        // The more indicator depends only on child stations, so a station with devices but no
        // children shows none.
        holder.binding.more.visibility = if (!item.childs.isNullOrEmpty()) {
            View.VISIBLE
        } else {
            View.GONE
        }


        // Nested adapters are created once per holder and reused when it is recycled; each bind
        // only passes them the new item's lists.
        if (holder.binding.recyclerView.adapter == null) {
            holder.binding.recyclerView.adapter = MainAreaAdapter()
        }

        if (holder.binding.deviceRecyclerView.adapter == null) {
            holder.binding.deviceRecyclerView.adapter = MainAreaDeviceAdapter()
        }

        (holder.binding.recyclerView.adapter as MainAreaAdapter).submitList(item.childs)
        (holder.binding.deviceRecyclerView.adapter as MainAreaDeviceAdapter).submitList(item.deviceList)
        holder.binding.recyclerView.visibility =
            if (item.isExpand) View.VISIBLE else View.GONE
        holder.binding.deviceRecyclerView.visibility =
            if (item.isExpand) View.VISIBLE else View.GONE

        holder.itemView.click {
            item.isExpand = !item.isExpand
            notifyItemChanged(position)
        }
    }
}
