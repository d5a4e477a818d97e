/*
 * Waits one second, then shows the request dialog at the given progress.
 */
package com.talvalia.jiadian.ui.deviceMana

import com.kongzue.dialogx.dialogs.WaitDialog
import kotlinx.coroutines.delay

suspend fun showRequestProgress(progress: Float) {
    delay(1000)
    WaitDialog.show("请求中...", progress)
}
