/*
 * Keeps app-wide persisted settings in the default MMKV store: the login token and flag, saved
 * credentials, favourite station ids, device and server addresses, and control values for each
 * device.
 */
package com.talvalia.jiadian.global

import com.google.gson.reflect.TypeToken
import com.hjq.gson.factory.GsonFactory
import com.talvalia.lib.core.ext.boolean
import com.talvalia.lib.core.ext.string
import com.talvalia.lib.core.ext.toJson
import com.tencent.mmkv.MMKV

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

object AppCache {

    val kv: MMKV = MMKV.defaultMMKV()

    var token by kv.string()

    var isLogin by kv.boolean()

    //收藏的电站
    var fastStationIds by object : ReadWriteProperty<Any, List<String>?> {
        // The list is stored as JSON under the key "fastStationIds". A missing key yields a null
        // string, which Gson turns into null rather than an empty list.
        override fun getValue(thisRef: Any, property: KProperty<*>): List<String>? {
            val json: String? = kv.decodeString(property.name)
            return GsonFactory.getSingletonGson().fromJson(json, object : TypeToken<List<String>>() {}.type)
        }
        override fun setValue(thisRef: Any, property: KProperty<*>, value: List<String>?) {
            kv.encode(property.name, value.toJson())
        }
    }

    var account by kv.string()

    var password by kv.string()

    //lan 设备Ip
    var lanDeviceIp by kv.string(defValue = "192.168.20.1:80/")

    //UDP 设备地址
    var udpDeviceUrl by kv.string(defValue = "udp://192.168.3.64:5678")

    var host by kv.string(defValue = "http://console.example:6011/")

    /**
     * 控制某个参数的值
     */
    fun getControlValue(name: String, sn: String, defaultValue: String? = null): String? {
        // Keys join the name and the serial number, so name "mode" with sn "A1" is stored as
        // "mode_A1".
        return kv.decodeString("${name}_${sn}", defaultValue)
    }

    fun setControlValue(name: String, sn: String, value: String) {
        kv.encode("${name}_${sn}", value)
    }

    /**
     * 清空用户相关的数据
     * 但是保留登录账号和密码问题
     * */
    fun clearUser() {
        // Account, password, favourites, addresses and control values all stay stored.
        token = ""
        isLogin = false
    }
}
