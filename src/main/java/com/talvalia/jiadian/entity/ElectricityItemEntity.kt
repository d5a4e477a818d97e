/*
 * One reading: a required day number with an optional value.
 */
package com.talvalia.jiadian.entity

data class ElectricityItemEntity(
    var day: Int,
    var value: Double? = null
)
