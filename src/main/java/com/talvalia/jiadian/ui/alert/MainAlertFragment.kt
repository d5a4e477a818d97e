/*
 * Hosts three alert list pages in a ViewPager2 and switches pages only from a radio group, not by
 * swiping.
 */
package com.talvalia.jiadian.ui.alert

import android.os.Bundle
import com.talvalia.jiadian.databinding.FragmentAlertBinding
import com.talvalia.lib.base.BaseFragment
import com.talvalia.lib.ui.adapter.JPFragmentAdapter

class MainAlertFragment : BaseFragment<FragmentAlertBinding>() {

    private val adapter: JPFragmentAdapter by lazy {
        // The pages get "type" 1, 2 and 3 in order, so this order must match the order of the
        // radio group's views.
        JPFragmentAdapter(childFragmentManager, lifecycle, mutableListOf(
            MainAlertListFragment().apply { arguments = Bundle().apply { putInt("type", 1) } },
            MainAlertListFragment().apply { arguments = Bundle().apply { putInt("type", 2) } },
            MainAlertListFragment().apply { arguments = Bundle().apply { putInt("type", 3) } },
        ))
    }

    override fun onViewCreated(savedInstanceState: Bundle?) {
        binding.viewPager2.adapter = adapter
        binding.viewPager2.isUserInputEnabled = false

        binding.radioGroup.setOnSelected {
            // The selected view's position in the group is the page index, and false jumps to it
            // without a smooth scroll.
            binding.viewPager2.setCurrentItem(binding.radioGroup.getViews().indexOf(it), false)
        }
    }
}
