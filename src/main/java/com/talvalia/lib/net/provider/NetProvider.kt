/*
 * Holds replaceable factories for the loading, retry and cache strategies. Assigning a new lambda
 * to one of these vars changes what later calls produce.
 */
package com.talvalia.lib.net.provider

import com.talvalia.lib.core.net.JNetView
import com.talvalia.lib.net.NetCacheStrategy
import com.talvalia.lib.net.NetLoadingMode
import com.talvalia.lib.net.cache.CommonCacheStrategy
import com.talvalia.lib.net.loading.CommonLoadingStrategy
import com.talvalia.lib.net.retry.AutoRetryStrategy

object NetProvider {

    //通用的loading显示和关闭，由使用者重写处理策略
    var loadingStrategyProvider: (loadingMode: NetLoadingMode, view: JNetView) -> CommonLoadingStrategy =
        { loadingMode, jNetView ->
            CommonLoadingStrategy(loadingMode, jNetView)
        }

    /**
     * Each call builds a new AutoRetryStrategy with its own empty queue.
     */
    var retryStrategyProvider: () -> AutoRetryStrategy = {
        AutoRetryStrategy()
    }

    /**
     * Each call hands the mode and hash code to a new CommonCacheStrategy.
     */
    var cacheStrategyProvider: (mode: NetCacheStrategy, hashCode: Int) -> CommonCacheStrategy = { mode, hashCode ->
        CommonCacheStrategy(mode, hashCode)
    }
}
