package com.talvalia.lib.net.cache

import com.blankj.utilcode.util.CacheDiskUtils
import com.talvalia.lib.core.ext.toJson
import com.talvalia.lib.core.utils.JLog
import com.talvalia.lib.net.NetCacheStrategy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.Serializable

/**
 * 常规缓存
 */
class CommonCacheStrategy(
        private val strategy: NetCacheStrategy,
        private val hashCode: Int
) : ICacheStrategy {
    override suspend fun <T> read(block: (T) -> Unit) = withContext(Dispatchers.IO) {
        var tag = strategy.tag
        if (strategy is NetCacheStrategy.AUTO) {
            // AUTO looks its tag up by hashCode on every read and write, into a local, as AUTO is
            // shared by all requests; an unregistered hash gives null and the call does nothing.
            tag = NetCache.getKey(hashCode)
        }
        if (strategy is NetCacheStrategy.AUTO || strategy is NetCacheStrategy.TAG) {
            val json = CacheDiskUtils.getInstance().getSerializable(tag ?: return@withContext) ?: return@withContext
            // Disk access runs on IO, but block is always invoked on Main.
            withContext(Dispatchers.Main) {
                JLog.i("api", "read cache: ${json.toJson()}")
                // Unchecked cast: a T different from the stored type fails only where the value is
                // used.
                block.invoke(json as T)
            }
        }
    }

    override suspend fun write(any: Any?) = withContext(Dispatchers.IO) {
        var tag = strategy.tag
        if (strategy is NetCacheStrategy.AUTO) {
            tag = NetCache.getKey(hashCode)
        }
        if (strategy is NetCacheStrategy.AUTO || strategy is NetCacheStrategy.TAG) {
            // Null is never cached, while non-Serializable values throw.
            if (any == null) return@withContext
            if (any is Serializable) {
                CacheDiskUtils.getInstance().put(
                        tag ?: return@withContext,
                        any
                )
            } else {
                throw ClassCastException("${any.javaClass.name} 没有实现 Serializable 接口")
            }
        }
    }

    override fun cancel() {
        // Only matters for TAG, since AUTO looks its tag up on each call.
        strategy.tag = null
    }
}
