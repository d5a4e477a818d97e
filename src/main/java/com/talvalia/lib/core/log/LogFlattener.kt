/*
 * Formats the time to milliseconds in the default locale, then appends the one-letter level name,
 * tag and message. A null tag or message appears as the text null.
 */
package com.talvalia.lib.core.log

import com.elvishew.xlog.LogLevel
import com.elvishew.xlog.flattener.Flattener2
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 一行日志：时间 级别/标签: 内容
 */
class LogFlattener : Flattener2 {
    override fun flatten(timeMillis: Long, logLevel: Int, tag: String?, message: String?): CharSequence =
        SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.getDefault()).format(Date(timeMillis)) +
                " " + LogLevel.getShortLevelName(logLevel) + "/" + tag + ": " + message
}
