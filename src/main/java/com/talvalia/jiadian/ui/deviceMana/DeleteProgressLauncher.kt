/*
 * Drives a fake three-step delete progress dialog once a delete reply arrives, ignoring the reply
 * itself, then closes the dialog and reloads the activity's device list.
 */
package com.talvalia.jiadian.ui.deviceMana

import androidx.lifecycle.lifecycleScope
import com.kongzue.dialogx.dialogs.WaitDialog
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach

class DeleteProgressLauncher(private val activity: LanSubDeviceListActivity) : (Any?) -> Unit {
    override fun invoke(reply: Any?) {
        // Produces 0/2, 1/2 and 2/2 as 0.0, 0.5 and 1.0, so each step appears after a one-second
        // delay, about three seconds in total.
        IntRange(0, 2).map {
            it / 2.0f
        }.toTypedArray()
            .asFlow()
            .onEach {
                delay(1000)
                WaitDialog.show("删除设备中...", it)
            }
            .onCompletion {
                WaitDialog.dismiss()
                activity.loadData()
            }
            .launchIn(activity.lifecycleScope)
    }

}
