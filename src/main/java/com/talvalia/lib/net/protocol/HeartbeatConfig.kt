package com.talvalia.lib.net.protocol

/**
 * The payload is a function, so each heartbeat can build fresh bytes.
 */
interface HeartbeatConfig {

    //心跳请求体
    fun getHeartbeatPayload(): () -> ByteArray

    //心跳请求间隔
    fun getIntervalMillis(): Long

    //心跳超时
    fun getTimeoutMillis(): Long
}
