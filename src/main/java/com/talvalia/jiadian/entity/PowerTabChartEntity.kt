/*
 * Groups chart items for one time span under an id, and every field defaults to null.
 */
package com.talvalia.jiadian.entity

data class PowerTabChartEntity(
    var startTime:String?= null,
    var endTime:String?= null,
    var subsetId:String?= null,
    var nodeItems:List<PowerTabChartItemEntity>?= null
)
