/*
 * Shows the device API base URL and a connection label that follows
 * EventBus.lanDeviceOnlineLiveData. The observer is tied to the lifecycle owner found in the view
 * tree, which can only be looked up once the view is attached. So the observer is registered
 * either at once, if the view is already attached, or from a one-time attach listener. After that,
 * LiveData delivers updates only while the owner is active and drops the observer when the owner
 * is destroyed.
 */
package com.talvalia.jiadian.ui.widget

import android.graphics.Color
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.ViewTreeLifecycleOwner
import com.talvalia.jiadian.databinding.LayoutNetworkBinding
import com.talvalia.jiadian.entity.LanDeviceOnlineState
import com.talvalia.jiadian.global.EventBus
import com.talvalia.jiadian.net.DeviceApiManager

class NetworkView(context: Context, attributeSet: AttributeSet? = null) : LinearLayout(context, attributeSet) {

    init {
        val binding = LayoutNetworkBinding.inflate(LayoutInflater.from(context), this, true)
        // baseUrl is read once here, so later changes to it are not shown.
        binding.ipAddr.text = DeviceApiManager.baseUrl

        if (isAttachedToWindow) {
            // If the tree has no lifecycle owner, no observer is registered and the label keeps
            // its layout default.
            ViewTreeLifecycleOwner.get(this)?.let { lifecycleOwner ->
                EventBus.lanDeviceOnlineLiveData.observe(lifecycleOwner) {
                    // UNREGISTERED and OFFLINE set the same 未连接 text and color, and only ONLINE
                    // shows 已连接.
                    when (it) {
                        LanDeviceOnlineState.UNREGISTERED -> {
                            binding.connStatus.text = "未连接"
                            binding.connStatus.setTextColor(Color.parseColor("#ffef7e5a"))
                        }
                        LanDeviceOnlineState.ONLINE -> {
                            binding.connStatus.text = "已连接"
                            binding.connStatus.setTextColor(Color.parseColor("#6eca8c"))
                        }
                        LanDeviceOnlineState.OFFLINE -> {
                            binding.connStatus.text = "未连接"
                            binding.connStatus.setTextColor(Color.parseColor("#ffef7e5a"))
                        }
                    }
                }
            }
        } else {
            addOnAttachStateChangeListener(object : OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    // The listener removes itself on the first attach, so attaching the view again
                    // does not add a second observer.
                    removeOnAttachStateChangeListener(this)
                    ViewTreeLifecycleOwner.get(this@NetworkView)?.let { lifecycleOwner ->
                        EventBus.lanDeviceOnlineLiveData.observe(lifecycleOwner) {
                            when (it) {
                                LanDeviceOnlineState.UNREGISTERED -> {
                                    binding.connStatus.text = "未连接"
                                    binding.connStatus.setTextColor(Color.parseColor("#ffef7e5a"))
                                }
                                LanDeviceOnlineState.ONLINE -> {
                                    binding.connStatus.text = "已连接"
                                    binding.connStatus.setTextColor(Color.parseColor("#6eca8c"))
                                }
                                LanDeviceOnlineState.OFFLINE -> {
                                    binding.connStatus.text = "未连接"
                                    binding.connStatus.setTextColor(Color.parseColor("#ffef7e5a"))
                                }
                            }
                        }
                    }
                }

                // Nothing is undone on detach, because the observer's lifetime follows the
                // lifecycle owner.
                override fun onViewDetachedFromWindow(v: View) {

                }
            })
        }
    }
}
