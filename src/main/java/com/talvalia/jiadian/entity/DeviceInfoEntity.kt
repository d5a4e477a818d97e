/*
 * Device details with nested info and LTE entities, serial code, firmware version and address, all
 * nullable.
 */
package com.talvalia.jiadian.entity

data class DeviceInfoEntity(
    var info: MasterDeviceEntity? = null,
    var sncode: String? = null,
    var fwver: String? = null,
    var aucode: String? = null,
    var lte: LTEEntity? = null,
    var address: String? = null,
)
