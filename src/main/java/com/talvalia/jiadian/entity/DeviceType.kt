/*
 * Business type with a selection flag that starts out unselected.
 */
package com.talvalia.jiadian.entity

data class DeviceType(
    var businessType: String? = null,
    var select: Boolean = false,
)
