package com.talvalia.jiadian.entity

/**
 * 获取子设备实时数据请求参数
 */
data class LanRealtimeDataRequest(
    /** 子设备SN列表 */
    var subdevSN: List<String>? = null
)
