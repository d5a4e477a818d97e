/*
 * Pairs a subdevSN with its LanDeviceThreshold settings, both nullable.
 */
package com.talvalia.jiadian.entity

data class LanDeviceThresholdWrapper(

        var subdevSN:String?=null,

        var data:LanDeviceThreshold?=null)
