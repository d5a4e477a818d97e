/*
 * Sets up process-wide services once, when the app starts in its main process: crash logging,
 * screen adaptation, the default light header style, server hosts, the MP3 recorder, a shared Gson
 * and the loading dialog. The loading implementation uses AppData.dialogList as its shared state.
 * showLoading adds each popup it shows to that list, and hideLoading dismisses and empties it, so
 * one hide call closes every popup shown since the last hide. getResources returns adapted
 * resources only when it is called on the main thread.
 */
package com.talvalia.jiadian

import android.app.Application
import android.content.res.Resources
import android.graphics.Color
import android.util.Log
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.CrashUtils
import com.blankj.utilcode.util.ProcessUtils
import com.blankj.utilcode.util.ResourceUtils
import com.blankj.utilcode.util.ThreadUtils
import com.hjq.gson.factory.GsonFactory
import com.talvalia.jiadian.global.AppData
import com.talvalia.lib.base.BaseApp
import com.talvalia.lib.base.header.HeaderIcon
import com.talvalia.lib.base.header.HeaderStyleTheme
import com.talvalia.lib.base.header.IconType
import com.talvalia.lib.base.header.JHeaderManager
import com.talvalia.lib.base.header.style.LightNormalStyle
import com.talvalia.lib.core.config.WindowConfig
import com.talvalia.lib.core.ext.MM
import com.talvalia.lib.core.net.Host
import com.talvalia.lib.core.net.HostManager
import com.talvalia.lib.core.ui.JAuto
import com.talvalia.lib.core.utils.JLog
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.impl.LoadingPopupView
import com.zlw.main.recorderlib.RecordManager
import com.zlw.main.recorderlib.recorder.RecordConfig
import me.jessyan.autosize.AutoSizeConfig
import me.jessyan.autosize.unit.Subunits

class App : Application() {
    override fun onCreate() {
        super.onCreate()
        // Secondary processes return before any setup, so none of the singletons configured below
        // are initialised in them.
        if (!ProcessUtils.isMainProcess()) {
            // 每个进程都会走这个 Application 的 onCreate，非主进程无需初始化
            return
        }

        // 崩溃日志记录工具初始化
        CrashUtils.init { crashInfo ->
            JLog.e("jlog", Log.getStackTraceString(crashInfo.throwable))
        }

        // dp and sp adaptation are switched off and only the MM subunit is scaled, measured
        // against a 750 by 1334 design canvas.
        AutoSizeConfig.getInstance().unitsManager.setSupportDP(false).setSupportSP(false)
            .setDesignSize(750F, 1334F).setSupportSubunits(Subunits.MM)

        // 全局 Header 样式配置
        JHeaderManager.defaultTheme(HeaderStyleTheme.LIGHT_NORMAL)
        // Replaces the LIGHT_NORMAL style that defaultTheme has just made the default, so every
        // header without its own theme gets a white, flat bar.
        JHeaderManager.configStyle(HeaderStyleTheme.LIGHT_NORMAL) {
            object : LightNormalStyle() {
                override var elevation: Int = 0.MM
                override var backgroundColor: Int = Color.WHITE
                override var height: Int = 199.MM
                override var paddingTop: Int = 83.MM
                /**
                 * There are three slots: a back arrow with a fixed size, a title and a right-hand
                 * text. The title and right-hand text take their size from their content and
                 * differ only in text size, 34 against 32.
                 */
                override var icons: MutableList<HeaderIcon> = ArrayList<HeaderIcon>().apply {
                    add(
                        HeaderIcon(
                            IconType.BACK,
                            ResourceUtils.getDrawable(com.talvalia.lib.base.R.drawable.base_ic_arrow_left_black),
                            width = 48.MM,
                            height = 48.MM
                        )
                    )

                    add(
                        HeaderIcon(
                            IconType.TITLE,
                            textColor = Color.parseColor("#ff313131"),
                            textSize = 34.MM,
                            width = ViewGroup.LayoutParams.WRAP_CONTENT,
                            height = ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                    )

                    add(
                        HeaderIcon(
                            IconType.RIGHT,
                            textColor = Color.parseColor("#ff313131"),
                            textSize = 32.MM,
                            width = ViewGroup.LayoutParams.WRAP_CONTENT,
                            height = ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                    )
                }
            }
        }

        BaseApp.bindLifecycleAndAuto(this)
        // 域名配置
        HostManager.addHost(Host("http://192.168.20.1:80", false))
        HostManager.addHost(Host("https://api.server.example", true))

        // 录音工具初始化并关闭详细日志
        RecordManager.getInstance().init(this, false)
        // The format is set on the config that the singleton holds after init, so recordings made
        // afterwards are written as MP3.
        RecordManager.getInstance()
            .getRecordConfig()
            .format = RecordConfig.RecordFormat.MP3

        // json 解析工具初始化
        val gson = GsonFactory.newGsonBuilder()
            // 不转义 html 字符
            .disableHtmlEscaping()
            .create()
        // Registering this instance as the singleton means callers that ask GsonFactory for Gson
        // share these settings.
        GsonFactory.setSingletonGson(gson)

        WindowConfig.loadingImpl = object : WindowConfig.ILoading {
            override fun showLoading(activity: AppCompatActivity) {
                // Back presses and outside touches are ignored, so only hideLoading or the timeout
                // below can close the popup.
                XPopup.Builder(activity)
                    .dismissOnBackPressed(false)
                    .dismissOnTouchOutside(false)
                    .asLoading(
                        "加载中",
                        R.layout.windows_loading,
                        LoadingPopupView.Style.Spinner
                    )
                    .show()?.let {
                        // 90000 ms is 90 s, after which the popup closes itself even if
                        // hideLoading never runs. It stays in dialogList until the next
                        // hideLoading clears it.
                        it.delayDismiss(90000)
                        AppData.dialogList.add(it)
                    }

            }

            override fun hideLoading() {
                // Each dismissal is wrapped in runCatching, so an exception from one popup neither
                // stops the others from closing nor skips the clear below.
                AppData.dialogList.forEach {
                    runCatching {
                        it.smartDismiss()
                    }
                }
                // The list is emptied after the loop, so a later hideLoading does not try to
                // dismiss the same popups again.
                AppData.dialogList.clear()
            }

        }
    }

    /**
     * Calls from other threads get the unadapted resources from the base class.
     */
    override fun getResources(): Resources {
        // 主线程中按 750 设计宽度适配
        if (ThreadUtils.isMainThread()) {
            return JAuto.autoXDpi(750.0f, super.getResources())
        }
        return super.getResources()
    }

}
