/*
 * Declares how an activity takes one attributes interceptor and adds or removes attributes
 * callbacks.
 */
package com.talvalia.lib.base

/**
 * unregister takes the registered callback.
 */
interface IActivityCallback {

    fun setAttributesInterceptor(interceptor: IAttributesInterceptor)
    fun registerAttributesCallback(callback: IAttributesCallback)
    fun unregisterAttributesCallback(callback: IAttributesCallback)
}
