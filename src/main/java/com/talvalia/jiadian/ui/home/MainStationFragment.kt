/*
 * Shows one station's name and two lists: its areas and its devices. The lists come from the
 * station tree request, keyed by the "id" argument. The name comes from the parcelable under
 * "data". onViewCreated attaches the adapters and then loads, and setArguments schedules the name
 * update.
 */
package com.talvalia.jiadian.ui.home

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.talvalia.jiadian.databinding.FragmentMainStationBinding
import com.talvalia.jiadian.entity.StationEntity
import com.talvalia.jiadian.net.HttpApi
import com.talvalia.jiadian.port.IRefreshData
import com.talvalia.jiadian.ui.adapter.MainAreaAdapter
import com.talvalia.jiadian.ui.adapter.MainAreaDeviceAdapter
import com.talvalia.lib.base.BaseFragment
import com.talvalia.lib.net.ext.net

class MainStationFragment :
    BaseFragment<FragmentMainStationBinding>(),
    IRefreshData {

    /**
     * Read once on first use, so a bundle set later does not change the id used by onRefresh.
     */
    private val stationId by lazy { arguments?.getString("id") }

    private val areaAdapter by lazy { MainAreaAdapter() }

    private val deviceAdapter by lazy { MainAreaDeviceAdapter() }

    override fun onViewCreated(savedInstanceState: Bundle?) {

        binding.areaRecyclerView.adapter = areaAdapter
        binding.deviceRecyclerView.adapter = deviceAdapter

        onRefresh()
    }

    override fun setArguments(args: Bundle?) {
        super.setArguments(args)
        // Defers updateData until the lifecycle is at least STARTED, once for each call to
        // setArguments.
        lifecycleScope.launchWhenStarted {
            updateData()
        }
    }

    private fun updateData() {
        val entity = arguments?.getParcelable<StationEntity>("data")
        // If there is no bundle or no entity, the name is empty.
        binding.name.setText(entity?.name ?: "")
    }

    override fun onRefresh() {
        // A missing id is sent as an empty string. The first tree node is the station: its areas
        // and its own devices are shown.
        net { HttpApi.getStationTree(stationId ?: "") }.onSuccess { list ->
            areaAdapter.submitList(list?.firstOrNull()?.childs)
            deviceAdapter.submitList(list?.firstOrNull()?.deviceList)
        }

    }

}
