/*
 * Extension shortcut that parses the receiver string through JUrl.parse.
 */
package com.talvalia.lib.net.url

fun String.toJUrl(): JUrl {
    return JUrl.parse(this)
}
