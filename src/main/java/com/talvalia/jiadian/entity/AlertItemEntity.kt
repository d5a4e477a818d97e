/*
 * Mutable alert record whose fields default to empty strings or zero, except handleStatus, which
 * starts null; isExpand alone is non-nullable.
 */
package com.talvalia.jiadian.entity

data class AlertItemEntity(
    var id: String? = "",
    var address: String? = "",
    var categoryId: Int? = 0,
    var categoryName: String? = "",
    var createTime: String? = "",
    var handleStatus: String? = null,
    var level: Int? = 0,
    var stationId: String? = "",
    var stationName: String? = "",
    var updateTime: String? = "",
    var subsetName: String? = "",
    var isExpand: Boolean = false
)
