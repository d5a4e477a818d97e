/*
 * Recursive area tree: each node may hold child areas in subArea.
 */
package com.talvalia.jiadian.entity

data class DeviceArea(var id: Long? = null, var name: String? = null, var subArea: List<DeviceArea>? = null)
