/*
 * Runs at app startup through AndroidX App Startup, which calls create with a context and needs no
 * other initializers first. When that context is the Application, init sets up shared app state,
 * toasts, MMKV storage, languages, dialog styling, two loggers and screen scale factors, then runs
 * the app check.
 */
package com.talvalia.lib.core.init

import android.app.Application
import android.content.Context
import android.graphics.Rect
import androidx.startup.Initializer
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ScreenUtils
import com.elvishew.xlog.LogConfiguration
import com.elvishew.xlog.LogLevel
import com.elvishew.xlog.XLog
import com.elvishew.xlog.printer.AndroidPrinter
import com.elvishew.xlog.printer.file.FilePrinter
import com.elvishew.xlog.printer.file.backup.NeverBackupStrategy
import com.elvishew.xlog.printer.file.clean.FileLastModifiedCleanStrategy
import com.hjq.language.MultiLanguages
import com.talvalia.lib.core.check.AppCheck
import com.talvalia.lib.core.config.Constant
import com.talvalia.lib.core.log.LogFileNameGenerator
import com.talvalia.lib.core.log.LogFlattener
import com.talvalia.lib.core.log.LogWriter
import com.talvalia.lib.core.ui.JToast
import com.talvalia.lib.core.utils.DeviceInfo
import com.kongzue.dialogx.DialogX
import com.kongzue.dialogx.style.MaterialStyle
import com.tencent.mmkv.MMKV

class AppInitializer : Initializer<Any> {
    /**
     * Setup runs only when the given context is an Application; any other context skips all of
     * init.
     */
    override fun create(context: Context): Any {
        (context as? Application)?.let { init(it) }
        return "null"
    }

    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()

    /**
     * Constant.app is assigned before any library is set up, and the app check runs last, after
     * every other step.
     */
    private fun init(app: Application) {
        Constant.app = app
        JToast.init(app)
        MMKV.initialize(app)
        MultiLanguages.init(app)
        initDialog(app)
        initLogger(app)
        initDevice()
        checked(app)
    }

    private fun initDialog(app: Application) {
        DialogX.init(app)
        DialogX.globalStyle = MaterialStyle.style()
        DialogX.globalTheme = DialogX.THEME.LIGHT
    }

    /**
     * XLog prints every level to Logcat and to files under filesDir/log. Backups never roll, and
     * files last modified more than 30 days ago are removed: 30*24*3600*1000L = 2,592,000,000 ms,
     * and the L suffix keeps the product a Long. LogUtils is set to write files for 30 days under
     * the same "jlog" tag, with no border or header.
     */
    private fun initLogger(app: Application) {
        XLog.init(
            LogConfiguration.Builder()
                .logLevel(LogLevel.ALL)
                .tag("jlog")
                .disableThreadInfo()
                .disableStackTrace()
                .build(),
            AndroidPrinter(true),
            FilePrinter.Builder("${app.filesDir}/log/")
                .fileNameGenerator(LogFileNameGenerator())
                .backupStrategy(NeverBackupStrategy())
                .cleanStrategy(FileLastModifiedCleanStrategy(30 * 24 * 3600 * 1000L))
                .flattener(LogFlattener())
                .writer(LogWriter())
                .build()
        )
        LogUtils.getConfig().apply {
            setLog2FileSwitch(true)
            setSaveDays(30)
            setGlobalTag("jlog")
            setBorderSwitch(false)
            setLogHeadSwitch(false)
            setStackDeep(1)
            setStackOffset(0)
        }
    }

    /**
     * Stores the screen bounds and the ratio of real size to design size; multiplying by 1.0f
     * forces float division. For example, a 1080-pixel-wide screen with a UI_WIDTH of 750 gives
     * sAutoScaleX = 1.44.
     */
    private fun initDevice() {
        DeviceInfo.sScreenRect = Rect(0, 0, ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight())
        DeviceInfo.sAutoScaleX = DeviceInfo.sScreenRect.width() * 1.0f / DeviceInfo.UI_WIDTH
        DeviceInfo.sAutoScaleY = DeviceInfo.sScreenRect.height() * 1.0f / DeviceInfo.UI_HEIGHT
    }

    private fun checked(app: Application) {
        AppCheck.check(app)
    }
}
