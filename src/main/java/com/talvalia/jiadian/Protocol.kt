/*
 * Maps URI scheme names to protocols with optional default ports; toEnum matches a scheme
 * case-insensitively and returns null if none matches.
 */
package com.talvalia.jiadian

enum class Protocol(val scheme: String, val defaultPort: Int?) {
    HTTP("http", 80),
    HTTPS("https", 443),
    FTP("ftp", 21),
    FILE("file", null),
    UDP("udp", null),
    TCP("tcp", null),
    SCHEME("scheme", null),
    CUSTOM("custom", null);

    companion object {
        fun toEnum(scheme: String): Protocol? {
            return entries.firstOrNull { it.scheme.equals(scheme, true) }
        }
    }
}
