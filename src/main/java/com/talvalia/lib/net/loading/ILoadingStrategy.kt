package com.talvalia.lib.net.loading

/**
 *  网络请求loading显示和关闭策略接口
 *
 */
interface ILoadingStrategy {

    /**
     * 开启loading
     */
    fun create()

    /**
     * 关闭loading
     */
    fun cancel()

}
