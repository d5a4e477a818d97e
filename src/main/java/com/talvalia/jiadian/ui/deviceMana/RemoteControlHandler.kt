/*
 * Handles a changed remote-control item by branching on its name. Each branch casts the item's
 * data to the number or multi-select type it expects and turns the value into a request object,
 * which it runs inside activity.net. Most branches first store the value in AppCache, keyed by the
 * control name and the sub-device serial. After a successful power, run-state or energy-saving
 * request, RefreshControlLambda is called with controlAdapter. The mode request reads the run
 * state last cached for this serial.
 */
package com.talvalia.jiadian.ui.deviceMana

import com.chad.library.adapter4.BaseQuickAdapter
import com.talvalia.jiadian.entity.LanSubDeviceDetails
import com.talvalia.jiadian.entity.RemoteControlItemData
import com.talvalia.jiadian.entity.RemoteControlItemEntity
import com.talvalia.jiadian.global.AppCache
import com.talvalia.jiadian.net.DeviceApiManager
import com.talvalia.jiadian.net.SecoApiImpl
import com.talvalia.jiadian.ui.adapter.RemoteControlAdapter
import com.talvalia.lib.net.ext.net

/**
 * Sends the command that matches a changed remote-control item of a LAN sub-device.
 */
class RemoteControlHandler(
    private val activity: LanSubDeviceListActivity,
    private val item: LanSubDeviceDetails,
    private val adapter: BaseQuickAdapter<LanSubDeviceDetails, *>,
    private val position: Int
) : (RemoteControlItemEntity, RemoteControlAdapter) -> Unit {
    /**
     * A name that matches no branch sends nothing and caches nothing. Data of another subtype
     * makes the cast throw.
     */
    override fun invoke(control: RemoteControlItemEntity, controlAdapter: RemoteControlAdapter) {
        when (control.name) {
            "空调开机时设置的温度" -> {
                val outValue =
                    (control.data as RemoteControlItemData.RemoteControlItemDataNumber).outValue
                // The value is cached before the request starts, so it stays stored even if the
                // request fails.
                AppCache.setControlValue(control.name, item.subdevSN ?: "", outValue.toString())

                activity.net { TempRequest((DeviceApiManager.api as SecoApiImpl), this.adapter, position, item)() }
            }

            "通电状态" -> {
                // Any option except "断电" counts as powered on, and so does a null outValue.
                val isPowerOn = (control.data as RemoteControlItemData.RemoteControlItemDataMoreSelect).outValue != "断电"
                // The cached value is always one of the two strings, whatever the option's text.
                AppCache.setControlValue(control.name, item.subdevSN ?: "", if (isPowerOn) "通电" else "断电")
                activity.net { SwitchTypeRequest(this.adapter, position, isPowerOn)() }
                    .onSuccess(RefreshControlLambda(activity, item, controlAdapter))

            }

            "空调运行模式" -> {
                val outValue =
                    (control.data as RemoteControlItemData.RemoteControlItemDataMoreSelect).outValue
                // A null mode is cached as an empty string.
                AppCache.setControlValue(control.name, item.subdevSN ?: "", outValue ?: "")
                activity.net {
                    // The final flag is true only when the cached run state equals "开机". Any other
                    // or missing value gives false.
                    AcModeRequest(
                        (DeviceApiManager.api as SecoApiImpl),
                        this.adapter,
                        position,
                        item,
                        AppCache.getControlValue("空调运行状态", item.subdevSN ?: "") == "开机"
                    )()
                }
            }

            "空调运行状态" -> {
                // Only "开机" counts as running. Null or any other option is cached as "关机".
                val isRunState =
                    (control.data as RemoteControlItemData.RemoteControlItemDataMoreSelect).outValue == "开机"
                AppCache.setControlValue(control.name, item.subdevSN ?: "", if (isRunState) "开机" else "关机")
                activity.net {
                    AcSwitchRequest(
                        (DeviceApiManager.api as SecoApiImpl),
                        this.adapter,
                        position,
                        item,
                        isRunState
                    )()
                }.onSuccess(RefreshControlLambda(activity, item, controlAdapter))
            }

            "节能状态" -> {
                // Only "开启" enables energy saving. This branch writes nothing to AppCache.
                val isEnergyState =
                    (control.data as RemoteControlItemData.RemoteControlItemDataMoreSelect).outValue == "开启"
                activity.net {
                    EcoRequest(
                        (DeviceApiManager.api as SecoApiImpl),
                        this.adapter,
                        position,
                        item,
                        isEnergyState
                    )()
                }.onSuccess(RefreshControlLambda(activity, item, controlAdapter))
            }
        }
    }
}
