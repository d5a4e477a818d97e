package com.talvalia.jiadian.ui.deviceMana

import com.talvalia.jiadian.entity.RealTimeDataEntity

object PowerStatusFilter : (RealTimeDataEntity) -> Boolean {
    override fun invoke(entity: RealTimeDataEntity): Boolean {
        // Keeps only the power entry: SECO names it "通电状态", the AWG family "分合闸状态".
        return entity.name == "通电状态" || entity.name == "分合闸状态"
    }

    /** Whether that entry's value means powered: SECO's "通电" or the AWG family's "合闸状态". */
    fun isOn(value: Any?): Boolean = value == "通电" || value == "合闸状态"
}
