/*
 * Each call makes a new SimpleDateFormat in the default locale and time zone, so calls share no
 * formatter. HH is 24-hour, so 3 pm gives 15.
 */
package com.talvalia.lib.core.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 取毫秒时间中的年、月、日、时、分（补足两位）
 */
object TimeUtils {
    private fun format(pattern: String, millis: Long) = SimpleDateFormat(pattern, Locale.getDefault()).format(Date(millis))

    fun getYears(millis: Long): String = format("yyyy", millis)
    fun getMonth(millis: Long): String = format("MM", millis)
    fun getDay(millis: Long): String = format("dd", millis)
    fun getHour(millis: Long): String = format("HH", millis)
    fun getMin(millis: Long): String = format("mm", millis)
}
