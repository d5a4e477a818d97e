/*
 * Lists the sub-devices of the current LAN device and sends each row action to another screen or
 * request. The list is fetched by loadData, which runs on every resume, on pull-to-refresh and
 * after discovery or deletion, and is both published to EventBus.subDeviceLiveData and submitted
 * to the adapter. The device type, read once from AppData.lanDeviceLiveData, decides whether the
 * discovery header action and the add button appear. Discovery and the control refresh both show a
 * timed WaitDialog progress flow in lifecycleScope before their follow-up step.
 */
package com.talvalia.jiadian.ui.deviceMana

import android.content.Intent
import android.os.Bundle
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.talvalia.jiadian.R
import com.talvalia.jiadian.databinding.ActivityLanSubDeviceListBinding
import com.talvalia.jiadian.global.AppData
import com.talvalia.jiadian.global.EventBus
import com.talvalia.jiadian.net.DeviceApiManager
import com.talvalia.jiadian.port.SECOConfig
import com.talvalia.jiadian.ui.adapter.LanSubDeviceListAdapter
import com.talvalia.jiadian.ui.adapter.RemoteControlAdapter
import com.talvalia.lib.base.BaseActivity
import com.talvalia.lib.base.header.HeaderConfigurator
import com.talvalia.lib.base.header.IconType
import com.talvalia.lib.core.ext.click
import com.talvalia.lib.net.NetLoadingMode
import com.talvalia.lib.net.ext.net
import com.kongzue.dialogx.dialogs.WaitDialog
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class LanSubDeviceListActivity : BaseActivity<ActivityLanSubDeviceListBinding>() {
    /**
     * Read on first use and then cached; AppData.lanDeviceLiveData must hold a value before the
     * header or views are set up, or the !! throws.
     */
    private val device by lazy { AppData.lanDeviceLiveData.value!!.getDeviceTypeEnum() }
    private val adapter: LanSubDeviceListAdapter by lazy { LanSubDeviceListAdapter() }

    override fun initHeader(config: HeaderConfigurator) {
        config.get(IconType.BACK)?.click = { finish() }
        config.get(IconType.TITLE)?.text = "子设备列表"
        // Only SECOConfig devices get the discovery action on the right of the header.
        if (device is SECOConfig) {
            config.get(IconType.RIGHT)?.text = "发现设备"
            // The 16 values 0/15 to 15/15 each wait one second before showing, so after 3 seconds
            // the dialog shows 2/15, about 0.13, and it reaches 1 at about 16 seconds.
            config.get(IconType.RIGHT)?.click = {
                net { DeviceApiManager.api.discoverSubDevice() }
                    .loadingMode(NetLoadingMode.SHOW)
                    .onSuccess {
                        // Show search progress over about 16 seconds, then reload the list
                        flowOf(*(0..15).map { it / 15F }.toTypedArray())
                            .onEach { delay(1000) }
                            .onEach { WaitDialog.show("搜索设备中...", it) }
                            .onCompletion { WaitDialog.dismiss(); loadData() }
                            .launchIn(lifecycleScope)
                    }
            }
        }
    }

    override fun onCreateView(savedInstanceState: Bundle?) {
        binding.recyclerView.adapter = adapter

        binding.refreshLayout.setOnRefreshListener { loadData() }

        binding.tvAddSubDevice.apply {
            // Visibility comes from the device type; this add path passes null as the item, while
            // the config action passes the tapped row.
            isVisible = device.supportAddSubDevice()
            click { device.openSubDeviceAddOrEdit(this@LanSubDeviceListActivity, null) }
        }

        adapter.addOnItemChildClickListener(R.id.control) { adapter, _, position ->
            val sub = adapter.getItem(position) ?: return@addOnItemChildClickListener
            // Runs in lifecycleScope, so the load is cancelled if the activity is destroyed; a
            // position with no item is ignored by the return above.
            lifecycleScope.launch { loadRemoteControlItems(sub, this@LanSubDeviceListActivity, adapter, position) }
        }

        adapter.addOnItemChildClickListener(R.id.config) { adapter, _, position ->
            device.openSubDeviceAddOrEdit(this@LanSubDeviceListActivity, adapter.getItem(position))
        }

        adapter.addOnItemChildClickListener(R.id.data) { adapter, _, position ->
            val intent = Intent(this@LanSubDeviceListActivity, LanDeviceDataActivity::class.java)
            // Both extras are null when the position has no item.
            intent.putExtra("sn", adapter.getItem(position)?.subdevSN)
            intent.putExtra("id", adapter.getItem(position)?.id)
            startActivity(intent)
        }

        adapter.addOnItemChildClickListener(R.id.threshold) { adapter, _, position ->
            val intent = Intent(this@LanSubDeviceListActivity, LanThresholdActivity::class.java)
            intent.putExtra("sn", adapter.getItem(position)?.subdevSN)
            startActivity(intent)
        }

        // A missing item sends an empty SN and id. The list reloads only after a successful
        // delete.
        adapter.addOnItemChildClickListener(R.id.delete) { adapter, _, position ->
            net { deleteSubDevice(adapter, position) }
                .onSuccess(DeleteProgressLauncher(this))
        }
    }

    /**
     * Shows three progress steps, 0, 0.5 and 1, each after a one-second delay, then dismisses the
     * dialog and fetches realtime data for sn and id with the loading UI hidden, handing the
     * result to a callback built on remoteAdapter.
     */
    internal fun refreshControlWindow(sn: String?, id: String?, remoteAdapter: RemoteControlAdapter) {
        flowOf(0f, 0.5f, 1f)
            .onEach { delay(1000) }
            .onEach { WaitDialog.show("开关量获取中...", it) }
            .onCompletion {
                WaitDialog.dismiss()
                net { fetchSubDeviceRealtime(sn, id) }
                    .loadingMode(NetLoadingMode.HIDE)
                    .onSuccess(ControlWindowRefreshCallback(remoteAdapter))
            }
            .launchIn(lifecycleScope)
    }

    override fun onResume() {
        super.onResume()
        // Reloading here refreshes the list whenever the activity comes back to the foreground.
        loadData()
    }

    /**
     * The refresh indicator is stopped in onComplete, so it also stops when the request fails.
     */
    internal fun loadData() {
        net { LoadDataRequest()() }
            .onSuccess {
                // The list is published before the adapter gets it, so observers of
                // subDeviceLiveData see the same data the screen shows.
                EventBus.subDeviceLiveData.value = it
                adapter.submitList(it)
            }
            .onComplete { binding.refreshLayout.finishRefresh() }
    }
}
