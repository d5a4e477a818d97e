/*
 * Runs a translucent, record-only screen in which the CaptureLayout's record callbacks start and
 * stop the app-wide RecordManager, while VoiceAnimView animates and a countdown text updates. The
 * recorder's result listener stores the produced File in file. The cancel, too-short and error
 * paths delete that file, and confirm returns its URI as EXTRA_OUTPUT with RESULT_OK. The layout's
 * tip text is overwritten with a hold-to-record prompt, and finish applies the selector's
 * configured exit animation.
 */
package com.talvalia.lib.ui.common

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.OneShotPreDrawListener
import androidx.core.view.children

import com.gyf.immersionbar.ImmersionBar
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.talvalia.lib.core.utils.ActivityUtils
import com.talvalia.lib.ui.widget.VoiceAnimView
import com.luck.lib.camerax.R
import com.luck.lib.camerax.listener.CaptureListener
import com.luck.lib.camerax.listener.TypeListener
import com.luck.lib.camerax.widget.CaptureLayout
import com.luck.picture.lib.config.SelectorConfig
import com.luck.picture.lib.config.SelectorProviders
import com.zlw.main.recorderlib.RecordManager

import java.io.File

open class RecordingActivity : AppCompatActivity() {

    /**
     * Nullable and lazy: it is read from the shared selector provider the first time finish runs,
     * and when it is null the default exit transition is kept.
     */
    private val selectorConfig: SelectorConfig? by lazy {
        SelectorProviders.getInstance().selectorConfig
    }
    /**
     * These lazy lookups are valid only after setContentView; if used earlier they get null and
     * the !! throws.
     */
    private val captureLayout: CaptureLayout by lazy { findViewById<CaptureLayout>(com.talvalia.lib.ui.R.id.capture_layout)!! }

    private val voiceView: VoiceAnimView by lazy { findViewById<VoiceAnimView>(com.talvalia.lib.ui.R.id.voiceView)!! }

    private val tvTime: TextView by lazy { findViewById<TextView>(com.talvalia.lib.ui.R.id.time)!! }

    /**
     * Last file delivered by the recorder's result listener; null means there is no recording to
     * return.
     */
    var file: File? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersionBar.with(this, false).statusBarDarkFont(true).init()
        ActivityUtils.convertActivityToTranslucent(this)
        setContentView(com.talvalia.lib.ui.R.layout.activity_recording)

        RecordManager.getInstance().setRecordResultListener {
            file = it
        }

        captureLayout.setCaptureListener(object: CaptureListener {
            override fun recordShort(time: Long) {
                // 录制时间过短
                captureLayout.resetCaptureLayout()
                captureLayout.setTextWithAnimation("录制时间过短")
                RecordManager.getInstance().stop()
                voiceView.stopPlay()
                tvTime.text = null

                // Deletes any file already delivered and clears the reference, so a later confirm
                // cannot return a discarded recording.
                file?.delete()
                file = null
            }
            override fun recordStart() {
                voiceView.startPlay()
                RecordManager.getInstance().start()
            }
            override fun recordEnd(time: Long) {
                RecordManager.getInstance().stop()
                voiceView.stopPlay()
            }
            override fun recordZoom(zoom: Float) {}
            override fun takePictures() {}
            override fun changeTime(duration: Long) {
                // Shows the time remaining out of 60500 ms as mm:ss.hh. Example: duration 15230
                // gives dTime 45270, so minutes is 0, seconds is 45 and hundredths is 4527 % 100 =
                // 27, displayed as 00:45.27.
                val dTime = (60500 - duration)
                val minutes = dTime / (60 * 1000) // 分钟
                val seconds = dTime / 1000 % 60 // 秒
                val ms = dTime / 10 % 100 // 百分之一秒

                // Each part is zero-padded to two digits; values of 10 or more print unchanged.
                val timeMinutes = when {
                    minutes < 10 -> "0$minutes"
                    else -> minutes.toString()
                }
                val timeSeconds = when {
                    seconds < 10 -> "0$seconds"
                    else -> seconds.toString()
                }
                val timeMs = when {
                    ms < 10 -> "0$ms"
                    else -> ms.toString()
                }

                tvTime.text = "$timeMinutes:$timeSeconds.$timeMs"
            }

            override fun recordError() {
                // 录制出错
                voiceView.stopPlay()
                RecordManager.getInstance().stop()
                tvTime.text = null

                file?.delete()
                file = null
            }
        })

        captureLayout.setTypeListener(object : TypeListener {

            override fun cancel() {
                // 取消
                captureLayout.resetCaptureLayout()
                voiceView.stopPlay()
                voiceView.initData()
                tvTime.text = null

                file?.delete()
                file = null
            }

            override fun confirm() {
                // 确定返回

                captureLayout.resetCaptureLayout()
                // Without a file no result is set, so the caller receives the default
                // RESULT_CANCELED.
                if (file != null) {
                    // The local copy shadows the property, so the same non-null value is used
                    // throughout the block below.
                    val file = file!!
                    val mediaScanIntent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
                    val contentUri = Uri.fromFile(file)
                    mediaScanIntent.data = contentUri
                    sendBroadcast(mediaScanIntent)
                    val uri = Uri.fromFile(file)
                    val intent = Intent()
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, uri)
                    setResult(RESULT_OK, intent)
                }
                finish()
            }
        })

        captureLayout.setLeftClickListener { finish() }
        // 仅录制
        captureLayout.setButtonFeatures(2)
        captureLayout.setButtonCaptureEnabled(true)
        // Targets the last TextView child, which holds the layout's tip text; if there is none,
        // nothing is rewritten.
        captureLayout.children.lastOrNull { it is TextView }?.let { view ->
            view as TextView
            // The watcher rewrites the tip whenever the layout later sets one of the library's
            // three capture hints. Replacing the text fires the watcher again, but the new text
            // matches none of the hints, so it stops there.
            view.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    var str = s.toString()
                    if (str == getString(R.string.picture_photo_pictures) ||
                        str == getString(R.string.picture_photo_recording) ||
                        str == getString(R.string.picture_photo_camera)
                    ) {
                        view.text = "按住录音"
                    }
                }
            })
            // Covers text that was set before the watcher was attached; it is checked once, just
            // before the first draw.
            OneShotPreDrawListener.add(view, Runnable {
                var str = view.text.toString()
                if (str == getString(R.string.picture_photo_pictures) ||
                    str == getString(R.string.picture_photo_recording) ||
                    str == getString(R.string.picture_photo_camera)
                ) {
                    view.text = "按住录音"
                }
            })
        }

        // Requests all-files storage access and, if it is not granted, opens the permission
        // settings page for it.
        XXPermissions.with(this)
            .permission(Permission.MANAGE_EXTERNAL_STORAGE)//申请单个权限
            .request { permissions, allGranted ->
                if (!allGranted) {
                    XXPermissions.startPermissionActivity(this, permissions)
                }
            }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The recorder is app-wide, so it must not keep this screen through its listener.
        RecordManager.getInstance().setRecordResultListener(null)
    }

    /**
     * overridePendingTransition must run right after super.finish to take effect; 0 means no enter
     * animation for the screen revealed underneath.
     */
    override fun finish() {
        super.finish()
        selectorConfig?.run {
            val windowAnimationStyle = selectorStyle.windowAnimationStyle
            overridePendingTransition(0, windowAnimationStyle.activityExitAnimation)
        }
    }
}
