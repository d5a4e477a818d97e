/*
 * Each error raises one retryCount that is never reset and is shared by every chain using this
 * instance. With maxRetries 2, the first two errors resubscribe after delayMillis and the third
 * passes downstream.
 */
package com.talvalia.lib.net.retry

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function
import java.util.concurrent.TimeUnit

/**
 * retryWhen 用：出错后等待 delayMillis 再重试，最多 maxRetries 次，之后把错误交给下游
 */
class RetryWithDelay(private val maxRetries: Int, private val delayMillis: Long = 0) :
    Function<Observable<Throwable>, ObservableSource<*>> {
    private var retryCount = 0

    override fun apply(errors: Observable<Throwable>): ObservableSource<*> =
        errors.flatMap { error ->
            if (++retryCount <= maxRetries) Observable.timer(delayMillis, TimeUnit.MILLISECONDS)
            else Observable.error<Any>(error)
        }
}
