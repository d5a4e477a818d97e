/*
 * A time string paired with a float value, both non-nullable.
 */
package com.talvalia.jiadian.entity

data class ChartItemEntity(var time: String, var value: Float)
