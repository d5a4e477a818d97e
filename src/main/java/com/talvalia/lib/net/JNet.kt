/*
 * Runs network requests either as an RxJava Observable or as a coroutine flow, driving each
 * request's loading indicator, cache and callbacks through its JNetParam. Both paths share one
 * retry strategy, which is handed failed requests and told to retry whenever the network status
 * changes. In SINGLE dispatch mode a request is skipped while NetCache holds its hash, and the
 * hash is removed once a reply arrives. The Rx path subscribes on IO, delivers on the main thread
 * and disposes at ON_DESTROY. The coroutine path has networkHandler call the suspending net, which
 * stores the outcome in param.result, and then dispatches on that outcome.
 */
package com.talvalia.lib.net

import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import com.blankj.utilcode.util.NetworkUtils
import com.talvalia.lib.core.net.JBaseData
import com.talvalia.lib.core.utils.JLog
import com.talvalia.lib.net.cache.NetCache
import com.talvalia.lib.net.provider.NetProvider
import com.talvalia.lib.net.retry.IRetryStrategy
import com.talvalia.lib.net.retry.RetryWithDelay
import com.talvalia.lib.net.throwable.RepeatException
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import io.reactivex.Observable
import io.reactivex.ObservableTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

object JNet {

    /**
     * Lazy, so the provider is only asked on first use; both request paths share this instance.
     */
    internal val retry: IRetryStrategy by lazy { NetProvider.retryStrategyProvider() }

    init {
        // Retry pending requests whenever the network status changes
        NetworkUtils.registerNetworkStatusChangedListener(NetworkStatusObserver {
            retry.retry()
        })
    }

    fun <T, J : JBaseData<T>> net(
        api: Observable<J>,
        param: JNetParam<T, J> = Builder<T, J>().build()
    ) {
        // In SINGLE mode a request that is already running is not started again
        if (param.dispatchMode == NetDispatchMode.SINGLE && NetCache.contain(api.hashCode())) return

        api.compose(main())
            .doOnSubscribe {
                // Loading is shown and the cached value is delivered through onNext and onComplete
                // while the network call still runs, so these callbacks can fire once for the
                // cache and again for the reply.
                param.loading.create()
                param.view.lifecycle().coroutineScope.launch {
                    param.cache.read<T> {
                        param.loading.cancel()
                        param.onNext(it)
                        param.onComplete()
                    }
                }
            }.retryWhen(RetryWithDelay(0))
            .`as`(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(param.view.lifecycle(), Lifecycle.Event.ON_DESTROY)))
            .subscribe({ data ->
                param.loading.cancel()
                param.view.lifecycle().coroutineScope.launch {
                    // Only a successful reply is cached, as in networkHandler.
                    if (data.isSuccess()) param.cache.write(data.data())
                    // Runs in the view's lifecycle scope, so the hash is only removed if that
                    // scope is still active.
                    NetCache.remove(api.hashCode())
                }
                if (data.isSuccess()) {
                    // Unchecked cast of the reply's payload to T.
                    param.onNext(data.data() as T)
                    param.onComplete()
                } else {
                    param.onFail(data)
                    param.onComplete()
                    // Here onFill is called on every failed reply; networkHandler calls it only
                    // when catchError is set.
                    param.view.onFill(data)
                }
            }, { e ->
                param.loading.cancel()
                // The request is registered with the retry strategy before the callbacks run, so a
                // later network change can replay it.
                retry.catchThrowableAdd(e, param)
                param.onError(e)
                param.view.onError(e)
                param.onComplete()
                JLog.e("api", Log.getStackTraceString(e))
            })
    }

    /**
     * Upstream work runs on the IO scheduler and results are observed on the main thread, so
     * subscribers can touch the UI.
     */
    private fun <T> main(): ObservableTransformer<T, T> =
        ObservableTransformer { v ->
            v.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        }


    suspend fun <T, J : JBaseData<T>> net(
        param: JNetParam<T, J> = Builder<T, J>().build()
    ): JNetParam<T, J> = withContext(Dispatchers.IO) {
        // ktApi must be set before this call; the non-null assertion throws otherwise.
        param.ktApi!!
            .asFlow()
            .onStart {
                // Loading and the cache read run on Main; a cached value reaches onNext here
                // without an onComplete.
                withContext(Dispatchers.Main) {
                    param.loading.create()
                    param.cache.read<T> {
                        param.loading.cancel()
                        param.onNext(it)
                    }
                }
            }
            .onCompletion {
                // Runs after normal completion and after a caught error, clearing loading and the
                // in-flight hash in both cases.
                withContext(Dispatchers.Main) {
                    param.loading.cancel()
                    NetCache.remove(param.ktApiHashCode)
                    param.onComplete()
                }
            }
            .catch {
                // The error is stored rather than rethrown, so callers read it from result; if
                // several items are emitted, the last one overwrites result.
                param.result = NetResult.Error(it)
            }.collect {
                if (it.isSuccess()) {
                    param.result = NetResult.Success(it.data() as T)
                } else {
                    param.result = NetResult.Failure(it)
                }
            }
        // Returns the same param, now carrying result.
        param
    }

    suspend fun <T, J : JBaseData<T>> networkHandler(
        param: JNetParam<T, J> = Builder<T, J>().build()
    ): Unit = withContext(Dispatchers.Main) {
        if (param.dispatchMode == NetDispatchMode.SINGLE && NetCache.contain(param.ktApiHashCode)) {
            // A duplicate SINGLE request ends as Cancel without calling net.
            param.result = NetResult.Cancel()
            param.onCancel()
            return@withContext
        }
        when (val result = net(param).result) {
            is NetResult.Success -> {
                // Success, failure and cancel each drop the request from the retry strategy so it
                // is not replayed.
                retry.remove(param)
                param.onNext(result.data)
                param.cache.write(result.data)
            }
            is NetResult.Failure -> {
                retry.remove(param)
                param.onFail(result.data)
                if (param.catchError) param.view.onFill(result.data)
            }
            is NetResult.Error -> {
                when (result.throwable) {
                    // A repeated request is treated as cancelled
                    is RepeatException -> {
                        param.onCancel()
                        return@withContext
                    }
                    else -> {
                        // Only errors other than RepeatException are queued for retry and
                        // reported.
                        retry.catchThrowableAdd(result.throwable, param)
                        param.onError(result.throwable)
                        if (param.catchError) param.view.onError(result.throwable)
                        JLog.e("api", Log.getStackTraceString(result.throwable))
                    }
                }
            }
            is NetResult.Cancel -> {
                retry.remove(param)
                param.onCancel()
            }
        }

    }
}
