/*
 * Work order tab with a user header that shows name and job title. Tapping the header opens the
 * profile screen, and pulling down reloads the user.
 */
package com.talvalia.jiadian.ui.home

import android.content.Intent
import android.os.Bundle
import com.talvalia.jiadian.databinding.FragmentWorkOrderBinding
import com.talvalia.jiadian.global.AppData
import com.talvalia.jiadian.ui.user.UserInfoActivity
import com.talvalia.lib.base.BaseFragment
import com.talvalia.lib.core.ext.click

class WorkOrderFragment : BaseFragment<FragmentWorkOrderBinding>() {

    /**
     * The user header and pull to refresh, as on the other tabs.
     */
    override fun onViewCreated(savedInstanceState: Bundle?) {
        binding.user.click { startActivity(Intent(requireContext(), UserInfoActivity::class.java)) }
        // Only pull-down refresh is used here, so load-more is off.
        binding.smartRefreshLayout.setEnableLoadMore(false)
        binding.smartRefreshLayout.setOnRefreshListener {
            AppData.getUserInfo()
            // The spinner stops at once without waiting for the reload. New user data reaches the
            // header through the observer below.
            it.finishRefresh()
        }
        AppData.userLiveData.observe(viewLifecycleOwner) { user ->
            binding.userName.text = user.username ?: ""
            binding.userJobTitle.text = user.dictCodeName ?: ""
        }
    }
}
