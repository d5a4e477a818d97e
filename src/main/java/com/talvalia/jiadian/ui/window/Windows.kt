/*
 * Builds and shows DialogX CustomDialog popups for single devices and for a list of remote-control
 * items. Each function inflates a layout through OnBindView, fills it from the passed data inside
 * onBind, and shows it over a half-transparent black mask. Callers supply a callback: the two
 * device dialogs call it when confirm is tapped, while the remote-control dialog hands it to its
 * adapter.
 */
package com.talvalia.jiadian.ui.window

import android.graphics.Color
import android.view.View
import com.talvalia.jiadian.R
import com.talvalia.jiadian.databinding.WindowsClosingBinding
import com.talvalia.jiadian.databinding.WindowsRemoteControlBinding
import com.talvalia.jiadian.entity.DeviceEntity
import com.talvalia.jiadian.entity.RemoteControlItemEntity
import com.talvalia.jiadian.global.AppData
import com.talvalia.jiadian.port.IDeviceConfig
import com.talvalia.jiadian.ui.adapter.RemoteControlAdapter
import com.talvalia.lib.core.ext.click
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView

object Windows {

    /**
     * Shows the windows_closing layout describing one device; onClick fires only when the user
     * taps confirm, and it receives the same item that was passed in.
     */
    fun showClosingWindow(item: DeviceEntity, onClick: (DeviceEntity) -> Unit) {
        CustomDialog.build(object : OnBindView<CustomDialog>(R.layout.windows_closing) {
            override fun onBind(dialog: CustomDialog, v: View) {
                val binding = WindowsClosingBinding.bind(v)
                // The display name falls back from deviceName to name to an empty string, so the
                // TextView never receives null.
                binding.name.text = item.deviceName ?: item.name ?: ""
                // The icon goes from model name to typeCode to device config; if the model or
                // config lookup finds nothing, resource 0 is set instead.
                binding.icon.setImageResource(AppData.modelMap[item.modelName]?.typeCode.let { IDeviceConfig.findDeviceConfigByTypeCode(it)?.deviceIcon() } ?: 0)
                binding.sn.text = item.deviceSn ?: ""
                binding.model.text = item.modelName ?: ""
                // The callback runs before dismiss, so it executes while the dialog is still
                // showing, and the dialog closes right after it returns.
                binding.confirm.click {
                    onClick(item)
                    dialog.dismiss()
                }
            }
        }).setMaskColor(Color.parseColor("#80000000"))
            .show()
    }

    fun showOpeningWindow(item: DeviceEntity, onClick: (DeviceEntity) -> Unit) {
        CustomDialog.build(object : OnBindView<CustomDialog>(R.layout.windows_opening) {
            override fun onBind(dialog: CustomDialog, v: View) {
                // Binds the windows_opening view with WindowsClosingBinding and fills it just as
                // showClosingWindow does.
                val binding = WindowsClosingBinding.bind(v)
                binding.name.text = item.deviceName ?: item.name ?: ""
                binding.icon.setImageResource(AppData.modelMap[item.modelName]?.typeCode.let { IDeviceConfig.findDeviceConfigByTypeCode(it)?.deviceIcon() } ?: 0)
                binding.sn.text = item.deviceSn ?: ""
                binding.model.text = item.modelName ?: ""
                binding.confirm.click {
                    onClick(item)
                    dialog.dismiss()
                }
            }
        }).setMaskColor(Color.parseColor("#80000000"))
            .show()
    }

    fun showRemoteControl(list: List<RemoteControlItemEntity>, onClick: (RemoteControlItemEntity, RemoteControlAdapter) -> Unit) {
        CustomDialog.build(object : OnBindView<CustomDialog>(R.layout.windows_remote_control) {
            override fun onBind(dialog: CustomDialog, v: View) {
                val binding = WindowsRemoteControlBinding.bind(v)
                // A fresh adapter is created on every bind and receives onClick directly; the
                // dialog itself adds no click or dismiss handling, so both are left to the adapter
                // and the caller's callback.
                val adapter = RemoteControlAdapter(onClick)
                adapter.submitList(list)
                binding.recyclerView.adapter = adapter
            }
        }).setMaskColor(Color.parseColor("#80000000"))
            .show()
    }
}
