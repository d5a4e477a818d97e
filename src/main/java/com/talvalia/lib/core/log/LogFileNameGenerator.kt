/*
 * Names the file by the log timestamp's date in the default time zone, plus .log, ignoring the
 * level. Returning true from isFileNameChangeable lets the name change as days pass.
 */
package com.talvalia.lib.core.log

import com.elvishew.xlog.printer.file.naming.FileNameGenerator
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 每天一个日志文件
 */
class LogFileNameGenerator : FileNameGenerator {
    override fun isFileNameChangeable() = true

    override fun generateFileName(logLevel: Int, timestamp: Long): String =
        SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date(timestamp)) + ".log"
}
