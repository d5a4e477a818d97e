/*
 * Base settings shared by the HTTP, TCP and UDP configs: a base URL and a log output.
 */
package com.talvalia.lib.net.protocol

import com.talvalia.lib.net.LogLevel

interface INet {

    fun baseUrl(): String

    fun outputLog(level: LogLevel, log: String)
}
