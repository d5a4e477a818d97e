/*
 * Null arguments appear as null in the joined text, and the same text is returned.
 */
package com.talvalia.lib.core.utils

import com.elvishew.xlog.XLog

/**
 * 日志：参数以空格连接后交给 XLog，返回连接后的文本
 */
object JLog {
    @JvmStatic
    fun e(vararg msg: Any?): String = msg.joinToString(" ").also { XLog.e(it) }

    @JvmStatic
    fun i(vararg msg: Any?): String = msg.joinToString(" ").also { XLog.i(it) }
}
