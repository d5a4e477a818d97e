/*
 * Pairs a nullable subsetId with a nullable controlStatus string, both reassignable.
 */
package com.talvalia.jiadian.entity

data class DeviceData(
    var subsetId: String? = null,
    var controlStatus: String? = null,
)
