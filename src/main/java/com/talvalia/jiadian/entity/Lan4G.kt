package com.talvalia.jiadian.entity

/**
 * Every field defaults to null, so values not yet reported stay null rather than empty.
 */
data class Lan4G (
    var netState: Int? = null,
    var state: String? = null, //插卡状态
    var model: String? = null, //模块型号
    var LBS: String? = null, //LBS 附近基站
    var IMEI: String? = null, //IMEI 卡IMEI
    var IMSI: String? = null, //IMSI 卡IMSI
    var RSSI: String? = null, //RSSI 信号质量
    var IP: String? = null,  //IP 卡的IP
    var APN: String? = null, //APN 通信服务商和其他信息
)
