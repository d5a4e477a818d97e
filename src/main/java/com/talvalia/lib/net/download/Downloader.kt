/*
 * Downloads one URL to a file with OkHttp, tied to an Android Lifecycle. Building an instance
 * starts the work: init registers a destroy observer, then launches a coroutine on the lifecycle
 * scope. That coroutine checks the URL, runs the shared lazy call on the IO dispatcher and passes
 * the response body to writeFile in a new Main coroutine. writeFile streams the body to disk on IO
 * and switches to Main for its progress, success and failure callbacks. cancel acts on the same
 * call object, so destroying the lifecycle stops a request that is still running.
 */
package com.talvalia.lib.net.download

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.coroutineScope
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.RegexUtils
import com.talvalia.lib.core.file.JFileManager
import com.talvalia.lib.core.utils.JLog
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import java.util.concurrent.TimeUnit
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.Call
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.ResponseBody

class Downloader(
    internal val lifecycle: Lifecycle,
    val url: String,
    val path: String = JFileManager.download,
    val onSuccess: (file: File) -> Unit = {},
    val onProcess: (process: Float) -> Unit = {},
    val onFailed: (e: Throwable) -> Unit = {},
) {
    val TAG = "Downloader"
    // Built on first use, either by execute or by cancel, so one Call serves both. Each of the
    // three timeouts is 20 minutes, which lets slow, large transfers finish.
    internal val call: Call by lazy {
        val okHttpClient = OkHttpClient()
            .newBuilder()
            .connectTimeout(20, TimeUnit.MINUTES)
            .readTimeout(20, TimeUnit.MINUTES)
            .writeTimeout(20, TimeUnit.MINUTES)
            .build()
        val request = Request.Builder().url(url).build()
        okHttpClient.newCall(request)
    }

    // Catches exceptions that escape the outer launched coroutine, logs them and reports them
    // through onFailed.
    private val handler = object : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            JLog.e(TAG, exception.message)
            onFailed.invoke(exception)
        }
    }

    init {
        // Only ON_DESTROY acts; every other lifecycle event is ignored.
        lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if ((event == Lifecycle.Event.ON_DESTROY)) {
                    cancel()
                }
            }
        })

        // Runs on the lifecycle scope, so the download coroutine is cancelled along with it when
        // the owner is destroyed.
        lifecycle.coroutineScope.launch(handler) {
            // A URL that fails this check never reaches OkHttp; onFailed gets a RuntimeException
            // and the coroutine ends.
            if (!RegexUtils.isURL(url)) {
                JLog.e(TAG, "onFailed", "url 无效")
                onFailed.invoke(RuntimeException("url 无效"))
                return@launch
            }

            // The blocking execute call runs off the main thread. runCatching turns any network
            // error, or the non-2xx exception thrown below, into one onFailure path.
            withContext(Dispatchers.IO) {
                kotlin.runCatching {
                    val response = call.execute()
                    if (response.isSuccessful) {
                        if (response.body == null) {
                            JLog.e(TAG, "request.body == null")
                        }
                        // The write starts as its own coroutine, so this IO block ends at once and
                        // writeFile moves itself back onto IO.
                        lifecycle.coroutineScope.launch(Dispatchers.Main) {
                            // The directory and the URL-derived file name are joined with no
                            // separator, so path must end with one.
                            val file = File("${path}${FileUtils.getFileName(url)}").apply {
                                FileUtils.createOrExistsDir(parentFile)
                            }
                            val body = response.body
                            writeFile(file, body!!)
                        }
                    } else {
                        JLog.e(TAG, "${response.code} ${response.message}")
                        response.close()
                        // Reported through onFailure below, on Main like the other failure paths.
                        throw RuntimeException("${response.code} ${response.message}")
                    }
                }.onFailure {
                    lifecycle.coroutineScope.launch(Dispatchers.Main) {
                        JLog.i(TAG, "onFailed", it.message)
                        onFailed.invoke(it)
                    }
                }
            }
        }
    }


    // Every outcome reaches a callback on Main. Stream errors go to the inner catches, and
    // anything else goes to the outer onFailure.
    internal suspend fun writeFile(file: File, body: ResponseBody): Unit =
        withContext(Dispatchers.IO) {
            kotlin.runCatching {
                val inputStream = body.byteStream()
                // This is -1 when the server sends no length. A file length is never negative, so
                // the skip check below can't match in that case and the body is downloaded again.
                val total = body.contentLength()
                var sum = 0L
                // A file of the same size is already there: report it as done and skip the download
                if (file.exists() && file.length() == total) {
                    // The block always yields true, so the function returns right after onSuccess.
                    // cancel then stops the call, which is unread.
                    if (withContext(Dispatchers.Main) {
                            JLog.i(TAG, "onSuccess", "exists", file.absolutePath)
                            onSuccess.invoke(file)
                            cancel()
                            true
                        }) {
                        return@withContext
                    }
                }
                // A download that goes ahead reports 0 before the first chunk, so the UI can
                // reset.
                withContext(Dispatchers.Main) {
                    onProcess.invoke(0f)
                }
                var outputStream: OutputStream? = null
                try {
                    outputStream = FileOutputStream(file)
                    // Each chunk is 10 KiB. Each read that returns data is written at once and
                    // counted in sum.
                    val buf = ByteArray(10 * 1024)
                    var len: Int
                    while (inputStream.read(buf).also { len = it } != -1) {
                        outputStream.write(buf, 0, len)
                        sum += len
                        if (total > 0) withContext(Dispatchers.Main) {
                            // The fraction is computed after each chunk; with total 40960, the
                            // first 10240 bytes report 0.25. An unknown length (-1) reports none.
                            onProcess.invoke(1f * sum / total)
                        }
                    }
                    JLog.i(TAG, "onSuccess", file.absolutePath)
                    // A complete read always ends with an explicit 1f, even when total was unknown
                    // and no progress was sent during the loop.
                    withContext(Dispatchers.Main) {
                        onProcess.invoke(1f)
                        onSuccess.invoke(file)
                    }
                } catch (e: FileNotFoundException) {
                    e.printStackTrace()
                    JLog.e(TAG, JLog.e(e.message))
                    withContext(Dispatchers.Main) {
                        onFailed.invoke(e)
                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                    JLog.e(TAG, JLog.e(e.message))
                    withContext(Dispatchers.Main) {
                        onFailed.invoke(e)
                    }
                } finally {
                    // Both streams are closed whatever the outcome. An error while closing is only
                    // printed, so it never becomes a second onFailed.
                    try {
                        inputStream.close()
                        outputStream?.close()
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }
            }.onFailure {
                JLog.e(TAG, JLog.e(it.message))
                withContext(Dispatchers.Main) {
                    onFailed.invoke(it)
                }
            }
        }


    // The call may be canceled more than once; the isCanceled check skips repeat cancels. Any
    // error goes to onFailed on the calling thread, not switched to Main.
    fun cancel() {
        kotlin.runCatching {
            if (!call.isCanceled()) {
                call.cancel()
            }
        }.onFailure {
            JLog.e(TAG, "onFailed", it.message)
            onFailed.invoke(it)
        }
    }

}
