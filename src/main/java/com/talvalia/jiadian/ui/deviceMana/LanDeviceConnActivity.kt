/*
 * Connects the app straight to a device on the local network by IP address. The typed address gets
 * an http scheme if it has none, and a device API is built for it from the config that matches the
 * device type code. A details request then tests the address. On success the device data, the IP
 * and the heartbeat are set up, and the app moves on to the details screen. On failure the screen
 * shows a timeout notice and a retry label.
 */
package com.talvalia.jiadian.ui.deviceMana

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.talvalia.jiadian.databinding.ActivityLanDeviceConnBinding
import com.talvalia.jiadian.global.AppCache
import com.talvalia.jiadian.global.AppData
import com.talvalia.jiadian.global.PingHelp
import com.talvalia.jiadian.net.DeviceApiManager
import com.talvalia.jiadian.port.IDeviceConfig
import com.talvalia.lib.base.BaseActivity
import com.talvalia.lib.base.header.HeaderConfigurator
import com.talvalia.lib.base.header.IconType
import com.talvalia.lib.core.ext.click
import com.talvalia.lib.core.ext.toastD
import com.talvalia.lib.net.ext.net

class LanDeviceConnActivity : BaseActivity<ActivityLanDeviceConnBinding>() {
    /**
     * license and address are not used here; they are only passed on to the details screen after a
     * successful connection.
     */
    internal val license by lazy { intent.getStringExtra("license") }

    internal val address by lazy { intent.getStringExtra("address") }

    private val deviceTypeCode by lazy { intent.getStringExtra("deviceTypeCode") }

    override fun initHeader(config: HeaderConfigurator) {
        config.get(IconType.BACK)?.click = { finish() }
        config.get(IconType.TITLE)?.text = "设备直连"
    }

    override fun onCreateView(savedInstanceState: Bundle?) {
        // The field is prefilled with the IP stored after the last successful connection.
        binding.defaultIp.text(AppCache.lanDeviceIp)
        binding.connBtn.click {
            var ip = binding.defaultIp.text()

            if (ip.isEmpty()) {
                toastD("请输入IP地址")
                return@click
            }

            if (!ip.startsWith("http://") && !ip.startsWith("https://")) {
                ip = "http://$ip"
            }

            ///获取设备类型的接口配置
            val config = IDeviceConfig.findDeviceConfigByTypeCode(deviceTypeCode) ?: return@click

            // The shared API is replaced before the request is sent, so it stays pointed at this
            // IP even if the connection fails.
            DeviceApiManager.api = config.createDeviceApi(ip)

            net {
                DeviceApiManager.api.deviceDetails()
            }.onSuccess {
                AppData.lanDeviceLiveData.value = it

                // The IP is stored only after the device has answered.
                AppCache.lanDeviceIp = ip

                startActivity(Intent(this, LanDeviceDetailsActivity::class.java).apply {
                    putExtra("license", license)
                    putExtra("address", address)
                })

                //开始发起心跳检测
                PingHelp.pollHeartbeat()

                // Finishing this screen means Back on the details screen skips the connect form.
                finish()
            }.onFailed {
                binding.connTimeout.visibility = View.VISIBLE
                binding.connBtn.setText("重新连接")
            }.onError {
                binding.connTimeout.visibility = View.VISIBLE
                binding.connBtn.setText("重新连接")
            }
        }
    }


}
