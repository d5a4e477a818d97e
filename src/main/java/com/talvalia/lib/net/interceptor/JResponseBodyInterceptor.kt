/*
 * Logs each decoded response body through IHttpNet at the RECEIVE level and returns the response
 * unchanged, supplying the hook its base class calls.
 */
package com.talvalia.lib.net.interceptor

import com.talvalia.lib.net.LogLevel
import com.talvalia.lib.net.protocol.IHttpNet
import okhttp3.Response

/**
 * 拦截response中的body打印
 * */
internal class JResponseBodyInterceptor(private val inet: IHttpNet) :
    JBaseResponseBodyInterceptor() {
    override fun intercept(response: Response, url: String, body: String): Response {
        inet.outputLog(LogLevel.RECEIVE, body)
        return response
    }
}
