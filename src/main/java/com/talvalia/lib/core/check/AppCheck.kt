/*
 * check starts a new thread per call, runs request there and posts the verdict to the main looper.
 * There apply shows a dialog or, while no usable activity exists, retries every 300 ms. request
 * saves each online result under KEY_MODEL in the default MMKV store, and offline runs judge that
 * saved model.
 */
package com.talvalia.lib.core.check

import android.app.Application
import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import com.blankj.utilcode.util.ActivityUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.tencent.mmkv.MMKV
import java.net.HttpURLConnection
import java.net.URL

/**
 * 应用有效期检查：向检查服务器查询本应用的 AppModel。过期或被拒时显示 remindMessage，
 * enforceCheck 为 1 时结束应用；连不上服务器时由上次保存的结果和它的 offlineJudge 决定。
 */
object AppCheck {
    private const val KEY_HOST = "APP_CHECK_HOST"
    private const val KEY_MODEL = "APP_CHECK_MODEL"

    /** 检查服务器地址（设置项），默认指向本机 */
    var host: String
        get() = MMKV.defaultMMKV().decodeString(KEY_HOST, "http://127.0.0.1:8092")!!
        set(value) {
            MMKV.defaultMMKV().encode(KEY_HOST, value)
        }

    fun check(app: Application) {
        Thread {
            val verdict = request(app.packageName)
            Handler(Looper.getMainLooper()).post { apply(verdict) }
        }.start()
    }

    /** 返回需要提示的结果；可以继续使用时返回 null */
    internal fun request(packageName: String): AppModel? {
        val kv = MMKV.defaultMMKV()
        val gson = Gson()
        val result: CommonModel<AppModel>? = try {
            val connection = URL("$host/app/check?packageName=$packageName").openConnection() as HttpURLConnection
            // Connect and read each allow 5000 ms, so an unreachable server can hold the thread
            // about ten seconds.
            connection.connectTimeout = 5000
            connection.readTimeout = 5000
            val json = connection.inputStream.bufferedReader().use { it.readText() }
            gson.fromJson(json, object : TypeToken<CommonModel<AppModel>>() {}.type)
        } catch (e: Exception) {
            // Any failure, from connecting through parsing, takes the offline branch.
            null
        }
        if (result == null) {
            // 离线：按上次保存的结果判断
            val kept = kv.decodeString(KEY_MODEL, null)?.let { gson.fromJson(it, AppModel::class.java) } ?: return null
            if (kept.offlineJudge != 1) return null
            // Offline, the device clock is compared with expireTime; online, serverTime is used
            // instead.
            return kept.takeIf { it.status != 1 || System.currentTimeMillis() > it.expireTime }
        }
        // A response without data still yields a verdict. A model is built from the package name
        // and the response message, then saved and judged.
        val model = result.data ?: AppModel(null, 0, 0, 0, 0, 1, 1, 0, null, packageName, result.message, null)
        kv.encode(KEY_MODEL, gson.toJson(model))
        // Any code other than "200" gives a verdict, whatever the model says.
        return model.takeIf { result.code != "200" || it.status != 1 || it.serverTime > it.expireTime }
    }

    private fun apply(verdict: AppModel?) {
        verdict ?: return
        val message = verdict.remindMessage ?: "应用已过期"
        val activity = ActivityUtils.getTopActivity()
        // 还没有页面，或页面正在关闭（如启动页）时，稍后显示在下一个页面上
        if (activity == null || activity.isFinishing) {
            Handler(Looper.getMainLooper()).postDelayed({ apply(verdict) }, 300)
            return
        }
        AlertDialog.Builder(activity)
            .setMessage(message)
            .setCancelable(verdict.enforceCheck != 1)
            .setPositiveButton("确定") { _, _ ->
                if (verdict.enforceCheck == 1) ActivityUtils.finishAllActivities()
            }
            .show()
    }
}
