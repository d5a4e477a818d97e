/*
 * Subclass of MutableLiveData that adds observe variants: one skips nulls, one detaches after the
 * first delivery, and one does both. Each variant wraps the caller's observer. Passing the
 * original observer to removeObserver therefore does not detach the wrapper.
 */
package com.talvalia.lib.core.utils

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

open class JLiveData<T>:MutableLiveData<T>{
    constructor():super()
    constructor(value:T?):super(value)

    override fun getValue(): T? {
        return super.getValue()
    }

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        super.observe(owner, observer)
    }

    /**
     * 观察，但不会处理 value 为 null的事件
     */
    fun observeNotNull(owner:LifecycleOwner,observer:Observer<in T>){
        // Null values are dropped, and the wrapper stays registered for later non-null ones.
        super.observe(owner, Observer {
            if (it == null)return@Observer
            observer.onChanged(it)
        })
    }

    /**
     *  只观察一次数据
     */
    fun observeSingle(owner: LifecycleOwner, observer: Observer<in T>){
        // The wrapper removes itself before forwarding, so only the first delivery gets through,
        // even if it is null. That delivery can be the current value once the owner becomes
        // active.
        super.observe(owner, object : Observer<T> {
            override fun onChanged(t: T) {
                removeObserver(this)
                observer.onChanged(t)
            }
        })
    }

    /**
     * @link [JLiveData.observeNotNull]
     * @link [JLiveData.observeSingle]
     */
    fun observeSingleNotNull(owner:LifecycleOwner,observer:Observer<in T>){
        // Null deliveries leave the wrapper attached. It removes itself on the first non-null
        // value.
        super.observe(owner, object : Observer<T> {
            override fun onChanged(t: T) {
                if (t != null){
                    removeObserver(this)
                    observer.onChanged(t)
                }
            }
        })
    }

}
