/*
 * Builds the download and cache folder paths inside the app's cache directory, each ending in a
 * slash so file names can be appended.
 */
package com.talvalia.lib.core.file

import com.blankj.utilcode.util.Utils

object JFileManager {

    val mainPath: String = Utils.getApp().cacheDir.absolutePath

    val download: String
        get() = "$mainPath/$downloadDir/"

    val cache: String
        get() = "$mainPath/$cacheDir/"

    private const val downloadDir = "download"

    // EXPLAIN: 缓存目录
    private const val cacheDir = "cache"
}
