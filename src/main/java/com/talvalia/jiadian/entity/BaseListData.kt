/*
 * Response wrapper whose payload sits in a nested records list; data() flattens it, and copy
 * rebuilds the status into a BaseData with another payload.
 */
package com.talvalia.jiadian.entity

import com.talvalia.lib.core.net.JBaseData

/**
 * 数据基类
 */
class BaseListData<T> : JBaseData<List<T>> {
    private var code: String = ""

    private var msg: String? = null
    private var data: ListData<T>? = null
    override fun code(): String {
        return code
    }

    /**
     * Null data or null records both give an empty list.
     */
    override fun data(): List<T> {
        return data?.records ?: emptyList()
    }

    override fun isSuccess(): Boolean {
        return code == "000000"
    }

    override fun message(): String? {
        return msg
    }

    /**
     * msg goes into message, leaving the copy's msg null.
     */
    fun <V> copy(data: V): BaseData<V> {
        val response = BaseData<V>()
        response.code = code
        response.message = msg
        response.data = data
        return response
    }

    class ListData<T> {
        var records: List<T>? = null
    }
}
