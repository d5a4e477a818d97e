/*
 * Shows one device's details: its info, its electricity usage with a month-over-month chart, its
 * live three-phase readings, and a tab strip that switches between chart fragments. loadData
 * fetches the details first. Its success callback stores linkDevice and then starts the
 * electricity, power and tab requests. The tab request selects the first tab, and every tab click
 * afterwards goes through switchFragment, which keeps one fragment per viewType in the container.
 * getResources adjusts display metrics according to the current orientation.
 */
package com.talvalia.jiadian.ui.device

import android.content.res.Resources
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import com.blankj.utilcode.util.FragmentUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.ThreadUtils
import com.talvalia.jiadian.databinding.ActivityDeviceDetailsBinding
import com.talvalia.jiadian.help.ElectricityChartHelp
import com.talvalia.jiadian.net.HttpApi
import com.talvalia.jiadian.ui.adapter.DevicePowerTabAdapter
import com.talvalia.lib.base.BaseActivity
import com.talvalia.lib.base.header.HeaderConfigurator
import com.talvalia.lib.base.header.IconType
import com.talvalia.lib.core.ext.click
import com.talvalia.lib.core.ext.gone
import com.talvalia.lib.core.ui.JAuto
import com.talvalia.lib.net.ext.net

/**
 * 设备详情
 */
class DeviceDetailsActivity : BaseActivity<ActivityDeviceDetailsBinding>() {

    /**
     * Taken from the launching intent's "id" extra and possibly null, so every use goes through
     * orEmpty() and a missing extra sends an empty id to the requests.
     */
    private val id by lazy { intent.getStringExtra("id") }
    /**
     * Assigned only when the details request succeeds. switchFragment reads it when creating a
     * fragment, so no fragment may be created before that success, or
     * UninitializedPropertyAccessException is thrown.
     */
    private lateinit var linkDevice: String

    private val electricityChartHelp by lazy { ElectricityChartHelp() }
    private val tabAdapter by lazy { DevicePowerTabAdapter() }

    override fun initHeader(config: HeaderConfigurator) {
        config.get(IconType.BACK)?.click = { finish() }
        config.get(IconType.TITLE)?.text = "设备监控"
    }

    override fun onCreateView(savedInstanceState: Bundle?) {
        // In landscape the header and the device info group are hidden.
        if (ScreenUtils.isLandscape()) {
            hideHeader()
            binding.deviceInfoGroup.gone()
        }

        binding.recyclerView.adapter = tabAdapter

        // Shared by both full-screen buttons; it requests the opposite of the current orientation.
        val onFullScreenClick: (View) -> Unit = {
            if (ScreenUtils.isPortrait()) {
                ScreenUtils.setLandscape(this)
            } else {
                ScreenUtils.setPortrait(this)
            }
        }
        binding.fullScreen2.click { onFullScreenClick(it) }
        binding.fullScreen.click { onFullScreenClick(it) }
        // Selection is single: every tab is cleared, the clicked one is marked, the whole list is
        // redrawn, and the fragment for its viewType is shown.
        tabAdapter.setOnItemClickListener { adapter, _, position ->
            tabAdapter.items.forEach { it.select = false }
            tabAdapter.getItem(position)?.select = true
            adapter.notifyDataSetChanged()
            switchFragment(id.orEmpty(), tabAdapter.getItem(position)?.viewType.orEmpty())
        }

        loadData()
    }

    /**
     * 加载数据
     */
    private fun loadData() {
        // The three follow-up requests need linkDevice from this response, so they start only
        // inside its success callback.
        net { HttpApi.getDeviceDetails(id.orEmpty()) }
            .onSuccess { data ->
                linkDevice = data?.linkDevice.orEmpty()
                binding.deviceName.text = data?.deviceName.orEmpty()
                binding.deviceSn.text = data?.deviceSn.orEmpty()
                binding.deviceModel.text = data?.modelName.orEmpty()
                binding.deviceType.text = data?.typeName.orEmpty()
                binding.stationName.text = data?.refStation?.name.orEmpty()
                binding.stationAddress.text = data?.refStation?.address.orEmpty()
                binding.registerTime.text = data?.registerTime.orEmpty()
                binding.ip.text = data?.ip.orEmpty()

                updateElectricity(id.orEmpty(), data?.linkDevice.orEmpty())
                updatePowerData(id.orEmpty(), data?.linkDevice.orEmpty())
                updatePowerTab(id.orEmpty(), data?.linkDevice.orEmpty())
            }
    }

    /**
     * 更新用电量数据
     */
    private fun updateElectricity(id: String, linkDevice: String) {
        net { HttpApi.electricityUsageChart(id, linkDevice) }
            .onSuccess { data ->
                binding.todayPower.text = "${data?.dayValue}"
                binding.monthPower.text = "${data?.monthValue}"
                binding.yearPower.text = "${data?.yearValue}"
                // Current-month and last-month node lists go to the chart helper; a null list
                // becomes empty.
                electricityChartHelp.setData(
                    binding.lineChart,
                    data?.currentMonthNodeItems.orEmpty(), data?.lastMonthNodeItems.orEmpty()
                )
            }
    }

    /**
     * 更新功率数据
     */
    private fun updatePowerData(id: String, linkDevice: String) {
        net { HttpApi.getPowerData(id, linkDevice) }
            .onSuccess { data ->
                binding.electricCurrentA.text = "${data?.electricityA}A"
                binding.electricCurrentB.text = "${data?.electricityB}A"
                binding.electricCurrentC.text = "${data?.electricityC}A"
                binding.voltageA.text = "${data?.voltageA}V"
                binding.voltageB.text = "${data?.voltageB}V"
                binding.voltageC.text = "${data?.voltageC}V"
                // These three views show total active, reactive and apparent power, not the
                // per-phase values the A/B/C names suggest.
                binding.powerA.text = "${data?.totalActivePower}KW"
                binding.powerB.text = "${data?.totalReactivePower}KVar"
                binding.powerC.text = "${data?.totalApparentPower}KVA"
            }
    }

    /**
     * 更新功率tab
     */
    private fun updatePowerTab(id: String, linkDevice: String) {
        net { HttpApi.getPowerTab(id, linkDevice) }
            .onSuccess { data ->
                data?.firstOrNull()?.let {
                    it.select = true
                    switchFragment(id, it.viewType.orEmpty())
                }
                tabAdapter.submitList(data)
            }
    }

    /**
     * Fragments are tagged by viewType, one per tab. If a fragment with that tag exists, showHide
     * shows it and hides every other fragment. Otherwise all current fragments are hidden and a
     * new chart fragment is added, carrying id, linkDevice and viewType.
     */
    private fun switchFragment(id: String, viewType: String) {
        FragmentUtils.findFragment(supportFragmentManager, viewType)?.let {
            FragmentUtils.showHide(it, FragmentUtils.getFragments(supportFragmentManager))
        } ?: run {
            val fragment = DeviceDetailsChartFragment().apply {
                arguments = bundleOf("id" to id, "linkDevice" to linkDevice, "viewType" to viewType)
            }
            FragmentUtils.hide(supportFragmentManager)
            FragmentUtils.add(
                supportFragmentManager,
                fragment,
                binding.fragmentContainerView.id,
                viewType
            )
        }
    }

    /**
     * Only on the main thread are the resources adjusted, passing 750 in portrait and 1333 in
     * landscape to JAuto.autoXDpi; other threads get the unadjusted resources.
     */
    override fun getResources(): Resources {
        if (ThreadUtils.isMainThread()) {
            return if (ScreenUtils.isPortrait()) {
                JAuto.autoXDpi(750F, super.getResources())
            } else {
                JAuto.autoXDpi(1333F, super.getResources())
            }
        }
        return super.getResources()
    }
}
