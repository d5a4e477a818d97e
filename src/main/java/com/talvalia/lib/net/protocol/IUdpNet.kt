/*
 * UDP version of the TCP settings, with an optional heartbeat but no reconnect config.
 */
package com.talvalia.lib.net.protocol

interface IUdpNet : INet {

    fun readTimeout(): Long

    fun enableMessageRetry(retryCount: Int, retryIntervalMillis: Long)

    //可以让子类设置是否启动心跳检测
    fun heartbeatConfig(): HeartbeatConfig?
}
