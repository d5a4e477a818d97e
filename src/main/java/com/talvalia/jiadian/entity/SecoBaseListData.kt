/*
 * Adapts a response whose list is nested inside a ListData wrapper to the JBaseData<List<T>>
 * contract. copy moves the code and message onto a BaseData that carries other data.
 */
package com.talvalia.jiadian.entity

import com.talvalia.lib.core.net.JBaseData

class SecoBaseListData<T> : JBaseData<List<T>> {

    /**
     * Defaults to empty, so a response with no code reads as a failure.
     */
    private var code: String = ""
    private var msg: String? = null
    private var data: ListData<T>? = null
    override fun code(): String = code

    /**
     * A missing wrapper or list gives an empty list, never null.
     */
    override fun data(): List<T> = data?.list ?: emptyList()
    override fun isSuccess(): Boolean {
        return when (code()) {
            "1000" -> true
            else -> false
        }
    }

    override fun message(): String? = msg
    /**
     * Keeps the code and message but takes any payload, including null; count is dropped.
     */
    fun <V> copy(data: V?): BaseData<V> {
        return BaseData<V>().apply {
            code = this@SecoBaseListData.code()
            this.data = data
            message = this@SecoBaseListData.message()
        }
    }

    class ListData<T> {
        var list: List<T>? = null
        var count: Int? = null
    }
}
