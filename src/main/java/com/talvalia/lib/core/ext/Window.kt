package com.talvalia.lib.core.ext

import com.talvalia.lib.core.config.WindowConfig
import com.talvalia.lib.core.ui.JToast

/**
 * @param msg Any?
 */
fun toastE(msg: Any?) {
    // Same call as toastW, toastD and toastS; the level in the name is not passed to toastImpl.
    WindowConfig.toastImpl.toast(msg)
}

/**
 * @param msg Any?
 */
fun toastW(msg: Any?) {
    WindowConfig.toastImpl.toast(msg)
}

/**
 * Toasts this value, as toastW(this).
 */
@JvmName("toastWThis")
fun Any?.toastW() = toastW(this)

/**
 * @param msg Any?
 */
fun toastD(msg: Any?) {
    WindowConfig.toastImpl.toast(msg)
}

/**
 * @param msg Any?
 */
fun toastS(msg: Any?) {
    WindowConfig.toastImpl.toast(msg)
}

/**
 * 以一种风格提示内容
 * @param type Type
 * @param content CharSequence?
 */
fun toastTip(type: JToast.Type, content: CharSequence?) {
    WindowConfig.toastImpl.toastTip(type, content)
}
