/*
 * Polls the LAN device's connection info in a repeating coroutine flow and publishes its online
 * state. Each cycle fetches the info, posts it to AppData, maps it to a state and posts that to
 * EventBus. While isPolling stays true, a new cycle starts 30 seconds after the last ends.
 */
package com.talvalia.jiadian.global

import androidx.lifecycle.lifecycleScope
import com.talvalia.jiadian.entity.BaseData
import com.talvalia.jiadian.entity.LanConnectionInfo
import com.talvalia.jiadian.entity.LanDeviceOnlineState
import com.talvalia.jiadian.net.DeviceApiManager
import com.talvalia.lib.base.BaseApp
import com.talvalia.lib.net.NetLoadingMode
import com.talvalia.lib.net.NetResult
import com.talvalia.lib.net.ext.net
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.retryWhen

/*获取当前wifi下的设备心跳包*/
object PingHelp {

    private var isPolling = false
    private var job: Job? = null

    /*开始获取心跳包*/
    fun pollHeartbeat() {
        isPolling = true
        // The loop already running is ended first, so only one polls.
        job?.cancel()
        job = flow {
            val result = BaseApp.net { DeviceApiManager.api.getConnectionInfo() }
                .loadingMode(NetLoadingMode.HIDE)
                .get()
            // A result that is not Success fails this cast and throws, which sends the cycle to
            // retryWhen.
            val data = (result as NetResult.Success<LanConnectionInfo?, BaseData<LanConnectionInfo?>>).data
            AppData.lanDevicePlatformLiveData.postValue(data)
            // A null result and a null or empty licence both count as unregistered.
            if (data?.licence.isNullOrEmpty()) {
                emit(LanDeviceOnlineState.UNREGISTERED)
            } else {
                emit(LanDeviceOnlineState.ONLINE)
            }
        }.retryWhen { cause, attempt ->
            //失败尝试重连
            val retryCount = 3
            // attempt starts at 0, so attempts 0–2 retry and attempt 3 gives up, still after the
            // 5-second delay.
            val canRetry = attempt < retryCount
            delay(5000L)
            canRetry
        }.catch {
            // Reached only once retries give up, so the device is reported offline instead of the
            // flow ending in an error.
            emit(LanDeviceOnlineState.OFFLINE)
        }.onEach { state ->
            EventBus.lanDeviceOnlineLiveData.postValue(state)
        }.onCompletion {
            delay(30000L)
            if (isPolling) {
                pollHeartbeat()
            }
        }.launchIn(BaseApp.lifecycleScope)
    }

    /*停止获取心跳包*/
    fun stopHeartbeat() {
        // Only stops later cycles; a running cycle still finishes and posts its state.
        isPolling = false
    }
}
