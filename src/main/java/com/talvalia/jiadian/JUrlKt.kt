/*
 * Lets any String be parsed with JUrl.parse, failing the same way.
 */
@file:JvmName("JUrlKt")

package com.talvalia.jiadian

fun String.toJUrl(): JUrl {
    return JUrl.parse(this)
}
