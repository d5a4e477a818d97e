/*
 * One chart point: a required, non-null time string paired with its list of values.
 */
package com.talvalia.jiadian.entity

data class PowerTabChartItemEntity(
    var time:String,
var values:List<ValueEntry>
)
