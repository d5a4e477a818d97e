/*
 * Starts network requests from a JNetView by filling a Builder with delayed loading, no caching
 * and normal dispatch, then handing the built param to JNet. The Observable and suspend variants
 * launch the request in the view's lifecycle coroutine scope and return without waiting for it.
 * netSync instead runs the request in the caller's coroutine and lets the caller choose the modes
 * and an onNext callback. Each variant returns the param's param field for further setup.
 */
package com.talvalia.lib.net.ext

import androidx.lifecycle.coroutineScope
import com.talvalia.lib.core.ext.delayLaunch
import com.talvalia.lib.core.net.JBaseData
import com.talvalia.lib.core.net.JNetView
import com.talvalia.lib.net.Builder
import com.talvalia.lib.net.IParam
import com.talvalia.lib.net.JNet
import com.talvalia.lib.net.NetCacheStrategy
import com.talvalia.lib.net.NetDispatchMode
import com.talvalia.lib.net.NetLoadingMode
import io.reactivex.Observable

/**基于RxJava的Observable发起网络请求*/
fun <T, J : JBaseData<T>> JNetView.net(api: Observable<J>): IParam<T, J> {
    val param = Builder<T, J>().apply {
        loadingMode = NetLoadingMode.DELAY
        strategy = NetCacheStrategy.NOT
        dispatchMode = NetDispatchMode.NORMAL
        view = this@net
        this.api = api
    }.build()

    // Launching in the view's lifecycle coroutine scope ties the request to that lifecycle, and
    // the scope is cancelled when the lifecycle is destroyed.
    param.view.lifecycle().coroutineScope.delayLaunch(0) {
        JNet.net(api, param)
    }
    return param.param
}

/**来自kotlin的suspend标记协程网络请求*/
fun <T, J : JBaseData<T>> JNetView.net(api: suspend () -> J): IParam<T, J> {
    val param = Builder<T, J>().apply {
        loadingMode = NetLoadingMode.DELAY
        strategy = NetCacheStrategy.NOT
        dispatchMode = NetDispatchMode.NORMAL
        view = this@net
        ktApi = api
    }.build()

    // The Job is kept on param, and launchWhenCreated holds the block until the lifecycle is at
    // least CREATED.
    param.job = param.view.lifecycle().coroutineScope.launchWhenCreated {
        JNet.networkHandler(param)
    }
    return param.param
}

/**在当前协程中执行来自kotlin的suspend标记协程网络请求*/
suspend fun <T, J : JBaseData<T>> JNetView.netSync(
    api: suspend () -> J,
    loadingMode: NetLoadingMode = NetLoadingMode.DELAY,
    cacheMode: NetCacheStrategy = NetCacheStrategy.NOT,
    dispatchMode: NetDispatchMode = NetDispatchMode.NORMAL,
    onNext: (T) -> Unit = { }
): IParam<T, J> {
    val param = Builder<T, J>().apply {
        this.onNext = onNext
        this.loadingMode = loadingMode
        strategy = cacheMode
        this.dispatchMode = dispatchMode
        view = this@netSync
        ktApi = api
    }.build()

    // Suspends here until networkHandler returns, so the param comes back only after the request
    // has been handled.
    JNet.networkHandler(param)
    return param.param
}
