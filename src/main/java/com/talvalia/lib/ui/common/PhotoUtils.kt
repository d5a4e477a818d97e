/*
 * Requests the audio, camera and storage read and write permissions together, and runs the given
 * block from the granted callback. On denial it separates two cases. Permanent denial shows a
 * dialog whose positive button opens the app's details settings, and also toasts a warning.
 * Ordinary denial only toasts.
 */
package com.talvalia.lib.ui.common

import android.app.Activity

import androidx.appcompat.app.AlertDialog

import com.blankj.utilcode.util.PermissionUtils
import com.talvalia.lib.core.ext.toastW

object PhotoUtils {

    fun requestedPermissions(activity: Activity, block: () -> Unit) {
        PermissionUtils.permission(
            android.Manifest.permission.RECORD_AUDIO,
            android.Manifest.permission.CAMERA,
            android.Manifest.permission.READ_EXTERNAL_STORAGE,
            android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
        ).callback(object : PermissionUtils.FullCallback {
            override fun onGranted(permissionsGranted: MutableList<String>) {
                block.invoke()
            }

            override fun onDenied(
                permissionsDeniedForever: MutableList<String>,
                permissionsDenied: MutableList<String>
            ) {
                // A permanently denied permission can no longer be requested, so the system
                // settings page is the only way left to turn it on.
                if (permissionsDeniedForever.isNotEmpty()) {
                    val builder = AlertDialog.Builder(activity)
                    val options = "权限未开启, 功能将无法正常使用  前往设置-权限管理, 打开权限"

                    builder.setMessage(options).setNegativeButton(
                        "取消"
                    ) { dialog, which -> dialog.cancel() }.setPositiveButton("前往") { di, which ->
                        PermissionUtils.launchAppDetailsSettings()
                        di.cancel()
                    }.show()
                    "权限未开启, 功能将无法正常使用 前往设置-权限管理, 打开权限".toastW()
                } else {
                    "权限被拒绝, 功能将无法正常使用".toastW()
                }
            }
        }).request()
    }

}
