/*
 * Logs each reconnect with its network type and passes that type to the block; disconnects do
 * nothing.
 */
package com.talvalia.lib.net

import com.blankj.utilcode.util.NetworkUtils
import com.talvalia.lib.core.utils.JLog

internal class NetworkStatusObserver(
    private val block: (NetworkUtils.NetworkType) -> Unit
) : NetworkUtils.OnNetworkStatusChangedListener {
    override fun onDisconnected() {

    }

    override fun onConnected(networkType: NetworkUtils.NetworkType) {
        JLog.i("api", "NetworkType: ${networkType.name}")
        block(networkType)
    }

}
