/*
 * Adds a JSON content type and caller-supplied headers to each outgoing request, logs the headers
 * and the body through IHttpNet, and records the final request's MD5 in NetCache before sending it
 * on. Headers come from inet.headers for the request URL. Entries with null or empty values are
 * dropped, and names the request already carries are left untouched. Form bodies are logged as
 * name:value pairs in braces, and any other body is logged as its raw UTF-8 text.
 */
package com.talvalia.lib.net.interceptor

import com.blankj.utilcode.util.EncryptUtils
import com.talvalia.lib.core.ext.toJson
import com.talvalia.lib.net.LogLevel
import com.talvalia.lib.net.cache.NetCache
import com.talvalia.lib.net.protocol.IHttpNet
import okhttp3.FormBody
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import okio.Buffer

/**
 * HeaderInterceptor
 * */
internal class JHeaderInterceptor(private val inet: IHttpNet) : Interceptor {


    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val builder = request.newBuilder()
        builder.addHeader("Content-Type", "application/json; charset=utf-8")
        //开放func让用户自行添加headers
        val headers = inet.headers(request.url.toString()).filter { !it.value.isNullOrEmpty() }
        headers.forEach {
            if (request.header(it.key) == null) {
                builder.addHeader(it.key, it.value!!)
            }
        }

        inet.outputLog(LogLevel.HEADERS, "headers: ${headers.toJson()}")
        val newRequest = builder.build()
        // The key is hashed from the rebuilt request, so it covers the headers added above.
        NetCache.put(EncryptUtils.encryptMD5ToString(newRequest.toString()))

        val body = newRequest.body
        // The smart cast selects the FormBody overload here; the else branch uses the RequestBody
        // overload, where a null body yields an empty string.
        if (body is FormBody) {
            checkAndPrint(
                newRequest,
                getBodyBuilder(body)
            )
        } else {
            checkAndPrint(
                newRequest,
                getBodyBuilder(body)
            )
        }
        return chain.proceed(newRequest)
    }

    private fun getBodyBuilder(formBody: FormBody?): StringBuilder {
        val stringBuilder = StringBuilder()
        //将FormBody.Builder内的数据转换成字符串
        if (formBody != null) {
            val size = formBody.size
            stringBuilder.append("{")
            for (i in 0 until size) {
                val name = formBody.name(i)
                val value = formBody.value(i)
                stringBuilder.append(name)
                stringBuilder.append(":")
                stringBuilder.append(value)
                stringBuilder.append(", ")
            }
            //去除参数体中最后的", "
            if (stringBuilder.contains(", ")) {
                stringBuilder.deleteCharAt(stringBuilder.lastIndex)
                stringBuilder.deleteCharAt(stringBuilder.lastIndex)
            }
            stringBuilder.append("}")
        }
        return stringBuilder
    }

    private fun getBodyBuilder(requestBody: RequestBody?): StringBuilder {
        val stringBuilder = StringBuilder()
        val buffer = Buffer()

        if (requestBody != null) {
            // writeTo copies the body into a fresh Buffer, and readUtf8 decodes all of it,
            // whatever charset the body declares.
            requestBody.writeTo(buffer)
            stringBuilder.append(buffer.readUtf8())
        }

        return stringBuilder
    }

    private fun checkAndPrint(request: Request, stringBuilder: StringBuilder) {
        inet.outputLog(LogLevel.SEND, "body:   $stringBuilder")
    }
}
