package com.talvalia.jiadian.entity

/**
 * 本地协议网卡参数
 */
data class LanETH( var netDHCP:Int?=null,
                   var IP:String? = null,
                   var netmask:String? = null,
                   var gateway:String? = null)
