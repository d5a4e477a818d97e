/*
 * Shows and hides a JNetView loading indicator according to NetLoadingMode. create() starts a show
 * that may be delayed, and cancel() stops it and then hides the indicator. Both run on the main
 * thread in the view's lifecycle scope.
 */
package com.talvalia.lib.net.loading

import androidx.lifecycle.coroutineScope
import com.talvalia.lib.core.net.JNetView
import com.talvalia.lib.net.NetLoadingMode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 *  通用的loading显示和关闭策略
 *
 */
class CommonLoadingStrategy constructor(private val loadingMode: NetLoadingMode, private val view: JNetView) :
    ILoadingStrategy {

    /**
     * Set only by create(), so calling cancel() before create() throws.
     */
    private lateinit var loadingJob: Job

    override fun create() {
        loadingJob = view.lifecycle().coroutineScope.launch(Dispatchers.Main) {
            val delayMillis = when (loadingMode) {
                NetLoadingMode.SHOW -> 0L
                NetLoadingMode.DELAY -> 500L
                NetLoadingMode.HIDE -> -1L
            }
            if (delayMillis == -1L) return@launch
            delay(delayMillis)
            view.showLoading()
        }
    }

    override fun cancel() {
        // Cancelling first means a DELAY request that finishes within 500 ms never shows loading
        // at all.
        loadingJob.cancel()
        //需要在主线程 使用与view关联的生命周期
        view.lifecycle().coroutineScope.launch(Dispatchers.Main) {
            view.hideLoading()
        }
    }

}
