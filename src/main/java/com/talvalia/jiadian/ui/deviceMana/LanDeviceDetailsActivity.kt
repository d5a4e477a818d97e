/*
 * Shows the details of a LAN-connected device and lets the user act on it. loadData fetches the
 * device record, fills the summary views and publishes the record to AppData.lanDeviceLiveData. It
 * then re-subscribes to the platform connection info to build the platform form. The device type
 * decides which form fields, connection rows and SECO-only lists appear. Buttons open detail
 * screens, restart the device after a confirmation, or upload a picked firmware file once storage
 * permission is granted. When a license or address arrives in the intent, the platform button
 * writes them to the device instead.
 */
package com.talvalia.jiadian.ui.deviceMana

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.blankj.utilcode.util.UriUtils
import com.chad.library.adapter4.QuickAdapterHelper
import com.hjq.permissions.XXPermissions
import com.talvalia.jiadian.databinding.ActivityLanDeviceDetailsBinding
import com.talvalia.jiadian.entity.FormItemEntity
import com.talvalia.jiadian.entity.LanConnectionInfo
import com.talvalia.jiadian.entity.LanDevice
import com.talvalia.jiadian.global.AppData
import com.talvalia.jiadian.net.DeviceApiManager
import com.talvalia.jiadian.net.SecoApiImpl
import com.talvalia.jiadian.port.AWGConfig
import com.talvalia.jiadian.port.SECOConfig
import com.talvalia.jiadian.ui.adapter.DeviceFileAdapter
import com.talvalia.jiadian.ui.adapter.PlatformAdapter
import com.talvalia.jiadian.ui.adapter.SubDeviceDataAdapter
import com.talvalia.lib.base.BaseActivity
import com.talvalia.lib.base.header.HeaderConfigurator
import com.talvalia.lib.base.header.IconType
import com.talvalia.lib.core.ext.click
import com.talvalia.lib.core.ext.notNullAndEmpty
import com.talvalia.lib.core.ext.toastTip
import com.talvalia.lib.core.ui.JToast
import com.talvalia.lib.net.NetLoadingMode
import com.talvalia.lib.net.ext.net
import com.talvalia.lib.ui.window.CommonWindow
import retrofit2.HttpException
import java.io.File

/**
 * 局域网自定义设备信息
 * */
class LanDeviceDetailsActivity : BaseActivity<ActivityLanDeviceDetailsBinding>() {
    /**
     * Registered as a field initializer because AndroidX requires result launchers to be
     * registered before the activity is started. Only RESULT_OK with a non-null Uri leads to an
     * upload; a cancelled pick does nothing.
     */
    private val filePickerLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // 获取选择的文件 Uri
                val uri = result.data?.data
                // 在这里处理你选择的文件 Uri
                uri?.let {
                    val file = UriUtils.uri2File(it) //转换
                    loadFile(file)
                }
            }
        }
    /**
     * Read lazily from the "license" extra and null when absent. A non-empty value switches the
     * platform button to write mode and overrides the stored licence shown in the form.
     */
    val license: String? by lazy { intent.getStringExtra("license") }
    /**
     * Read lazily from the "address" extra. It plays the same role as license for the "addr"
     * field.
     */
    val address: String? by lazy { intent.getStringExtra("address") }

    private val adapter by lazy { PlatformAdapter() }
    private val subDeviceAdapter by lazy { SubDeviceDataAdapter() }
    /**
     * luaAdapter and otaAdapter share one adapter type and are chained in luaOtaRecyclerView, with
     * Lua files first and OTA files after.
     */
    private val luaAdapter by lazy { DeviceFileAdapter() }
    private val otaAdapter by lazy { DeviceFileAdapter() }

    override fun initHeader(config: HeaderConfigurator) {
        config.get(IconType.BACK)?.click = { finish() }
        config.get(IconType.TITLE)?.text = "设备详情"
    }

    override fun onCreateView(savedInstanceState: Bundle?) {
        // Pull-to-refresh and the refresh button both reload everything.
        binding.smartRefreshLayout.setEnableLoadMore(false)
        binding.smartRefreshLayout.setOnRefreshListener { loadData() }
        binding.refresh.click { loadData() }
        // The adapters are attached before the first loadData, so lists submitted by its callbacks
        // have a view to fill.
        binding.recyclerView.adapter = adapter
        binding.subDeviceRecyclerView.adapter = subDeviceAdapter
        loadData()

        binding.subDeviceDetail.click { startActivity(Intent(this, LanSubDeviceListActivity::class.java)) }
        binding.mobileConnDetail.click { startActivity(Intent(this, LanDeviceInfoActivity::class.java)) }
        binding.wifiDetail.click { startActivity(Intent(this, LanWifiDetailActivity::class.java)) }
        binding.enetDetail.click { startActivity(Intent(this, LanEthDetailActivity::class.java)) }
        binding.modifyPlatform.click { startActivity(Intent(this, LanPlatformActivity::class.java)) }
        // Upgrading needs MANAGE_EXTERNAL_STORAGE. If it is not fully granted, the user is sent to
        // the permission settings page and the picker stays closed.
        binding.upgrade.click {
            XXPermissions.with(this).permission("android.permission.MANAGE_EXTERNAL_STORAGE").request { permissions, allGranted ->
                if (!allGranted) {
                    XXPermissions.startPermissionActivity(this, permissions)
                } else {
                    openFilePicker()
                }
            }
        }
        binding.restart.click {
            CommonWindow.showConfirm("确定重启设备吗？") {
                // Runs only after the user confirms, and shows the network loading indicator while
                // the restart request is in flight.
                net { DeviceApiManager.api.restart() }
                    .loadingMode(NetLoadingMode.SHOW)
                    .onSuccess { _: Any? -> } // the reply has no data, so the callback gets null
            }
        }

        // 带入授权码或地址时，改为直接写入设备
        if (license.notNullAndEmpty() || address.notNullAndEmpty()) {
            binding.modifyPlatform.setText("写入设备")
            binding.modifyPlatform.click {
                net {
                    // Only one of license and address needs to be non-empty to reach this branch,
                    // so the other value in the map may be null.
                    DeviceApiManager.api.writeConnectionInfo(
                        mapOf("licence" to license, "addr" to address)
                    )
                }
            }
        }
    }

    /**
     * Starts the device details request and refreshes the platform observer. On SECO devices it
     * also loads the sub-device, Lua and OTA lists. Every refresh gesture and the refresh button
     * call it again.
     */
    private fun loadData() {
        net { DeviceApiManager.api.deviceDetails() }
            .onSuccess { it: LanDevice? ->
                binding.deviceName.text = it?.masterName ?: it?.devSn ?: ""
                binding.deviceModel.text = it?.devModel ?: ""
                binding.deviceSn.text = it?.devSn ?: ""
                binding.subDeviceCount.text = it?.childNum?.toString() ?: ""
                binding.firmwareVersion.text = it?.appVer ?: ""
                binding.mobileState.text = it?.get4GStateName() ?: ""
                // isSelected is true for any 4G state other than 1, and also when the device is
                // null. The Wi-Fi and Ethernet status views follow the same rule.
                binding.mobileState.isSelected = it?.`4GState` != 1
                binding.wifiType.text = it?.getWifiTypeName() ?: ""
                binding.wifiConnStatus.text = it?.getWifiStateName() ?: ""
                binding.wifiConnStatus.isSelected = it?.wifiState != 1
                binding.enetConnStatus.text = it?.getEthernetStateName() ?: ""
                binding.enetConnStatus.isSelected = it?.ethernetState != 1

                // Publishes the record so the platform observer below can read the device type, as
                // can other code that reads this LiveData.
                AppData.lanDeviceLiveData.value = it

                // A null device or device type hides the Ethernet group, because only a true
                // supportEth() makes it visible.
                binding.ethGroup.visibility = if (it?.getDeviceTypeEnum()?.supportEth() == true) View.VISIBLE else View.GONE
                binding.wifiConnStatus.visibility = if (it?.getDeviceTypeEnum()?.supportWifi() == true) View.VISIBLE else View.GONE
                binding.wifiDetail.visibility = if (it?.getDeviceTypeEnum()?.supportWifi() == true) View.VISIBLE else View.GONE
            }
            .onComplete { binding.smartRefreshLayout.finishRefresh() }

        // The fields depend on the device type. A license or address passed in the intent takes
        // precedence over the stored connection info. Observed once, however often loadData runs.
        AppData.lanDevicePlatformLiveData.removeObservers(this)
        // Builds AWG fields or address and licence fields, depending on the device type held in
        // lanDeviceLiveData when the info arrives. For example, an AWG device opened with license
        // "A" shows "A" as the serial row even if the stored licence differs. isRegistered still
        // reads only the stored licence.
        AppData.lanDevicePlatformLiveData.observe(this) { it: LanConnectionInfo? ->
            val list = if (AppData.lanDeviceLiveData.value?.getDeviceTypeEnum() is AWGConfig) listOf(
                FormItemEntity("设备序列号", "licence", license ?: it?.licence),
                FormItemEntity("设备授权码", "activation_code", it?.activation_code),
                FormItemEntity("子设备编码", "subdev_code", it?.subdev_code),
                FormItemEntity("网关编码", "gw_code", it?.gw_code),
                FormItemEntity("设备通用序列", "common_licence", it?.common_licence),
            ) else listOf(
                FormItemEntity("设备地址", "addr", address ?: it?.addr),
                FormItemEntity("设备授权码", "licence", license ?: it?.licence),
            )
            // Online only when isConnect is 1, and a null info counts as offline.
            binding.networkStateView.isOnline = it?.isConnect == 1
            // Unregistered when no licence is held, the same rule the heartbeat uses.
            binding.networkStateView.isRegistered = !it?.licence.isNullOrEmpty()
            adapter.submitList(list)
        }

        // The check reads whatever lanDeviceLiveData holds at the moment loadData runs.
        if (AppData.lanDeviceLiveData.value?.getDeviceTypeEnum() is SECOConfig) {
            binding.subDeviceLayout.visibility = View.VISIBLE
            binding.secoGroup.visibility = View.VISIBLE
            // An unchecked cast: it throws if a SECO-type device is served by an api that is not a
            // SecoApiImpl.
            val secoApiImpl = DeviceApiManager.api as SecoApiImpl
            net { secoApiImpl.getTempSubDeviceData() }
                .onSuccess { subDeviceAdapter.submitList(it) }
            // A new helper is built on every SECO refresh and replaces the recycler's adapter,
            // chaining the same two file adapters again.
            val helper = QuickAdapterHelper.Builder(luaAdapter).build()
            helper.addAfterAdapter(otaAdapter)
            binding.luaOtaRecyclerView.adapter = helper.adapter
            net { secoApiImpl.getLuaList() }
                .onSuccess { luaAdapter.submitList(it) }
            net { secoApiImpl.getOtaList() }
                .onSuccess { list ->
                    list?.forEach { it.title = "OTA文件" }
                    otaAdapter.submitList(list)
                }
        }
    }

    private fun openFilePicker() {
        // 使用 ACTION_OPEN_DOCUMENT 打开系统文件选择器，选择单个文件
        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
            addCategory(Intent.CATEGORY_OPENABLE)
            type = "*/*" // 可根据需求设置 MIME 类型
        }
        filePickerLauncher.launch(intent)
    }

    /**
     * Shows the activity's own loading view and sets the network layer's loading to HIDE.
     * onComplete then hides the view on success and on failure alike.
     */
    private fun loadFile(file: File) {
        showLoading()
        net {
            // The picked file is sent as given by uri2File.
            DeviceApiManager.api.updateFile(file)
        }
            .loadingMode(NetLoadingMode.HIDE)
            .onSuccess { _: Any? -> toastTip(JToast.Type.SUCCESS, "升级成功") } // the reply has no data
            .catchError()
            .onError { if (it is HttpException && it.code() == 406) CommonWindow.showConfirm("固件版本过低，请升级固件") {} }
            .onComplete { hideLoading() }
    }
}
