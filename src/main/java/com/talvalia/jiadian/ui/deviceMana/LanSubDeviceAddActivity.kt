/*
 * Collects a sub-device's name, serial and address allocation mode, validates them and submits
 * them through the device API's updateSubDevice call, closing the screen shortly after success.
 * The serial can be typed or filled in from a QR scan started through an activity result launcher.
 * Picking the allocation mode in a popup toggles the address field's visibility, and that
 * visibility then decides the mode flag sent and whether the address is parsed or sent as 0.
 */
package com.talvalia.jiadian.ui.deviceMana

import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.talvalia.jiadian.common.QRCodeScanActivity
import com.talvalia.jiadian.databinding.ActivityLanSubDeviceAddBinding
import com.talvalia.jiadian.entity.LanSubDevice
import com.talvalia.jiadian.ext.toInt
import com.talvalia.jiadian.net.DeviceApiManager
import com.talvalia.lib.base.BaseActivity
import com.talvalia.lib.base.header.HeaderConfigurator
import com.talvalia.lib.base.header.IconType
import com.talvalia.lib.core.ext.click
import com.talvalia.lib.core.ext.delayLaunch
import com.talvalia.lib.core.ext.toastD
import com.talvalia.lib.core.ext.toastTip
import com.talvalia.lib.core.ui.JToast
import com.talvalia.lib.net.ext.net
import com.talvalia.lib.ui.window.CommonWindow
import com.king.camera.scan.CameraScan

class LanSubDeviceAddActivity : BaseActivity<ActivityLanSubDeviceAddBinding>() {

    /**
     * Registered as a field initializer so the launcher exists before the activity starts, which
     * registerForActivityResult requires.
     */
    private val scanLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()
        ) {
            // A cancelled scan, or a result without the scan extra, leaves the serial field
            // unchanged.
            if (it.resultCode == RESULT_OK) {
                it.data?.getStringExtra(CameraScan.SCAN_RESULT)?.let { scan ->
                    binding.deviceSn.text(scan)
                }
            }
        }

    override fun initHeader(config: HeaderConfigurator) {
        config[IconType.BACK]?.click = {
            finish()
        }
        config[IconType.TITLE]?.text = "添加子设备"
    }

    override fun onCreateView(savedInstanceState: Bundle?) {
        with(binding) {
            // Checks run in order and stop at the first failure with a toast; an empty name or
            // serial shows that field's hint.
            save.click {
                val deviceName = binding.deviceName.text()
                if (deviceName.isEmpty()) {
                    toastD(binding.deviceName.hint)
                    return@click
                }

                val deviceSn = binding.deviceSn.text()
                if (deviceSn.isEmpty()) {
                    toastD(binding.deviceSn.hint)
                    return@click
                }
                // The serial must be exactly 16 characters, so a 15-character serial is rejected
                // even though it is not empty.
                if (binding.deviceSn.text().length != 16) {
                    toastD("请输入正确的设备SN")
                    return@click
                }

                // With manual allocation the shown address text must parse as an Int before saving.
                val address = binding.address.text().toIntOrNull()
                if (binding.address.isVisible && address == null) {
                    toastD("请输入正确的地址")
                    return@click
                }
                // With the field hidden, 0 is sent whatever text is left in it; with it visible
                // the parse check above has passed, so "12" becomes 12.
                val assignedAddress = if (binding.address.isVisible) {
                    binding.address.text().toInt()
                } else 0
                net {
                    DeviceApiManager.api.updateSubDevice(
                        LanSubDevice(
                            deviceName,
                            deviceSn,
                            binding.address.isVisible.toInt(),
                            assignedAddress
                        )
                    )
                }.onSuccess { _: Any? -> // a write reply has no data, so the callback gets null
                    toastTip(JToast.Type.SUCCESS, "添加成功")
                    // The 500 ms delay runs in lifecycleScope, so the finish is cancelled if the
                    // activity is destroyed first.
                    lifecycleScope.delayLaunch(500) {
                        finish()
                    }
                }

            }
            addressType.click {
                // The current label marks the preselected option and { it } uses each string as
                // its own label; index 0 is manual.
                CommonWindow.showSelect(
                    this@LanSubDeviceAddActivity,
                    listOf("手动分配", "自动分配"),
                    binding.addressType.text(),
                    { it },
                    onSelect = {
                        // The address field is only shown for manual allocation
                        binding.address.isVisible = it.index == 0
                        binding.addressType.setText(it.value)
                    })
            }
            scan.click {
                scanLauncher.launch(Intent(this@LanSubDeviceAddActivity, QRCodeScanActivity::class.java))
            }
            reset.click {
                // Reopening the screen drops unsaved edits, as the platform screen's reset does.
                finish()
                startActivity(Intent(this@LanSubDeviceAddActivity, LanSubDeviceAddActivity::class.java))
            }
        }
    }

}
