/*
 * Device threshold settings are held as mutable nullable Int fields with no logic of their own.
 * Each field starts as null, so a setting that was never filled in stays distinct from an explicit
 * 0.
 */
package com.talvalia.jiadian.entity

/**
 *本地协议device阀值设置
 */
class LanDeviceThreshold {

    var rcdAvla:Int?=null

    var rcdEval:Int?=null

    /**
     * 过电压保护值
     */
    var hvEval:Int?=null

    var hvRval:Int?=null

    var hvEdelay:Int?=null

    var hvAlarm:Int?=null

    var hvDelay:Int?=null

    /**
     * The lv fields use the same five suffixes as the hv group: Eval, Rval, Edelay, Alarm and
     * Delay.
     */
    var lvEval:Int?=null
    var lvRval:Int?=null
    var lvEdelay:Int?=null
    var lvAlarm:Int?=null
    var lvDelay:Int?=null

    /**
     * Unlike the hv and lv groups, the ht group has no Rval or Delay field.
     */
    var htEval:Int?=null
    var htAvla:Int?=null
    var htEdelay:Int?=null
    var htAlarm:Int?=null

    var hcEval:Int?=null
    var hcAvla:Int?=null
    var hcAlarm:Int?=null

    var leakPen:Int?=null

    var arcPen:Int?=null
    var arcAgr:Int?=null
    var arcAgi:Int?=null
    var arcAge:Int?=null
    var arcAgt:Int?=null
    var arcAlarm:Int?=null

    var hcPen:Int?=null
    var lpaPen:Int?=null
    var lpaAlarm:Int?=null

    var htPen:Int?=null

    /**
     * 不平衡电流保护
     */
    var imbPen:Int?=null
    var imbAlarm:Int?=null

    var bcPen:Int?=null
    var bcVoltage:Int?=null
    var bcCurrent:Int?=null
    var bcAlarm:Int?=null

    /**
     * 过电压保护
     */
    var hvPen:Int?=null

    var leakAlarm:Int?=null

    /**
     * 欠电压保护
     */
    var lvPen:Int?=null

    var openingLock:Int?=null

}
