/*
 * Shared host keys, mutable paging defaults and a late-set Application reference.
 */
package com.talvalia.lib.core.config

import android.app.Application

object Constant {
    /**
     * 服务器地址Key
     */
    const val HOST = "HOST"

    /**
     * 服务器地址列表Key
     */
    const val HOST_LIST = "HOST_LIST"

    /**
     * 开始页码
     */
    var DEFAULT_PAGE = 1

    /**
     * 每页数据
     */
    var DEFAULT_PAGE_SIZE = 10

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var app: Application
}
