/*
 * Like LanSTAInfo but every field is nullable, with APState and APPass added.
 */
package com.talvalia.jiadian.entity

data class LanWifiInfo(
    var STAState: Int? = null,
    var STASSID: String? = null,
    var STAPass: String? = null,
    var APState: Int? = null,
    var APPass: String? = null
)
