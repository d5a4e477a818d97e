/*
 * Contract for collecting failed requests, removing them, and replaying all of them with retry().
 */
package com.talvalia.lib.net.retry

import com.talvalia.lib.core.net.JBaseData
import com.talvalia.lib.net.JNetParam

interface IRetryStrategy {

    fun retry()

    fun <T, J : JBaseData<T>> add(param: JNetParam<T, J>)

    fun <T, J : JBaseData<T>> remove(param: JNetParam<T, J>)

    fun <T, J : JBaseData<T>> catchThrowableAdd(throwable: Throwable, param: JNetParam<T, J>)
}
