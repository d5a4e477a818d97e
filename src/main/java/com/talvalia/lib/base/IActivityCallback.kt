package com.talvalia.lib.base

/**
 * The interceptor and callbacks are nullable, and unregister takes the registered callback.
 */
interface IActivityCallback {

    fun setAttributesInterceptor(interceptor: IAttributesInterceptor?)
    fun registerAttributesCallback(callback: IAttributesCallback?)
    fun unregisterAttributesCallback(callback: IAttributesCallback?)
}
