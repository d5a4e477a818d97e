/*
 * Collects request settings and callbacks, then build copies them into a JNetParam. view must be
 * assigned before build, because it is lateinit and is also handed to the loading strategy
 * provider. The loading and cache objects come from NetProvider factories, chosen by loadingMode
 * and strategy. By default the builder uses normal dispatch, delayed loading, no caching and
 * automatic retry on network change.
 */
package com.talvalia.lib.net

import com.talvalia.lib.core.net.JBaseData
import com.talvalia.lib.core.net.JNetView
import com.talvalia.lib.net.provider.NetProvider
import io.reactivex.Observable
import kotlin.coroutines.Continuation

class Builder<T, J : JBaseData<T>> {
    lateinit var view: JNetView
    @JvmField
    var dispatchMode: NetDispatchMode = NetDispatchMode.NORMAL
    @JvmField
    var loadingMode: NetLoadingMode = NetLoadingMode.DELAY
    @JvmField
    var strategy: NetCacheStrategy = NetCacheStrategy.NOT
    @JvmField
    var networkChangeAutoRetry = true
    @JvmField
    var onNext: (T) -> Unit = {}
    @JvmField
    var onFail: (J) -> Unit = {}
    @JvmField
    var onError: (Throwable) -> Unit = {}
    @JvmField
    var onComplete: () -> Unit = {}
    var ktApi: (suspend () -> J)? = null
    @JvmField
    var api: Observable<J>? = null
    fun build(): JNetParam<T, J> {
        val param = JNetParam<T, J>(view)
        param.onNext = onNext
        param.onFail = onFail
        param.onError = onError
        param.onComplete = onComplete
        param.dispatchMode = dispatchMode
        param.loading = NetProvider.loadingStrategyProvider.invoke(
            loadingMode,
            view
        )
        param.networkChangeAutoRetry = networkChangeAutoRetry
        // a suspend lambda is keyed by its class, an Observable by its instance
        param.cache = NetProvider.cacheStrategyProvider.invoke(
            strategy,
            ktApi?.let { (it as Continuation<*>).javaClass.hashCode() } ?: (api?.hashCode() ?: 0)
        )
        param.ktApi = ktApi
        param.api = api

        return param
    }
}
