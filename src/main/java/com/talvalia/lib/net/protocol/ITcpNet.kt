/*
 * TCP settings on top of INet: read timeout, message retry, and optional heartbeat and reconnect
 * configs.
 */
package com.talvalia.lib.net.protocol

interface ITcpNet : INet {

    fun readTimeout(): Long

    fun enableMessageRetry(retryCount: Int, retryIntervalMillis: Long)

    //可以让子类设置是否启动心跳检测
    fun heartbeatConfig(): HeartbeatConfig?

    //可以让子类设置自动重连
    fun reconnectConfig(): AutoReconnectConfig?

}
