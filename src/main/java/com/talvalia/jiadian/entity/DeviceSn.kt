package com.talvalia.jiadian.entity

/**
 * getSn 的返回：设备 SN
 */
data class DeviceSn(var sn: String? = null)
