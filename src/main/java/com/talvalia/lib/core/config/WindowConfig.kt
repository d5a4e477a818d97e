/*
 * Provides replaceable loading and toast hooks: callers go through loadingImpl and toastImpl,
 * which default to a DialogX wait dialog, ToastUtils and JToast, and can be swapped by assigning a
 * new implementation.
 */
package com.talvalia.lib.core.config

import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.ToastUtils
import com.talvalia.lib.core.ui.JToast
import com.kongzue.dialogx.dialogs.WaitDialog

object WindowConfig {
    interface ILoading {
        fun showLoading(activity: AppCompatActivity)
        fun hideLoading()
    }

    interface IToast {
        fun toast(msg: Any?)
        fun toastTip(type: JToast.Type, msg: Any?)
    }

    var loadingImpl: ILoading = object : ILoading {
        override fun showLoading(activity: AppCompatActivity) {
            WaitDialog.show(activity, "")
        }

        override fun hideLoading() {
            WaitDialog.dismiss()
        }
    }

    var toastImpl: IToast = object : IToast {
        override fun toast(msg: Any?) {
            // msg.toString() turns a null message into the text "null" rather than failing.
            ToastUtils.showShort(msg.toString())
        }

        override fun toastTip(type: JToast.Type, msg: Any?) {
            JToast.show(type, msg.toString())
        }
    }
}
