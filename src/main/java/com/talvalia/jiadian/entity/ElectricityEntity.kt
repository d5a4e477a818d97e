/*
 * Holds per-day readings for the current and previous month plus day, month and year totals, all
 * nullable.
 */
package com.talvalia.jiadian.entity

data class ElectricityEntity(
    var currentMonthNodeItems: List<ElectricityItemEntity>? = null, //当月
    var lastMonthNodeItems: List<ElectricityItemEntity>? = null, //上月
    var dayValue: Double? = null,
    var monthValue: Double? = null,
    var yearValue: Double? = null
)
