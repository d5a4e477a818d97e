/*
 * Holds one snapshot of electrical readings in a mutable data class, with every property nullable
 * and defaulted.
 */
package com.talvalia.jiadian.entity

/**
 * Since every parameter is defaulted, a bare constructor call gives zero for the numeric fields
 * and null for the two Any-typed ones.
 */
data class PowerDataEntity (
    var controlStatus:Int? = 0,
    var electricity:Any? = null,
    var electricityA:Int? = 0,
    var electricityB:Int? = 0,
    var electricityC:Double? = 0.0,
    var leakage:Double? = 0.0,
    var pa:Int? = 0,
    var pb:Int? = 0,
    var pc:Double? = 0.0,
    var powerSupplyType:Int? = 0,
    var subsetId: String? = "",
    var totalActivePower:Double? = 0.0,
    var totalApparentPower:Double? = 0.0,
    var totalReactivePower:Double? = 0.0,
    var voltage:Any? = null,
    var voltageA:Double? = 0.0,
    var voltageB:Double? = 0.0,
    var voltageC:Double? = 0.0
)
