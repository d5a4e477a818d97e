/*
 * Builds the list of remote-control switches for a sub-device and opens the remote-control window
 * with them. CK2LRConfig and CK4LRConfig devices fetch realtime data through the activity and mix
 * live values with cached ones. Other types that support switching get only a cached power entry.
 * The handler passed to the window receives the activity, device, adapter and position.
 */
package com.talvalia.jiadian.ui.deviceMana

import com.chad.library.adapter4.BaseQuickAdapter
import com.talvalia.jiadian.entity.LanSubDeviceDetails
import com.talvalia.jiadian.entity.RemoteControlItemData
import com.talvalia.jiadian.entity.RemoteControlItemEntity
import com.talvalia.jiadian.global.AppCache
import com.talvalia.jiadian.port.CK2LRConfig
import com.talvalia.jiadian.port.CK4LRConfig
import com.talvalia.jiadian.ui.window.Windows
import com.talvalia.lib.core.ext.find
import com.talvalia.lib.core.ext.toIntOrDef
import com.talvalia.lib.net.NetResult
import com.talvalia.lib.net.ext.net

/**
 * 加载子设备的远程控制的开关
 */
suspend fun loadRemoteControlItems(subDeviceDetails: LanSubDeviceDetails, activity: LanSubDeviceListActivity, adapter: BaseQuickAdapter<LanSubDeviceDetails, *>, position: Int) {
    // Stays empty for unsupported types or a failed fetch, which suppresses the window.
    val items = ArrayList<RemoteControlItemEntity>()
    when (subDeviceDetails.deviceTypeEnum) {
        is CK2LRConfig, is CK4LRConfig -> {
            val netResult = activity.net {
                fetchRealtimeData(subDeviceDetails)
            }.get()
            // Any non-success result ends silently, so no window and no error message are shown.
            if (netResult !is NetResult.Success) return

            // 通电状态
            val powerValue = netResult.data?.find(predicate = PowerStatusFilter)?.value
            // Any value that is not on, including a missing entry, is shown as "断电".
            items.add(RemoteControlItemEntity("通电状态", RemoteControlItemData.RemoteControlItemDataMoreSelect("断电", "通电", if (PowerStatusFilter.isOn(powerValue)) "通电" else "断电")))

            // Only an exact "开机" value shows as on; a missing entry shows "关机".
            val runValue = netResult.data?.find(predicate = AcRunStateFilter)?.value
            items.add(RemoteControlItemEntity("空调运行状态", RemoteControlItemData.RemoteControlItemDataMoreSelect("开机", "关机", if (runValue == "开机") "开机" else "关机")))

            // 空调运行模式 制冷模式 制热模式
            val modeValue = AppCache.getControlValue("空调运行模式", subDeviceDetails.subdevSN ?: "")
            items.add(RemoteControlItemEntity("空调运行模式", RemoteControlItemData.RemoteControlItemDataMoreSelect("制冷模式", "制热模式", modeValue)))

            // 空调开机时设置的温度
            val temperature = AppCache.getControlValue("空调开机时设置的温度", subDeviceDetails.subdevSN ?: "").toIntOrDef(25)
            // The number control is limited to 16 through 30 inclusive.
            items.add(RemoteControlItemEntity("空调开机时设置的温度", RemoteControlItemData.RemoteControlItemDataNumber(IntRange(16, 30), temperature)))

            // 节能开关
            val energySavingValue = netResult.data?.find(predicate = EnergySavingFilter)?.value
            // Shows "开启" only when the realtime value equals "节能".
            items.add(RemoteControlItemEntity("节能状态", RemoteControlItemData.RemoteControlItemDataMoreSelect("开启", "关闭", if (energySavingValue == "节能") "开启" else "关闭")))
        }
        else -> if (subDeviceDetails.deviceTypeEnum?.supportSwitch() == true) {
            val controlValue =
                AppCache.getControlValue("通电状态", subDeviceDetails.subdevSN ?: "")
            // 通电状态从APP缓存中取
            items.add(
                RemoteControlItemEntity(
                    "通电状态", RemoteControlItemData.RemoteControlItemDataMoreSelect("断电", "通电", controlValue)
                )
            )
        }
    }

    // An empty list skips the window entirely.
    if (items.isNotEmpty()) {
        Windows.showRemoteControl(
            items,
            RemoteControlHandler(
                activity,
                subDeviceDetails,
                adapter,
                position
            )
        )
    }

}
