/*
 * Runs a form screen that adds a LAN sub-device, or edits one when a LanSubDeviceDetails arrives
 * under the "data" extra. The device-type query fills deviceTypeList and, in edit mode, pre-fills
 * the name, SN and type fields. The parent list comes from EventBus.subDeviceLiveData, with the
 * master entry first. On submit, the chosen parent and type become the pid and type values of a
 * "mod" or "new" request. After success the screen closes, after a short delay for an edit or a
 * stepped progress dialog for an add.
 */
package com.talvalia.jiadian.ui.deviceMana

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.EncodeUtils
import com.talvalia.jiadian.common.QRCodeScanActivity
import com.talvalia.jiadian.databinding.ActivityLanSecoSubDeviceAddBinding
import com.talvalia.jiadian.entity.AddSubDeviceEntity
import com.talvalia.jiadian.entity.DeviceTypeEntity
import com.talvalia.jiadian.entity.LanSubDeviceDetails
import com.talvalia.jiadian.entity.ParamEntity
import com.talvalia.jiadian.entity.UpdateSubDeviceEntity
import com.talvalia.jiadian.global.AppData
import com.talvalia.jiadian.global.EventBus
import com.talvalia.jiadian.net.DeviceApiManager
import com.talvalia.jiadian.net.SecoApiImpl
import com.talvalia.jiadian.port.TSMConfig
import com.talvalia.lib.base.BaseActivity
import com.talvalia.lib.base.header.HeaderConfigurator
import com.talvalia.lib.base.header.IconType
import com.talvalia.lib.core.ext.click
import com.talvalia.lib.core.ext.delayLaunch
import com.talvalia.lib.core.ext.toastD
import com.talvalia.lib.core.ext.toastTip
import com.talvalia.lib.core.ui.JToast
import com.talvalia.lib.net.NetCacheStrategy
import com.talvalia.lib.net.ext.net
import com.talvalia.lib.ui.window.CommonWindow
import com.king.camera.scan.CameraScan
import com.kongzue.dialogx.dialogs.WaitDialog
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach

class LanSecoSubDeviceAddActivity : BaseActivity<ActivityLanSecoSubDeviceAddBinding>() {

    /**
     * A hard cast, so the lazy value fails on first use if DeviceApiManager.api is not a
     * SecoApiImpl.
     */
    private val api by lazy { DeviceApiManager.api as SecoApiImpl }

    /**
     * A null value means add mode and a non-null value means edit mode. The safe cast also gives
     * null when the extra is missing or of another type.
     */
    private val data by lazy {
        (intent.getParcelableExtra<Parcelable>("data") as? LanSubDeviceDetails)
    }

    /**
     * Starts empty until the type query succeeds, so the type picker offers only the "无定义" entry
     * before then.
     */
    var deviceTypeList = emptyList<DeviceTypeEntity>()

    override fun initHeader(config: HeaderConfigurator) {
        config.get(IconType.BACK)?.click = {
            finish()
        }
        config.get(IconType.TITLE)?.text = "添加子设备"
    }

    // 扫码结果回调
    private val scanLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == RESULT_OK) {
                // The SN field changes only for an OK result that carries a non-null scan string.
                val content = it.data?.getStringExtra(CameraScan.SCAN_RESULT)
                if (content != null) {
                    binding.sn.content = content
                }
            }

        }

    override fun onCreateView(savedInstanceState: Bundle?) {
        binding.cancel.click {
            finish()
        }

        // 查询设备类型列表
        net {
            api.getDeviceType()
        }.cacheMode(NetCacheStrategy.TAG("deviceType"))
            .onSuccess {
                deviceTypeList = it ?: emptyList()
                data?.apply {
                    binding.name.content = deviceName ?: ""
                    binding.sn.content = subdevSN ?: ""

                    // Types are matched by the string form of value, so a value of 3 matches an
                    // exta_tempApplyEnv of "3". The field stays blank when nothing matches.
                    deviceTypeList.firstOrNull {
                        it.value.toString() == exta_tempApplyEnv
                    }?.let {
                        binding.deviceType.content = it.decodeName
                    }
                }
            }

        // 父设备列表
        val parentModels = AppData.parentDevice.keys
        // Keeps only sub-devices whose model is a parent-model key. Any device sharing the edited
        // device's model is left out, which is a match by model, not by id.
        val list = EventBus.subDeviceLiveData.value
            ?.filter { parentModels.contains(it.subdevMod) && it.subdevMod != data?.subdevMod }.orEmpty()
            .toMutableList().apply {
                // The master entry at index 0 has id "0", so choosing it sends pid 0.
                add(
                    0,
                    LanSubDeviceDetails("0", AppData.lanDeviceLiveData.value?.masterName)
                )
            }
        // The parent picked, or the edited device's own; its id is sent as pid.
        var parent = list.find { it.id == data?.pid }

        binding.parentDevice.click {
            CommonWindow.showSelect(
                this,
                list,
                binding.parentDevice.content,
                map = {
                    it.deviceName ?: it.subdevSN ?: ""
                }
            ) {
                binding.parentDevice.content = it.value.deviceName ?: it.value.subdevSN ?: ""
                // The picked item replaces parent, so its id becomes the pid on the next submit.
                parent = it.value
            }
        }

        // 扫码
        binding.scan.click {
            scanLauncher.launch(Intent(this, QRCodeScanActivity::class.java))
        }

        // When no list entry has the edited pid, or when adding, the label is blank and parent is
        // null, so the submit sends pid 0.
        binding.parentDevice.content = parent?.deviceName ?: ""
        // Always shown when adding. When editing, it is shown only if deviceTypeEnum is a
        // TSMConfig.
        binding.deviceType.visibility =
            if (data == null || data?.deviceTypeEnum is TSMConfig) View.VISIBLE else View.GONE
        binding.deviceType.click {
            // The "无定义" choice is base64-encoded so that decodeName can read it like the server
            // entries. Because it is not in deviceTypeList, picking it makes the type lookup on
            // submit fall back to 0.
            CommonWindow.showSelect(
                this,
                listOf(DeviceTypeEntity(String(EncodeUtils.base64Encode("无定义")), 0)) + deviceTypeList,
                binding.deviceType.content,
                map = {
                    it.decodeName
                }
            ) {
                binding.deviceType.content = it.value.decodeName
            }
        }

        binding.add.click {
            // 进行数据校验
            if (binding.name.content.isEmpty()) {
                toastD(binding.name.hint)
                return@click
            }
            if (binding.sn.content.isEmpty()) {
                toastD(binding.sn.hint)
                return@click
            }
            // 参数设置
            val pid = parent?.id?.toLong() ?: 0L
            if (data != null) {
                // 修改子设备逻辑
                net {
                    // Only the name is base64-encoded, while the SN is sent as typed.
                    api.updateSubDevice(
                        ParamEntity(
                            "mod",
                            UpdateSubDeviceEntity(
                                data?.id?.toLong(),
                                String(EncodeUtils.base64Encode(binding.name.content)),
                                pid,
                                binding.sn.content
                            ).apply {
                                // The type is found again from the displayed name: the first entry
                                // with that decoded name wins, and no match gives 0.
                                type =
                                    deviceTypeList.firstOrNull { it.decodeName == binding.deviceType.content }?.value
                                        ?: 0
                            }
                        )
                    )
                }.onSuccess { _: Any? -> // a write reply has no data, so the callback gets null
                    toastTip(JToast.Type.SUCCESS, "修改成功")
                    // The screen closes 500 ms later, launched in lifecycleScope, so the success
                    // toast is shown first.
                    lifecycleScope.delayLaunch(500L) {
                        finish()
                    }
                }
            } else {
                // 添加子设备逻辑
                net {
                    api.addSubDevice(
                        ParamEntity(
                            "new",
                            AddSubDeviceEntity(
                                String(EncodeUtils.base64Encode(binding.name.content)),
                                pid,
                                binding.sn.content
                            ).apply {
                                type =
                                    deviceTypeList.firstOrNull { it.decodeName == binding.deviceType.content }?.value
                                        ?: 0
                            }
                        )
                    )
                }.onSuccess { _: Any? -> // a write reply has no data, so the callback gets null
                    flowOf(*(0..3).map {
                        // Maps 0..3 to 0, 1/3, 2/3 and 1, the progress values for the wait dialog.
                        it / 3f
                    }.toTypedArray())
                        .onEach {
                            // Each step waits 1 s before showing, so the dialog reaches 1 after
                            // about 4 s.
                            delay(1000L)
                            WaitDialog.show("添加设备中...", it)
                        }.onCompletion {
                            // onCompletion also runs if the flow is cancelled, so in that case the
                            // dismiss, toast and finish steps still happen.
                            WaitDialog.dismiss()
                            toastTip(JToast.Type.SUCCESS, "添加成功")
                            finish()
                        }.launchIn(lifecycleScope)
                }

            }

        }

    }
}
