/*
 * Two extension entry points build a Downloader bound to a Lifecycle: one is called on the
 * Lifecycle with the URL as an argument, the other is called on the URL string with the Lifecycle
 * as an argument, and both pass the same defaults through unchanged.
 */
package com.talvalia.lib.net.download

import androidx.lifecycle.Lifecycle
import com.talvalia.lib.core.file.JFileManager
import java.io.File

/**下载，kotlinKTX*/
fun Lifecycle.download(
    url: String,
    path: String = JFileManager.download,
    onSuccess: (File) -> Unit = {},
    onProcess: (Float) -> Unit = { },
    onFailed: (Throwable) -> Unit = { }
): Downloader {
    return Downloader(this, url, path, onSuccess, onProcess, onFailed)
}

fun String.download(
    lifecycle: Lifecycle,
    path: String = JFileManager.download,
    onSuccess: (File) -> Unit = {},
    onProcess: (Float) -> Unit = { },
    onFailed: (Throwable) -> Unit = { }
): Downloader {
    return Downloader(lifecycle, this, path, onSuccess, onProcess, onFailed)
}
