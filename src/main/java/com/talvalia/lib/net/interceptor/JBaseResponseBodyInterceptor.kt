/*
 * Reads each response body as text so a subclass can act on it, working on clones so the stream
 * stays readable for the caller. It buffers the whole body, inflates a copy when the server sent
 * gzip, and decodes it with the declared charset or UTF-8 before passing the string to the
 * abstract intercept. A body that is absent or has zero length skips that hook, and the request's
 * MD5 key is removed from NetCache instead.
 */
package com.talvalia.lib.net.interceptor

import com.blankj.utilcode.util.EncryptUtils
import com.talvalia.lib.net.cache.NetCache
import okhttp3.Interceptor
import okhttp3.Response
import okio.Buffer
import okio.GzipSource
import java.nio.charset.StandardCharsets

/**
 * 拦截response中的body去打印
 * */
abstract class JBaseResponseBodyInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val url = request.url.toString()
        val response = chain.proceed(request)
        if (response.body != null) {

            // Requesting Long.MAX_VALUE bytes pulls the entire body into the source's buffer, and
            // the clones below read it without draining it.
            response.body!!.source().request(Long.MAX_VALUE)
            var buffer = response.body!!.source().buffer
            //尝试解压缩数据
            if ("gzip" == response.headers["Content-Encoding"]) {
                val tempBuffer = Buffer()
                tempBuffer.writeAll(GzipSource(buffer.clone()))
                buffer = tempBuffer
            }
            val type = response.body!!.contentType()
            val charset = type?.charset(StandardCharsets.UTF_8) ?: StandardCharsets.UTF_8

            // An unknown length of -1 still reaches the hook; only an explicit zero length falls
            // through to the cache removal.
            if (charset != null && response.body!!.contentLength() != 0L) {
                return intercept(response, url, buffer.clone().readString(charset!!))
            }
        }
        NetCache.remove(EncryptUtils.encryptMD5ToString(request.toString()))
        return response
    }

    abstract fun intercept(response: Response, url: String, body: String): Response
}
