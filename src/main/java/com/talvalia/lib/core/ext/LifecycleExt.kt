/*
 * Extension functions that collect a Flow only while a LifecycleOwner is in at least a given
 * state, and emit into a MutableSharedFlow from a coroutine in an owner's lifecycle scope. Each
 * collector launches once, and repeatOnLifecycle then starts collect each time the state is
 * reached and cancels it when the state is left.
 */
package com.talvalia.lib.core.ext

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

fun <T> Flow<T>.collectCreated(owner: LifecycleOwner, action: suspend (value: T) -> Unit) {
    owner.lifecycleScope.launch {
        owner.repeatOnLifecycle(Lifecycle.State.CREATED) {
            collect(action)
        }
    }
}

fun <T> Flow<T>.collectStarted(owner: LifecycleOwner, action: suspend (T) -> Unit) {
    owner.lifecycleScope.launch {
        // Each stop cancels collection, and each start runs collect afresh, so a cold flow re-runs
        // from its start.
        owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            collect(action)
        }
    }
}

fun <T> Flow<T>.collectResumed(owner: LifecycleOwner, action: suspend (T) -> Unit) {
    owner.lifecycleScope.launch {
        owner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            collect(action)
        }
    }
}

/**
 * Returns at once; the default process owner keeps the emit alive past any screen. Only a shared
 * flow takes values from another coroutine; a flow builder's collector does not.
 */
fun <T> MutableSharedFlow<T>.mainEmit(
    owner: LifecycleOwner = ProcessLifecycleOwner.get(),
    value: T
) {
    // If the owner is destroyed before emit completes, the coroutine is cancelled and the value
    // may never reach subscribers.
    owner.lifecycleScope.launch(Dispatchers.Main) {
        emit(value)
    }
}

fun <T> MutableSharedFlow<T>.ioEmit(
    owner: LifecycleOwner = ProcessLifecycleOwner.get(),
    value: T
) {
    // When the buffer is full, emit suspends on an IO thread instead of the main thread.
    owner.lifecycleScope.launch(Dispatchers.IO) {
        emit(value)
    }
}
