/*
 * Builds Retrofit services through JHttpManager for a device reachable at a given base URL, and
 * holds the shared BaseDeviceApi instance.
 */
package com.talvalia.jiadian.net

import com.talvalia.lib.core.utils.JLog
import com.talvalia.lib.net.JHttpManager
import com.talvalia.lib.net.LogLevel
import com.talvalia.lib.net.protocol.IHttpNet

import okhttp3.logging.HttpLoggingInterceptor

object DeviceApiManager {

    /**
     * Each createDeviceApi call overwrites this, so the last call wins. It is empty before the
     * first call.
     */
    var baseUrl: String = ""

    /**
     * Records baseUrl, then asks JHttpManager for a service of the given interface, configured by
     * an anonymous IHttpNet.
     */
    fun <Service : Any> createDeviceApi(baseUrl: String, apiService: Class<Service>): Service {
        this.baseUrl = baseUrl
        return JHttpManager.createService(apiService, object : IHttpNet {
            override fun baseUrl(): String {
                // Returns the parameter captured by this call, not the field, so a later call that
                // changes the field leaves this service's URL as it was.
                return baseUrl
            }

            override fun outputLog(level: LogLevel, log: String) {
                if (level == LogLevel.ERROR) {
                    JLog.e("api", log)
                } else {
                    JLog.i("api", log)
                }
            }

            // BASIC logs only the request and response lines, not headers or bodies.
            override fun okhttpLogLevel() = HttpLoggingInterceptor.Level.BASIC

            override fun headers(url: String): Map<String, String> {
                return emptyMap()
            }

            override fun connectTimeout(): Long {
                // 60 * 1000; the read and write timeouts use the same value.
                return 60 * 1000
            }

            override fun readTimeout(): Long {
                return 60 * 1000
            }

            override fun writeTimeout(): Long {
                return 60 * 1000
            }

            override fun enableMock(): Boolean {
                return false
            }
        })
    }

    /**
     * createDeviceApi never assigns this; LanDeviceConnActivity sets it before first use.
     */
    lateinit var api: BaseDeviceApi

}
