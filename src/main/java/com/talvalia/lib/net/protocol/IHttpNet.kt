/*
 * Extends INet with HTTP client settings: timeouts, a mock switch, the OkHttp log level and
 * per-URL headers.
 */
package com.talvalia.lib.net.protocol

import okhttp3.Interceptor
import okhttp3.logging.HttpLoggingInterceptor

interface IHttpNet : INet {
    fun connectTimeout(): Long
    fun readTimeout(): Long
    fun writeTimeout(): Long
    fun enableMock(): Boolean
    fun okhttpLogLevel(): HttpLoggingInterceptor.Level
    fun headers(url: String): Map<String, String?>
    /**
     * Defaults to no extra interceptors.
     */
    fun getInterceptor(): List<Interceptor> = emptyList()
}
