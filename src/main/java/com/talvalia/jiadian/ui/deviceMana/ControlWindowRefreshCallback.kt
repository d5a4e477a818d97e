/*
 * Acts as a callback that takes a realtime data list, writes matching values into the remote
 * control adapter's selection items, then redraws the list. The work runs in the lifecycle scope
 * of the adapter's RecyclerView, so it needs that view to have a lifecycle owner.
 */
package com.talvalia.jiadian.ui.deviceMana

import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.ViewTreeLifecycleOwner
import com.talvalia.jiadian.entity.RealTimeDataEntity
import com.talvalia.jiadian.entity.RemoteControlItemData
import com.talvalia.jiadian.ui.adapter.RemoteControlAdapter
import com.talvalia.lib.core.ext.find
import kotlinx.coroutines.launch

class ControlWindowRefreshCallback(
    private val adapter: RemoteControlAdapter
) : (List<RealTimeDataEntity>?) -> Unit {
    override fun invoke(data: List<RealTimeDataEntity>?) {
        // Returns quietly when the RecyclerView has no lifecycle owner, so that batch of data is
        // dropped.
        val owner = ViewTreeLifecycleOwner.get(adapter.recyclerView) ?: return
        owner.lifecycleScope.launch {
            // Sync each switch-like control with the matching realtime value
            adapter.items.forEach { remoteItem ->
                when (remoteItem.name) {
                    "空调运行状态" -> {
                        // The cast throws if an item with this name holds another data type; a
                        // null list or no match leaves value null, which maps to the off state.
                        val more = remoteItem.data as RemoteControlItemData.RemoteControlItemDataMoreSelect
                        val value = data?.find(predicate = AcRunStateFilter)?.value
                        more.inValue = if (value == "开机") "开机" else "关机"
                        // Copying keeps outValue equal to inValue after every refresh.
                        more.outValue = more.inValue
                    }
                    "节能状态" -> {
                        val more = remoteItem.data as RemoteControlItemData.RemoteControlItemDataMoreSelect
                        val value = data?.find(predicate = EnergySavingFilter)?.value
                        more.inValue = if (value == "节能") "开启" else "关闭"
                        more.outValue = more.inValue
                    }
                    "通电状态" -> {
                        val more = remoteItem.data as RemoteControlItemData.RemoteControlItemDataMoreSelect
                        val value = data?.find(predicate = PowerStatusFilter)?.value
                        more.inValue = if (PowerStatusFilter.isOn(value)) "通电" else "断电"
                        more.outValue = more.inValue
                    }
                }
            }
            // Redraws the whole list once, after all items are updated.
            adapter.notifyDataSetChanged()
        }
    }
}
