/*
 * Hostname verifier that passes every check on to the default HttpsURLConnection verifier.
 */
package com.talvalia.lib.net.verifier

import javax.net.ssl.HostnameVerifier
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLSession

/**
 * description : https域名验证（使用平台默认校验）
 */
class JHostnameVerifier : HostnameVerifier {
    override fun verify(hostname: String, session: SSLSession): Boolean {
        return platformVerifier.verify(hostname, session)
    }

    private companion object {
        /**
         * Read once, so a default set later through setDefaultHostnameVerifier is not picked up.
         */
        private val platformVerifier: HostnameVerifier =
            HttpsURLConnection.getDefaultHostnameVerifier()
    }

}
