/*
 * Writes XLog file entries by passing each line unchanged to SimpleWriter.
 */
package com.talvalia.lib.core.log

import com.elvishew.xlog.printer.file.writer.SimpleWriter

class LogWriter : SimpleWriter() {
    override fun appendLog(log: String) {
        super.appendLog(log)
    }
}
