/*
 * Models a request outcome as success data, a failure body, a thrown error or cancellation, with
 * type checks and combinators.
 */
package com.talvalia.lib.net

import com.talvalia.lib.core.net.JBaseData

sealed class NetResult<T, J : JBaseData<T>> {
    data class Success<T, J : JBaseData<T>>(var data: T) : NetResult<T, J>()
    data class Failure<T, J : JBaseData<T>>(var data: J) : NetResult<T, J>()
    data class Error<T, J : JBaseData<T>>(var throwable: Throwable) : NetResult<T, J>()
    class Cancel<T, J : JBaseData<T>> : NetResult<T, J>()

    /**
     * The array holds this result first, then the arguments in order.
     */
    fun zip(vararg result: NetResult<T, J>) = ZipNetResult<T, J>(arrayOf(this, *result))

    fun isSuccess() = this is Success<*, *>

    fun isFailure() = this is Failure<*, *>

    fun isError() = this is Error<*, *>

    fun isCancel() = this is Cancel<*, *>

    /**
     * Runs block and returns true only if this and every argument succeed; with no arguments, only
     * this is checked.
     */
    fun allSuccess(vararg result: NetResult<*, *>, block: () -> Unit) =
        (isSuccess() && result.all { it.isSuccess() }).also {
            if (it) block()
        }
}
