/*
 * Gives the maximum number of reconnect attempts and the wait between attempts.
 */
package com.talvalia.lib.net.protocol

interface AutoReconnectConfig {

    fun getMaxRetryCount(): Int //重连最大尝试次数
    
    fun getRetryIntervalMillis(): Long //重连间隔
}
