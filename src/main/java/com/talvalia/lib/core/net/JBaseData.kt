/*
 * Describes a response wrapper: code, message, success flag and optional payload.
 */
package com.talvalia.lib.core.net

interface JBaseData<T> {
    fun code(): String
    fun message(): String?
    fun isSuccess(): Boolean
    fun data(): T?
}
