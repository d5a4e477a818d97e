/*
 * Log level names; no behavior is attached to them here.
 */
package com.talvalia.lib.net

enum class LogLevel {
    BASIS, HEADERS, ENCODED, SEND, RECEIVE, DECODE, BINARY, ERROR
}
