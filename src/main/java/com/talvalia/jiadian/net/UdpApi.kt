/*
 * Declares the device calls as suspend methods and exposes them through the companion object,
 * which delegates to a proxy that UdpManager builds when the companion is first used. The IUdpNet
 * passed to it points the socket at AppCache.udpDeviceUrl and waits 30 seconds for each reply. It
 * also sends a one-byte heartbeat every 30 seconds and routes log output to JLog.
 */
package com.talvalia.jiadian.net

import com.talvalia.jiadian.entity.BaseData
import com.talvalia.jiadian.global.AppCache
import com.talvalia.jiadian.entity.DeviceState
import com.talvalia.jiadian.entity.DeviceSn
import com.talvalia.lib.core.utils.JLog
import com.talvalia.lib.net.LogLevel
import com.talvalia.lib.net.protocol.HeartbeatConfig
import com.talvalia.lib.net.protocol.IUdpNet

interface UdpApi {

    /**
     * The params map is sent under the params key, and the reply JSON is parsed into the declared
     * return type.
     */
    @UDP(action = "isOnline", type = 1)
    suspend fun isOnline(params: Map<String, String>): BaseData<DeviceState>

    @UDP(action = "getSn", type = 1)
    suspend fun getSn(params: Map<String, String>): BaseData<DeviceSn>

    companion object : UdpApi by UdpManager.createService(UdpApi::class.java, object : IUdpNet {
        override fun baseUrl(): String = AppCache.udpDeviceUrl

        override fun readTimeout(): Long = 30_000

        override fun heartbeatConfig(): HeartbeatConfig {
            return object : HeartbeatConfig {
                override val intervalMillis: Long
                    get() = 30_000

                override val timeoutMillis: Long
                    get() = 30_000

                /**
                 * One zero byte, built anew each time the heartbeat coroutine invokes it.
                 */
                override val heartbeatPayload: () -> ByteArray = { ByteArray(1) }
            }
        }

        override fun enableMessageRetry(retryCount: Int, retryIntervalMillis: Long) {}

        // ERROR goes to JLog.e and every other level goes to JLog.i, all under the tag api.
        override fun outputLog(level: LogLevel, log: String) {
            when (level) {
                LogLevel.ERROR -> {
                    JLog.e("api", log)
                }

                else -> {
                    JLog.i("api", log)
                }
            }
        }

    })
}
