/*
 * Mutable record of a sub-device's name, SN, assignType and addr, all nullable.
 */
package com.talvalia.jiadian.entity

data class LanSubDevice(var subdevName: String? = null, var subdevSN: String? = null, var assignType: Int? = null, var addr: Int? = null)
