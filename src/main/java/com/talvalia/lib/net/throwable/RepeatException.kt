package com.talvalia.lib.net.throwable

import java.io.IOException

/**
 * 重复请求的异常处理
 */
class RepeatException(message: String) : IOException(message)
