/*
 * Mutable row that pairs a name with an untyped Any? value and an isHeader flag.
 */
package com.talvalia.jiadian.entity

data class RealTimeDataEntity(
    var name: String? = null,
    var value: Any? = null,
    var isHeader: Boolean = false,
)
