/*
 * Generic response wrapper that pairs a code and an optional message with nullable data of type T.
 */
package com.talvalia.lib.core.check

data class CommonModel<T>(val code: String, val message: String?, val data: T?)
