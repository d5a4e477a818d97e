/*
 * Builds a device-monitoring screen with the same layout as the device manager screen, but each
 * pager page is a DeviceMonitorContentFragment. A pull-to-refresh on the root reloads the station
 * list through AppData. A tap on a type in the row switches the pager to that type's page. The
 * header fills in from AppData.userLiveData.
 */
package com.talvalia.jiadian.ui.home

import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import com.talvalia.jiadian.databinding.FragmentDeviceMonitorBinding
import com.talvalia.jiadian.entity.DeviceType
import com.talvalia.jiadian.global.AppData
import com.talvalia.jiadian.ui.adapter.MainDeviceTypeAdapter
import com.talvalia.jiadian.ui.user.UserInfoActivity
import com.talvalia.lib.base.BaseFragment
import com.talvalia.lib.core.ext.click
import com.talvalia.lib.ui.adapter.JPFragmentAdapter

class DeviceMonitorFragment : BaseFragment<FragmentDeviceMonitorBinding>() {

    private val adapter: MainDeviceTypeAdapter by lazy {
        MainDeviceTypeAdapter()
    }

    override fun onViewCreated(savedInstanceState: Bundle?) {
        binding.root.setEnableLoadMore(false)
        binding.root.setEnableFooterTranslationContent(false)
        // finishRefresh runs only from the onComplete callback, so the indicator spins until the
        // station update reports completion.
        binding.root.setOnRefreshListener {
            AppData.updateStationList(this)
                .onComplete {
                    binding.root.finishRefresh()
                }
        }
        binding.user.click {
            startActivity(Intent(requireContext(), UserInfoActivity::class.java))
        }
        binding.typeRecyclerView.adapter = adapter
        val deviceTypes = listOf(
            DeviceType("EEE", true)
        )
        adapter.submitList(deviceTypes)
        // With user input off, the page cannot be swiped away from the selected type.
        binding.typeViewPager2.isUserInputEnabled = false
        binding.typeViewPager2.adapter = JPFragmentAdapter(
            childFragmentManager,
            lifecycle,
            adapter.items.map {
                val content = DeviceMonitorContentFragment()
                // The type's businessType is passed to the page as an argument.
                content.arguments = bundleOf("businessType" to it.businessType)
                content
            }.toMutableList()
        )
        // The adapter moves the selection on a type tap; show its page
        adapter.onSelected = { binding.typeViewPager2.setCurrentItem(adapter.items.indexOf(it)) }
        // The observer is bound to viewLifecycleOwner, so it stops when this view is destroyed;
        // missing values become empty strings.
        AppData.userLiveData.observe(viewLifecycleOwner) {
            binding.userName.text = it.username.orEmpty()
            binding.userJobTitle.text = it.dictCodeName.orEmpty()
        }
    }

}
