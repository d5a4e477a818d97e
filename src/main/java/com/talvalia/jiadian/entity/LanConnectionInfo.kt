/*
 * Mutable data holder for a LAN connection's address, licences, codes and connect and registration
 * flags; every field defaults to null.
 */
package com.talvalia.jiadian.entity

data class LanConnectionInfo(
    var addr: String? = null,
    var licence: String? = null,
    var common_licence: String? = null,
    var activation_code: String? = null,
    var subdev_code: String? = null,
    var gw_code: String? = null,
    var isConnect: Int? = null,
    var isRegistered: Int? = null,
)
