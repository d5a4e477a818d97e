/*
 * Generic JBaseData response whose overrides read its public fields; copy keeps code and both
 * message fields but swaps in a payload of another type.
 */
package com.talvalia.jiadian.entity

import com.talvalia.lib.core.net.JBaseData

/**
 * 数据基类
 */
class BaseData<T> : JBaseData<T> {
    var code: String = ""
    var message: String? = null
    var msg: String? = null
    var data: T? = null
    override fun code(): String {
        return code
    }

    override fun data(): T? {
        return data
    }

    /**
     * Exact string match against four codes; the empty default fails.
     */
    override fun isSuccess(): Boolean {
        return code == "200" || code == "000000" || code == "1000" || code == "1020"
    }

    /**
     * Returns msg only when message is null.
     */
    override fun message(): String? {
        return message ?: msg
    }



    fun <V> copy(data: V?): BaseData<V> {
        val response = BaseData<V>()
        response.code = code
        response.message = message
        response.msg = msg
        response.data = data
        return response
    }
}
