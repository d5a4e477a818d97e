/*
 * Fluent contract for configuring one request. Each setter returns an IParam for chaining, and the
 * suspending get runs the request and returns a NetResult typed by the data and the response body.
 */
package com.talvalia.lib.net

import com.talvalia.lib.core.net.JBaseData

interface IParam<T, J : JBaseData<T>> {
    fun dispatchMode(dispatchMode: NetDispatchMode): IParam<T, J>
    fun loadingMode(loadingMode: NetLoadingMode): IParam<T, J>
    fun catchError(): IParam<T, J>
    /**
     * Called without an argument, this selects AUTO.
     */
    fun cacheMode(cacheMode: NetCacheStrategy = NetCacheStrategy.AUTO): IParam<T, J>
    fun onSuccess(onNext: (T) -> Unit): IParam<T, J>
    fun onFailed(onFail: (J) -> Unit): IParam<T, J>
    fun onError(onError: (Throwable) -> Unit): IParam<T, J>
    fun onCancel(onCancel: () -> Unit): IParam<T, J>
    fun onComplete(onComplete: () -> Unit): IParam<T, J>
    suspend fun get(): NetResult<T, J>
}
