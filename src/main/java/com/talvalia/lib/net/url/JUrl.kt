/*
 * Parses absolute URL strings into a JUrl with decoded query parameters, and rebuilds a URL string
 * from one. parse matches the whole string against one regex and fills a missing port from the
 * Protocol default. toUrlString re-encodes the query pairs and joins the parts back together.
 */
package com.talvalia.lib.net.url

import java.net.URLDecoder
import java.net.URLEncoder

data class JUrl(val protocol: String,
                val host: String,
                val port: Int?,
                val path: String?,
                val fragment: String?,
                val query: Map<String, String>) {

    companion object {
        /**
         * 解析URL字符串
         */
        fun parse(url: String): JUrl {
            val regex = """^(\w+)://([^/:?#]+)(:\d+)?(/[^?#]*)?(\?[^#]*)?(#.*)?$""".toRegex()
            val match = regex.matchEntire(url) ?: throw IllegalArgumentException("Invalid URL format: $url")

            val (scheme, host, portStr, pathStr, queryStr, fragmentStr) = match.destructured

            val port = portStr.removePrefix(":").toIntOrNull()
                ?: Protocol.toEnum(scheme)?.defaultPort

            return JUrl(
                protocol = scheme,
                host = host,
                port = port,
                path = pathStr.takeIf { it.isNotBlank() },
                query = parseQuery(queryStr.removePrefix("?")),
                fragment = fragmentStr.removePrefix("#").takeIf { it.isNotBlank() }
            )
        }

        /**
         * 解析查询参数字符串
         */
        private fun parseQuery(queryString: String): Map<String, String> {
            // Pieces without "=" are dropped, and a repeated key keeps its last value, so
            // "a=1&b&a=2" gives {a=2}.
            return queryString.split("&")
                .filter { it.contains("=") }
                .associate {
                    // limit = 2 keeps later "=" signs in the value, so "k=a=b" maps k to "a=b".
                    val (key, value) = it.split("=", limit = 2)
                    URLDecoder.decode(key, "UTF-8") to
                            URLDecoder.decode(value, "UTF-8")
                }
        }
    }

    /**
     * 转换为原始URL字符串
     */
    fun toUrlString(): String {
        val portPart = port?.let { ":$it" } ?: ""
        val pathPart = path ?: ""
        val queryPart = query.takeIf { it.isNotEmpty() }?.let { params ->
            params.entries.joinToString("&") { (k, v) ->
                "${URLEncoder.encode(k, "UTF-8")}=${URLEncoder.encode(v, "UTF-8")}"
            }
        }
        val fragmentPart = fragment?.let { "#$it" } ?: ""

        return "$protocol://$host$portPart$pathPart${queryPart?.let { "?$it" } ?: ""
        }$fragmentPart"

    }
}
