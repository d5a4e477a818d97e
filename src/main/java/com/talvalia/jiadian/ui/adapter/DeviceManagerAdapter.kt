/*
 * Renders a station tree recursively. Each row shows a node's name and holds a nested
 * DeviceManagerAdapter for child nodes and a DeviceManagerSubAdapter for the node's devices. Both
 * nested lists are shown or hidden together by the node's mutable isExpand flag, which a tap on
 * the row flips before rebinding that position.
 */
package com.talvalia.jiadian.ui.adapter

import android.view.View
import com.talvalia.jiadian.databinding.AdapterDeviceManagerBinding
import com.talvalia.jiadian.entity.StationTreeEntity
import com.talvalia.lib.core.ext.click
import com.talvalia.lib.ui.adapter.JRBindingAdapter
import com.talvalia.lib.ui.adapter.JVBHolder

class DeviceManagerAdapter
    : JRBindingAdapter<AdapterDeviceManagerBinding, StationTreeEntity>() {
    override fun onBindVH(holder: JVBHolder<AdapterDeviceManagerBinding>, position: Int, item: StationTreeEntity) {
        holder.binding.name.setText(item.name ?: "")
        // The more view depends only on childs; a node with devices but no children hides it.
        holder.binding.more.visibility = if (item.childs.isNullOrEmpty()) View.GONE else View.VISIBLE
        // Each nested adapter is created once per holder and reused when the holder is rebound;
        // only its list is replaced.
        if (holder.binding.recyclerView.adapter == null) {
            holder.binding.recyclerView.adapter = DeviceManagerAdapter()
        }
        if (holder.binding.deviceRecyclerView.adapter == null) {
            holder.binding.deviceRecyclerView.adapter = DeviceManagerSubAdapter()
        }

        (holder.binding.recyclerView.adapter as DeviceManagerAdapter).submitList(
            item.childs
        )
        (holder.binding.deviceRecyclerView.adapter as DeviceManagerSubAdapter)
            .submitList(item.deviceList)

        holder.binding.recyclerView.visibility = if (item.isExpand) View.VISIBLE else View.GONE
        holder.binding.deviceRecyclerView.visibility = if (item.isExpand) View.VISIBLE else View.GONE

        holder.itemView.click {
            item.isExpand = !item.isExpand
            notifyItemChanged(position)
        }
    }
}
