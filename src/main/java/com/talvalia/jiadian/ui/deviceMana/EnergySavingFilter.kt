/*
 * Predicate object that matches only real-time entries named "节能模式", usable directly as a filter
 * lambda.
 */
package com.talvalia.jiadian.ui.deviceMana

import com.talvalia.jiadian.entity.RealTimeDataEntity

object EnergySavingFilter : (RealTimeDataEntity) -> Boolean {
    override fun invoke(entity: RealTimeDataEntity): Boolean {
        return entity.name == "节能模式"
    }
}
