/*
 * Splits a URL string into protocol, host, port, path, fragment and a decoded query map, and joins
 * those parts back into a string. parse fills in a missing port from the scheme's default.
 * toUrlString always writes a non-null port and re-encodes the query, so a round trip can differ
 * from the input.
 */
package com.talvalia.jiadian

import java.net.URLDecoder
import java.net.URLEncoder

data class JUrl(
    val protocol: String,
    val host: String,
    val port: Int?,
    val path: String?,
    val fragment: String?,
    val query: Map<String, String>
) {
    companion object {
        fun parse(url: String): JUrl {
            val regex = """^(\w+)://([^/:?#]+)(:\d+)?(/[^?#]*)?(\?[^#]*)?(#.*)?$""".toRegex()
            val match = regex.matchEntire(url) ?: throw IllegalArgumentException("Invalid URL format: $url")

            val protocol = match.groupValues[1]
            val host = match.groupValues[2]
            // When the URL has no explicit port, the port comes from Protocol.toEnum for the
            // scheme. It stays null if that lookup returns null.
            val port = match.groupValues[3].removePrefix(":").toIntOrNull() ?: Protocol.toEnum(protocol)?.defaultPort
            val path = match.groupValues[4].takeIf { it.isNotBlank() }
            val queryString = match.groupValues[5].removePrefix("?")
            val fragment = match.groupValues[6].removePrefix("#").takeIf { it.isNotBlank() }

            return JUrl(protocol, host, port, path, fragment, parseQuery(queryString))
        }

        private fun parseQuery(queryString: String): Map<String, String> {
            // "a=1&a=2&b" gives {a=2}: pairs without "=" are dropped, and associate keeps the last
            // value for a repeated key. An empty query string yields an empty map.
            return queryString.split("&")
                .filter { it.contains("=") }
                .associate {
                    // limit = 2 keeps any further "=" inside the value, so "t=x=y" maps t to
                    // "x=y".
                    val (key, value) = it.split("=", limit = 2)
                    URLDecoder.decode(key, "UTF-8") to URLDecoder.decode(value, "UTF-8")
                }
        }
    }

    fun toUrlString(): String {
        val portString = port?.let { ":$it" } ?: ""
        val pathString = path ?: ""
        val queryString = if (query.isNotEmpty()) {
            "?" + query.entries.joinToString("&") { (key, value) ->
                "${URLEncoder.encode(key, "UTF-8")}=${URLEncoder.encode(value, "UTF-8")}"
            }
        } else ""
        val fragmentString = fragment?.let { "#$it" } ?: ""

        return "$protocol://$host$portString$pathString$queryString$fragmentString"
    }
}
