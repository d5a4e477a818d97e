/*
 * Shows the four home fragments in a ViewPager2 that can only be switched through the bottom
 * navigation, not by swiping. Clicking a navigation item clears the selection on all items,
 * selects the clicked one and jumps to the page whose index comes from the item's parent.
 * onCreateView clicks the first item to open the home page, then loads models and user info
 * through AppData.
 */
package com.talvalia.jiadian

import android.os.Bundle
import android.view.View
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.talvalia.jiadian.databinding.ActivityMainBinding
import com.talvalia.jiadian.global.AppData
import com.talvalia.jiadian.global.PingHelp
import com.talvalia.jiadian.ui.home.DeviceManagerFragment
import com.talvalia.jiadian.ui.home.DeviceMonitorFragment
import com.talvalia.jiadian.ui.home.MainFragment
import com.talvalia.jiadian.ui.home.WorkOrderFragment
import com.talvalia.lib.base.BaseActivity
import com.talvalia.lib.base.header.HeaderConfigurator
import com.talvalia.lib.core.ext.dispatchOnClickListener
import com.talvalia.lib.core.ext.dispatchSelected
import com.talvalia.lib.core.ext.indexOfSelect
import com.talvalia.lib.core.ext.setCachePool
import com.talvalia.lib.ui.adapter.JPFragmentAdapter

class MainActivity : BaseActivity<ActivityMainBinding>() {
    private val adapter by lazy {
        JPFragmentAdapter(
            supportFragmentManager,
            lifecycle,
            arrayListOf(
                MainFragment(),
                DeviceManagerFragment(),
                DeviceMonitorFragment(),
                WorkOrderFragment()
            )
        )
    }

    override fun initStatusBar() {
        super.initStatusBar()
        ImmersionBar.with(this, false).apply {
            statusBarDarkFont(true)
            hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
        }.init()
    }

    override fun initHeader(config: HeaderConfigurator) {
        hideHeader()
    }

    override fun onCreateView(savedInstanceState: Bundle?) {
        // Swiping is disabled so that the page cannot get out of step with the highlighted
        // navigation item.
        binding.viewPager2.isUserInputEnabled = false
        binding.viewPager2.adapter = this.adapter
        binding.viewPager2.setCachePool(1, 4)
        // The handler uses it!!, so it assumes the dispatched view is never null.
        binding.navigation.root.dispatchOnClickListener {
            binding.navigation.root.dispatchSelected(false)
            it!!.dispatchSelected(true)
            // The page changes without animation, and the page index is taken from the clicked
            // view's parent rather than from the view itself.
            binding.viewPager2.setCurrentItem((it.parent as View).indexOfSelect(), false)
        }
        // 进入首页
        binding.navigation.root.getChildAt(0).callOnClick()

        AppData.getAllModels()
        AppData.getUserInfo()
    }

    override fun onResume() {
        super.onResume()
        // The heartbeat is stopped every time this activity comes back to the foreground, not only
        // the first time.
        PingHelp.stopHeartbeat()
    }
}
