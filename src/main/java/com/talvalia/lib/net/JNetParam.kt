/*
 * Holds one request's settings and outcome: the call (an Rx Observable or a suspend function),
 * cache and loading strategies, dispatch mode, callbacks and the last NetResult. Each read of
 * param returns a new ParamImpl whose setters write back into this same object.
 */
package com.talvalia.lib.net

import com.talvalia.lib.core.net.JBaseData
import com.talvalia.lib.core.net.JNetView
import com.talvalia.lib.net.cache.ICacheStrategy
import com.talvalia.lib.net.loading.ILoadingStrategy
import io.reactivex.Observable
import kotlinx.coroutines.Job

class JNetParam<T, J : JBaseData<T>>(var view: JNetView) {

    companion object {
        /**
         * build runs the block on a new Builder and returns Builder.build(); create returns the
         * configured Builder unbuilt.
         */
        @JvmStatic
        fun <T, J : JBaseData<T>> build(block: Builder<T, J>.() -> Unit) =
            Builder<T, J>().run {
                block()
                build()
            }


        @JvmStatic
        fun <T, J : JBaseData<T>> create(block: Builder<T, J>.() -> Unit) =
            Builder<T, J>().also { builder -> block(builder) }
    }

    var api: Observable<J>? = null

    var ktApi: (suspend () -> J)? = null

    /**
     * Zero when no suspend call is set, otherwise that lambda's hashCode.
     */
    val ktApiHashCode: Int
        get() = ktApi?.hashCode() ?: 0

    /**
     * These lateinit fields throw if read before assignment.
     */
    lateinit var cache: ICacheStrategy

    lateinit var loading: ILoadingStrategy

    lateinit var dispatchMode: NetDispatchMode

    lateinit var result: NetResult<T, J>

    var networkChangeAutoRetry = true

    var onNext: (T) -> Unit = {}

    var onFail: (J) -> Unit = {}

    var onError: (Throwable) -> Unit = {}

    var onComplete: () -> Unit = {}

    var onCancel: () -> Unit = {}

    var catchError = true

    var job: Job? = null

    val param: IParam<T, J>
        get() = ParamImpl(this)
}
