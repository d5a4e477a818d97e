package com.talvalia.jiadian.ui.deviceMana

import com.talvalia.jiadian.entity.RealTimeDataEntity

object AcRunStateFilter : (RealTimeDataEntity) -> Boolean {
    override fun invoke(it: RealTimeDataEntity): Boolean {
        // Keeps only realtime entries whose name is exactly "空调运行状态".
        return it.name == "空调运行状态"
    }
}
