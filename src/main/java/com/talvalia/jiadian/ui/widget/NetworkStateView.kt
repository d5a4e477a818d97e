/*
 * Shows one of three status views, online, offline or unregistered, driven by two flags. Each
 * setter changes visibility at once, so the last setter called decides what shows. Setting
 * isRegistered to false hides both online and offline, while a later isOnline assignment shows
 * online or offline and hides unregistered again. Both flags start false, but no view changes
 * until a setter runs.
 */
package com.talvalia.jiadian.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.talvalia.jiadian.databinding.LayoutNetworkStateBinding
import com.talvalia.lib.core.ext.gone
import com.talvalia.lib.core.ext.visible

class NetworkStateView(context: Context, attributeSet: AttributeSet? = null) : LinearLayout(context, attributeSet) {
    val binding: LayoutNetworkStateBinding = LayoutNetworkStateBinding.inflate(LayoutInflater.from(context), this, true)

    var isOnline: Boolean = false
        set(value) {
            field = value
            if (value) {
                binding.online.visible()
                binding.offline.gone()
                binding.unregistered.gone()
            } else {
                binding.online.gone()
                binding.offline.visible()
                binding.unregistered.gone()
            }
        }

    /**
     * Setting this to true only hides the unregistered view and leaves online and offline as the
     * last isOnline call left them.
     */
    var isRegistered: Boolean = false
        set(value) {
            field = value
            if (value) {
                binding.unregistered.gone()
            } else {
                binding.unregistered.visible()
                binding.online.gone()
                binding.offline.gone()
            }
        }
}
