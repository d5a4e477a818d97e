/*
 * Shows the device tree of one station in a list, lets the user pick that station from a popup,
 * and opens LAN device type selection. Station choices come from EventBus.stationListLiveData.
 * Both a popup pick and each list update go through selectStation, which records currentStationId,
 * shows the name, loads getStationTree and hands the result to the adapter.
 */
package com.talvalia.jiadian.ui.home

import android.content.Intent
import android.os.Bundle
import com.talvalia.jiadian.databinding.FragmentDeviceManagerContentBinding
import com.talvalia.jiadian.entity.StationEntity
import com.talvalia.jiadian.global.EventBus
import com.talvalia.jiadian.net.HttpApi
import com.talvalia.jiadian.ui.adapter.DeviceManagerAdapter
import com.talvalia.jiadian.ui.deviceMana.LanDeviceTypeSelectActivity
import com.talvalia.lib.base.BaseFragment
import com.talvalia.lib.core.ext.click
import com.talvalia.lib.net.ext.net
import com.talvalia.lib.ui.window.CommonWindow

class DeviceManagerContentFragment : BaseFragment<FragmentDeviceManagerContentBinding>() {
    /**
     * Without this argument, an empty businessType is sent to getStationTree.
     */
    private val businessType: String? by lazy { arguments?.getString("businessType") }
    private val adapter: DeviceManagerAdapter by lazy { DeviceManagerAdapter() }
    override fun onViewCreated(savedInstanceState: Bundle?) {
        binding.recyclerView.adapter = adapter
        binding.name.click {
            // The popup offers the latest station list, or an empty one if it is null, with the
            // shown name passed as the current choice and blank text for nameless stations.
            CommonWindow.showSelect(
                requireActivity(),
                EventBus.stationListLiveData.value ?: listOf(),
                binding.name.text(),
                map = { it.name ?: "" },
            ) {
                selectStation(it.value)
            }
        }
        // Keep the current station if it is still in the list, otherwise fall back to the first one
        EventBus.stationListLiveData.observe(viewLifecycleOwner) {
            // Before any selection, currentStationId is null, so this matches only an entry whose
            // id is also null.
            val station = it?.find { entity -> entity.id == currentStationId }
            if (station != null) {
                selectStation(station)
                return@observe
            }
            // A null or empty list leaves the shown name and device list unchanged.
            val select = it?.getOrNull(0) ?: return@observe
            selectStation(select)
        }
        binding.deviceLink.click {
            startActivity(Intent(requireContext(),LanDeviceTypeSelectActivity::class.java))
        }
    }

    /**
     * Only selectStation sets this, and the observer reads it to keep the selection across list
     * updates.
     */
    private var currentStationId: String? = null

    private fun selectStation(value: StationEntity) {
        binding.name.text = value.name ?: ""
        currentStationId = value.id
        net {
            HttpApi.getStationTree(
                stationId = value.id ?: "",
                businessType = businessType ?: "",
            )
        }.onSuccess {
            // Only the children of the first tree node are shown, and a null or empty result
            // submits null.
            adapter.submitList(it?.getOrNull(0)?.childs)
        }
    }

}
