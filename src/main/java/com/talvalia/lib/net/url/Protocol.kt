/*
 * Lists known URL schemes with their default ports; JUrl.parse calls toEnum to fill in a port the
 * URL leaves out.
 */
package com.talvalia.lib.net.url

enum class Protocol(
    val scheme: String,         // 协议名称
    val defaultPort: Int?       // 默认端口（返回null表示无默认）
) {
    // Web协议
    HTTP("http", 80),
    HTTPS("https", 443),

    // 文件传输
    FTP("ftp", 21),
    FILE("file", null),

    UDP("udp", null),   // 需要自定义端口


    // 传输层协议
    TCP("tcp", null),         // 需要自定义端口

    // 其他协议
    SCHEME("scheme", null),


    // 动态协议
    CUSTOM("custom", null);

    companion object {

        /**
         * url 通过scheme获取
         */
        fun toEnum(scheme: String): Protocol? {
            // Matching ignores case, so "HTTPS" finds HTTPS; an unknown scheme gives null.
            return entries.find { it.scheme.equals(scheme, ignoreCase = true) }
        }
    }

}
