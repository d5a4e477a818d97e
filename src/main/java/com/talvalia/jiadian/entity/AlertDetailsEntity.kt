package com.talvalia.jiadian.entity

/**
 * Holds one alert record: its station, its master and subset devices with names and serial
 * numbers, category, function, level, handling status and times. Every field is nullable and has a
 * default, so the class can be built with no arguments.
 */
data class AlertDetailsEntity(
    var address: String? = "",
    var categoryCode: String? = "",
    var categoryId: Int? = 0,
    var categoryName: String? = "",
    var createTime: String? = "",
    var deviceNameStr: String? = "",
    var funcId: Int? = 0,
    var funcName: String? = "",
    var handleStatus: Int? = 0,
    var id: String? = "",
    var level: Int? = 0,
    var masterId: String? = "",
    var masterName: String? = "",
    var masterSn: String? = "",
    var stationId: String? = "",
    var stationName: String? = "",
    var subsetId: String? = "",
    var subsetName: String? = "",
    var subsetSn: String? = "",
    var updateTime: String? = ""
)
