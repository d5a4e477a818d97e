/*
 * Shows the registered devices of one selected station and lets the user switch any of them on or
 * off. The station comes from the shared station list in EventBus: each time that list is emitted,
 * the previously chosen station is kept if it is still present, otherwise the first one is taken,
 * and the user can also pick one from a selection window. Picking a station loads its tree for
 * this fragment's businessType, flattens the devices of every nested station, and shows only the
 * registered ones. Tapping a device first asks the server for its current control status, then
 * offers the opposite action, sends the switch command and updates the row locally.
 */
package com.talvalia.jiadian.ui.home

import android.os.Bundle
import com.talvalia.jiadian.databinding.FragmentDeviceMonitorContentBinding
import com.talvalia.jiadian.entity.DeviceEntity
import com.talvalia.jiadian.entity.StationEntity
import com.talvalia.jiadian.entity.StationTreeEntity
import com.talvalia.jiadian.global.EventBus
import com.talvalia.jiadian.net.HttpApi
import com.talvalia.jiadian.ui.adapter.DeviceMonitorAdapter
import com.talvalia.jiadian.ui.window.Windows
import com.talvalia.lib.base.BaseFragment
import com.talvalia.lib.core.ext.click
import com.talvalia.lib.core.ext.toastD
import com.talvalia.lib.net.ext.net
import com.talvalia.lib.ui.window.CommonWindow

class DeviceMonitorContentFragment : BaseFragment<FragmentDeviceMonitorContentBinding>() {
    /**
     * Read once from the fragment arguments; a missing value is sent to getStationTree as an empty
     * string.
     */
    private val businessType by lazy { arguments?.getString("businessType") }

    private val adapter by lazy { DeviceMonitorAdapter() }

    /**
     * Lets a later emission of the station list re-select the same station instead of jumping back
     * to the first one.
     */
    private var currentStationId: String? = null

    override fun onViewCreated(savedInstanceState: Bundle?) {
        binding.recyclerView.adapter = adapter

        // The status is re-read from the server rather than taken from the row. New devices are
        // queried with masterId and return one record; old devices are queried with masterSn and
        // return a list.
        adapter.onClick = { deviceEntity ->
            if (deviceEntity.isNewDevice) {
                net {
                    HttpApi.getDeviceDataNew(
                        deviceEntity.deviceModelId.orEmpty(),
                        deviceEntity.deviceSn.orEmpty(),
                        deviceEntity.masterId.orEmpty()
                    )
                }.onSuccess { deviceDataEntity ->
                    if (deviceDataEntity?.controlStatus == "1") {
                        // Only "1" counts as on. Any other value, including a null response, leads
                        // to the opening window.
                        Windows.showClosingWindow(deviceEntity) {
                            net {
                                HttpApi.deviceSwitch(
                                    deviceEntity.masterSn.orEmpty(),
                                    deviceEntity.deviceSn.orEmpty(),
                                    0
                                )
                            }.onSuccess {
                                toastD("操作成功")
                                // The row's status is set to match the command that was sent, so
                                // the list redraws without another request; notifyDataSetChanged
                                // redraws every row.
                                deviceEntity.controlStatus = "0"
                                adapter.notifyDataSetChanged()
                            }
                        }
                    } else {
                        Windows.showOpeningWindow(deviceEntity) {
                            net {
                                HttpApi.deviceSwitch(
                                    deviceEntity.masterSn.orEmpty(),
                                    deviceEntity.deviceSn.orEmpty(),
                                    1
                                )
                            }.onSuccess {
                                toastD("操作成功")
                                deviceEntity.controlStatus = "1"
                                adapter.notifyDataSetChanged()
                            }
                        }
                    }
                }

            } else {
                net {
                    HttpApi.getDeviceDataOld(
                        deviceEntity.deviceModelId.orEmpty(),
                        deviceEntity.deviceSn.orEmpty(),
                        deviceEntity.masterSn.orEmpty()
                    )
                }.onSuccess { deviceDataList ->
                    val status =
                        deviceDataList?.find { it.subsetId == deviceEntity.id }?.controlStatus
                    // The entry is matched by subsetId against this device's id. If no entry
                    // matches, status is null and the opening window is shown.
                    if (status == "1") {
                        Windows.showClosingWindow(deviceEntity) {
                            net {
                                HttpApi.deviceSwitch(
                                    deviceEntity.masterSn.orEmpty(),
                                    deviceEntity.deviceSn.orEmpty(),
                                    0
                                )
                            }.onSuccess {
                                toastD("操作成功")
                                deviceEntity.controlStatus = "0"
                                adapter.notifyDataSetChanged()
                            }
                        }
                    } else {
                        Windows.showOpeningWindow(deviceEntity) {
                            net {
                                HttpApi.deviceSwitch(
                                    deviceEntity.masterSn.orEmpty(),
                                    deviceEntity.deviceSn.orEmpty(),
                                    1
                                )
                            }.onSuccess {
                                toastD("操作成功")
                                deviceEntity.controlStatus = "1"
                                adapter.notifyDataSetChanged()
                            }
                        }
                    }
                }
            }
        }

        binding.name.click {
            // Offers the current station list and passes the shown name as the current choice.
            CommonWindow.showSelect(
                requireActivity(),
                EventBus.stationListLiveData.value.orEmpty(),
                binding.name.text(),
                { it.name.orEmpty() }
            ) {
                selectStation(it.value)
            }
        }

        EventBus.stationListLiveData.observe(viewLifecycleOwner) {
            // For example, with stations [A, B] and current B, B stays selected. If B disappears,
            // A is chosen. A null or empty list changes nothing.
            val value =
                it?.find { item -> item.id == currentStationId } ?: it?.getOrNull(0) ?: return@observe
            selectStation(value)
        }
    }

    private fun selectStation(stationEntity: StationEntity) {
        this.currentStationId = stationEntity.id
        binding.name.text = stationEntity.name.orEmpty()
        net {
            HttpApi.getStationTree(stationEntity.id.orEmpty(), businessType.orEmpty())
        }.onSuccess {
            // Only the first root of the returned tree is used. An empty or null result leaves the
            // list as it was.
            it?.firstOrNull()?.let {
                val list = collectAllDevices(it)
                // Filtering happens after flattening, so unregistered devices in child stations
                // are dropped too.
                adapter.submitList(list.filter { it.isRegister })
            }
        }
    }

    // Gathers the devices of the station and of all its child stations, recursively.
    fun collectAllDevices(station: StationTreeEntity): List<DeviceEntity> {
        val deviceList = mutableListOf<DeviceEntity>()
        // The parent's devices come before its children's, depth first. For example, root [d1]
        // with child [d2] and grandchild [d3] gives [d1, d2, d3].
        deviceList.addAll(station.deviceList)
        // A null childs list ends the recursion at that station.
        station.childs?.forEach {
            deviceList.addAll(collectAllDevices(it))
        }
        return deviceList
    }

}
