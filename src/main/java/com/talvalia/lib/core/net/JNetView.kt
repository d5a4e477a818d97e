/*
 * Lets a screen show loading, results and errors. isActive stays true until the lifecycle reaches
 * DESTROYED.
 */
package com.talvalia.lib.core.net

import androidx.lifecycle.Lifecycle

interface JNetView {

    fun lifecycle(): Lifecycle

    fun showLoading()
    fun hideLoading()
    fun onFill(bean: JBaseData<*>)
    fun onError(cause: Throwable)

    fun isActive() = lifecycle().currentState != Lifecycle.State.DESTROYED

}
