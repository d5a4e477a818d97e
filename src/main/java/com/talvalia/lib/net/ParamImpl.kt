/*
 * Fluent configurator over a JNetParam: each setter writes one field and returns itself. get
 * cancels any earlier job, runs the request through JNet.networkHandler and returns the result
 * stored on the param.
 */
package com.talvalia.lib.net

import com.talvalia.lib.core.net.JBaseData
import com.talvalia.lib.net.provider.NetProvider

class ParamImpl<T, J : JBaseData<T>>(private val param: JNetParam<T, J>) : IParam<T, J> {

    override fun onSuccess(onNext: (T) -> Unit): IParam<T, J> = apply {
        param.onNext = onNext
    }

    override fun onFailed(onFail: (J) -> Unit): IParam<T, J> = apply {
        param.onFail = onFail
    }

    override fun onError(onError: (Throwable) -> Unit): IParam<T, J> = apply {
        param.onError = onError
    }

    override fun onComplete(onComplete: () -> Unit): IParam<T, J> = apply {
        param.onComplete = onComplete
    }

    override fun onCancel(onCancel: () -> Unit): IParam<T, J> = apply {
        param.onCancel = onCancel
    }

    override fun loadingMode(loadingMode: NetLoadingMode): IParam<T, J> = apply {
        // The strategy comes from the mode plus this param's view.
        param.loading = NetProvider.loadingStrategyProvider.invoke(loadingMode, param.view)
    }

    override fun dispatchMode(dispatchMode: NetDispatchMode): IParam<T, J> = apply {
        param.dispatchMode = dispatchMode
    }

    override fun cacheMode(cacheMode: NetCacheStrategy): IParam<T, J> = apply {
        // The key is read now: the suspend call's hash if one is set, else the Observable's, so it
        // reflects whichever call is assigned at this moment.
        param.cache = NetProvider.cacheStrategyProvider.invoke(cacheMode, if (param.ktApi != null) param.ktApiHashCode else param.api.hashCode())
    }

    override fun catchError(): IParam<T, J> = apply {
        param.catchError = false
    }

    override suspend fun get(): NetResult<T, J> {
        // Cancels the job of any earlier run before dispatching again.
        param.job?.cancel()
        JNet.networkHandler(param)
        // Reading result throws if networkHandler did not assign it.
        return param.result
    }
}
