package com.talvalia.jiadian.entity

import com.talvalia.jiadian.port.IDeviceConfig

/**
 * 设备型号类
 * @param config IDeviceConfig
 * @param isSelect 是否被选中
 */
data class LanDeviceType(var config:IDeviceConfig,var isSelect:Boolean)
