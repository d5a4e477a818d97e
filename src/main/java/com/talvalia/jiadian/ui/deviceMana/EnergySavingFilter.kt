package com.talvalia.jiadian.ui.deviceMana

import com.talvalia.jiadian.entity.RealTimeDataEntity

object EnergySavingFilter : (RealTimeDataEntity) -> Boolean {
    override fun invoke(it: RealTimeDataEntity): Boolean {
        // Keeps only realtime entries whose name is exactly "节能模式".
        return it.name == "节能模式"
    }
}
