/*
 * Describes a heartbeat: a payload builder, its send interval and its timeout.
 */
package com.talvalia.lib.net.protocol

interface HeartbeatConfig {

    //心跳请求体
    val heartbeatPayload: () -> ByteArray

    //心跳请求间隔
    val intervalMillis: Long

    //心跳超时
    val timeoutMillis: Long
}
