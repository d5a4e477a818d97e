/*
 * Predicate object that keeps only real-time entries named "空调运行状态", for use as a filter lambda.
 */
package com.talvalia.jiadian.ui.deviceMana

import com.talvalia.jiadian.entity.RealTimeDataEntity

object AcRunStateFilter : (RealTimeDataEntity) -> Boolean {
    override fun invoke(entity: RealTimeDataEntity): Boolean {
        return entity.name == "空调运行状态"
    }
}
