package com.talvalia.jiadian.ui.deviceMana

import com.talvalia.jiadian.entity.RealTimeDataEntity

object PowerStatusFilter : (RealTimeDataEntity) -> Boolean {
    override fun invoke(it: RealTimeDataEntity): Boolean {
        // Keeps only realtime entries whose name is exactly "通电状态".
        return it.name == "通电状态"
    }
}
