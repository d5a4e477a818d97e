/*
 * Wraps OkHttp's HttpLoggingInterceptor at the level IHttpNet chooses and routes every line it
 * emits to inet.outputLog at the BASIS level.
 */
package com.talvalia.lib.net.interceptor

import com.talvalia.lib.net.LogLevel
import com.talvalia.lib.net.protocol.IHttpNet
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor

/**
 * Basic Log NetInterceptor
 * */
internal class JLoggingInterceptor(
    private val inet: IHttpNet
) : Interceptor {
    /**
     * The level is read once, when this interceptor is constructed.
     */
    private val interceptor = HttpLoggingInterceptor { print(it) }.apply {
        level = inet.okhttpLogLevel()
    }

    override fun intercept(chain: Interceptor.Chain) = interceptor.intercept(chain)

    private fun print(message: String) {
        inet.outputLog(LogLevel.BASIS, message)
    }
}
