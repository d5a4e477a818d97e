/*
 * Holds one record of realtime readings tagged by an sn string, as a mutable data holder with no
 * behaviour of its own.
 */
package com.talvalia.jiadian.entity

/**
 * Every property is nullable and defaults to null, so the class can be built with no arguments and
 * any reading left unset stays null. The generated equals, hashCode and copy cover all of these
 * properties.
 */
data class LanGatewayRealtimeData
(
    var sn: String? = null,
    var A_phsA: Float? = null,
    var A_phsB: Float? = null,
    var A_phsC: Float? = null,
    var PTLK: Int? = null,
    var PhV_phsA: Int? = null,
    var PhV_phsB: Int? = null,
    var PhV_phsC: Int? = null,
    var Tmp: Int? = null,
    var TotEne: Int? = null,
    var S_time: Int? = null,
    var SupWh: Float? = null,
    var SupVarh: Float? = null,
    var SwPoNum: Int? = null,
    var collector_temp: Float? = null,
    var zero_temp: Float? = null,
    var power_frequency: Float? = null,
    var electric_leakage: Float? = null,
    var total_active_power: Float? = null,
    var total_reactive_power: Float? = null,
    var total_apparent_power: Float? = null,
    var total_power_factor: Float? = null,
    var firewire_temp: Float? = null,
    var voltage: Float? = null,
    var electricity: Float? = null,
)
