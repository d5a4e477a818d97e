package com.talvalia.lib.core.ext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 *
 * @receiver CoroutineScope
 * @param timeMills Long
 * @param init Function1<[@kotlin.ExtensionFunctionType] CoroutineScope, Unit>
 * @return Job
 */
fun CoroutineScope.delayLaunch(timeMills: Long,init: CoroutineScope.() -> Unit)=
    if (timeMills >= 0) {
        // The block runs on the main dispatcher after the delay. Cancelling the scope during the
        // delay skips it.
        launch(Dispatchers.Main) {
            delay(timeMills)
            init.invoke(this@launch)
        }
    }else{
    // Zero is accepted; only negative delays throw.
    throw IllegalStateException("timeMills must be positive")
}
