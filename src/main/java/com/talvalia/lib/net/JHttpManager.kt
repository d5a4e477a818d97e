/*
 * Builds Retrofit service implementations from an IHttpNet configuration and wraps each one in a
 * dynamic proxy that forwards every call and records it in NetCache. createService builds a
 * default OkHttpClient and Retrofit from inet, and passing your own replaces those defaults. The
 * default client adds inet's own interceptors first, followed by the response-body, logging,
 * header and mock interceptors. OkHttp applies application interceptors to the outgoing request in
 * the order they were added.
 */
package com.talvalia.lib.net

import com.blankj.utilcode.util.EncryptUtils
import com.hjq.gson.factory.GsonFactory
import com.talvalia.lib.net.cache.NetCache
import com.talvalia.lib.net.gson.JGsonConverterFactory
import com.talvalia.lib.net.interceptor.JHeaderInterceptor
import com.talvalia.lib.net.interceptor.JLoggingInterceptor
import com.talvalia.lib.net.interceptor.JResponseBodyInterceptor
import com.talvalia.lib.net.protocol.IHttpNet

import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import com.jeremy.retrofitmock.SimpleMockInterceptor
import java.lang.reflect.Proxy
import java.util.concurrent.TimeUnit
import kotlin.coroutines.Continuation
import okhttp3.OkHttpClient
import retrofit2.Retrofit

object JHttpManager {

    const val TAG = "api"

    fun <T : Any> createService(
        service: Class<T>,
        inet: IHttpNet,
        okHttpClient: OkHttpClient = genericOkHttpClient(inet),
        retrofit: Retrofit = genericRetrofit(inet, okHttpClient)
    ): T {
        // The caller receives the proxy, not Retrofit's instance, so every method call passes
        // through the handler in proxyService.
        return proxyService(service, retrofit.create(service))
    }

    /**
     * 基本的Retrofit对象,后续可通过该对象进行service创建
     */
    private fun genericRetrofit(inet: IHttpNet, okHttpClient: OkHttpClient = genericOkHttpClient(inet)): Retrofit =
        Retrofit.Builder()
            .client(okHttpClient)
            .baseUrl(inet.baseUrl())
            .addConverterFactory(JGsonConverterFactory.create(GsonFactory.getSingletonGson()))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()

    /**
     * 基本的okhttpClient,后续继续链后面链接拦截器配置不满足，可继续链接
     */
    private fun genericOkHttpClient(inet: IHttpNet): OkHttpClient {
        val builder = OkHttpClient().newBuilder()
        inet.getInterceptor().forEach {
            builder.addInterceptor(it)
        }
        return builder
            .addInterceptor(JResponseBodyInterceptor(inet))
            .addInterceptor(JLoggingInterceptor(inet))
            .addInterceptor(JHeaderInterceptor(inet))
            .addInterceptor(SimpleMockInterceptor(inet.enableMock()))
            .connectTimeout(inet.connectTimeout(), TimeUnit.MILLISECONDS)
            .readTimeout(inet.readTimeout(), TimeUnit.MILLISECONDS)
            .writeTimeout(inet.writeTimeout(), TimeUnit.MILLISECONDS)
            .build()
    }

    /**
     * 動態代理註入缓存
     */
    private fun <T : Any> proxyService(apiService: Class<T>, apiServiceInstance: T): T {
        // The proxy uses this object's class loader and implements only the given service
        // interface.
        return Proxy.newProxyInstance(
            javaClass.classLoader,
            arrayOf(apiService)
        ) { proxy, method, args ->
            val key = if (args == null) {
                EncryptUtils.encryptMD5ToString(method?.name)
            } else {
                EncryptUtils.encryptMD5ToString(args.map { it.toString() }.fold("") { acc, s -> acc + s })
            }
            // Reflection forwards the call to Retrofit's instance. An exception thrown by the
            // service method arrives wrapped in InvocationTargetException.
            var result = if (args == null) {
                method?.invoke(apiServiceInstance)
            } else {
                method?.invoke(
                    apiServiceInstance, *args
                )
            }
            // Only non-null results are recorded. The stored number is the class hash of the
            // trailing Continuation for suspend calls, and otherwise the hash of the returned
            // object, such as an Observable. These are the same two forms Builder hashes for its
            // cache key.
            if (key.isNotEmpty() && result != null) {
                NetCache.put(
                    key,
                    when (args?.lastOrNull()) {
                        is Continuation<*> -> (args?.lastOrNull() as Continuation<*>).javaClass.hashCode()
                        else -> result.hashCode()
                    },
                    method?.name ?: ""
                )
            }
            // The result is returned unchanged, so callers get exactly what Retrofit produced.
            result
        } as T
    }

}
