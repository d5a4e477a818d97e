/*
 * Queues requests that failed with network errors and replays them later. catchThrowableAdd keeps
 * only requests flagged networkChangeAutoRetry that failed with connection-type exceptions. add
 * cancels the request's cache and enqueues it, and retry drains the queue, re-issuing each request
 * in its view's lifecycle scope.
 */
package com.talvalia.lib.net.retry

import androidx.lifecycle.coroutineScope
import com.talvalia.lib.core.net.JBaseData
import com.talvalia.lib.net.JNet
import com.talvalia.lib.net.JNetParam
import java.net.ConnectException
import java.net.NoRouteToHostException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.ArrayBlockingQueue

/**
 * 只对设置networkChangeAutoRetry为true的接口，在网络变化的时候去重试
 */
class AutoRetryStrategy : IRetryStrategy {

    /**
     * Holds at most 100 entries, and offer in add drops any request once the queue is full.
     */
    private val queue = ArrayBlockingQueue<JNetParam<Any, JBaseData<Any>>>(100)

    override fun retry() {
        while (queue.isNotEmpty()) {
            // If poll returns null because the queue emptied after the check, the loop simply
            // checks again.
            val params = queue.poll() ?: continue
            //需要在主线程重新发起刚才失败的请求、需要与view关联的生命周期
            params.view.lifecycle()
                .coroutineScope
                .launchWhenCreated {
                    // This runs only once the lifecycle is at least CREATED. A null api routes the
                    // request through JNet.networkHandler instead of JNet.net.
                    when (val api = params.api) {
                        null -> JNet.networkHandler(params)
                        else -> JNet.net(api, params)
                    }
                }
        }
    }

    /**
     * 只对设置了networkChangeAutoRetry的接口在网络变化的时候去重试
     *
     */
    override fun <T, J : JBaseData<T>> catchThrowableAdd(
        throwable: Throwable,
        param: JNetParam<T, J>,
    ) {
        if (!param.networkChangeAutoRetry) {
            return
        }
        when (throwable) {
            is UnknownHostException, is SocketTimeoutException, is NoRouteToHostException, is ConnectException -> {
                add(param)
            }
            else -> {}
        }
    }

    override fun <T, J : JBaseData<T>> add(param: JNetParam<T, J>) {
        param.cache.cancel()
        queue.offer(param as JNetParam<Any, JBaseData<Any>>)
    }

    override fun <T, J : JBaseData<T>> remove(param: JNetParam<T, J>) {
        queue.remove(param as JNetParam<Any, JBaseData<Any>>)
    }

}
