/*
 * Builds a device-management screen with a pull-to-refresh root, a row of device types and a pager
 * that holds one DeviceManagerContentFragment per type. Pulling down reloads the station list
 * through AppData. Tapping a type moves the pager to that type's page. The header shows the user's
 * name and job title from AppData.userLiveData.
 */
package com.talvalia.jiadian.ui.home

import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import com.talvalia.jiadian.databinding.FragmentDeviceManagerBinding
import com.talvalia.jiadian.entity.DeviceType
import com.talvalia.jiadian.global.AppData
import com.talvalia.jiadian.ui.adapter.MainDeviceTypeAdapter
import com.talvalia.jiadian.ui.user.UserInfoActivity
import com.talvalia.lib.base.BaseFragment
import com.talvalia.lib.core.ext.click
import com.talvalia.lib.ui.adapter.JPFragmentAdapter

class DeviceManagerFragment : BaseFragment<FragmentDeviceManagerBinding>() {

    private val adapter: MainDeviceTypeAdapter by lazy {
        MainDeviceTypeAdapter()
    }

    override fun onViewCreated(savedInstanceState: Bundle?) {
        binding.root.setEnableLoadMore(false)
        binding.root.setEnableFooterTranslationContent(false)
        // The refresh indicator stays on until the onComplete callback calls finishRefresh.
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
        // Swiping is off, so the page only changes through onSelected below.
        binding.typeViewPager2.isUserInputEnabled = false
        binding.typeViewPager2.adapter = JPFragmentAdapter(
            childFragmentManager,
            lifecycle,
            adapter.items.map {
                val content = DeviceManagerContentFragment()
                // Each page learns which type it shows from the businessType argument.
                content.arguments = bundleOf("businessType" to it.businessType)
                content
            }.toMutableList()
        )
        // The adapter moves the selection on a type tap; show its page
        adapter.onSelected = { binding.typeViewPager2.setCurrentItem(adapter.items.indexOf(it)) }
        // Observing with viewLifecycleOwner ties updates to this view's lifetime, and null fields
        // show as empty text.
        AppData.userLiveData.observe(viewLifecycleOwner) {
            binding.userName.text = it.username.orEmpty()
            binding.userJobTitle.text = it.dictCodeName.orEmpty()
        }
    }

}
