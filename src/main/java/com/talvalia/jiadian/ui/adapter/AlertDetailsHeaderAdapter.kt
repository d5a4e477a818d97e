/*
 * Fills a single header view from one AlertDetailsEntity. It turns nullable text fields into empty
 * strings and splits createTime and updateTime into separate time and date labels.
 */
package com.talvalia.jiadian.ui.adapter

import com.blankj.utilcode.util.TimeUtils
import com.talvalia.jiadian.databinding.AdapterAlertDetailsHeaderBinding
import com.talvalia.jiadian.entity.AlertDetailsEntity
import com.talvalia.lib.core.utils.TimeUtils.getDay
import com.talvalia.lib.core.utils.TimeUtils.getHour
import com.talvalia.lib.core.utils.TimeUtils.getMin
import com.talvalia.lib.core.utils.TimeUtils.getMonth
import com.talvalia.lib.core.utils.TimeUtils.getYears
import com.talvalia.lib.ui.adapter.JVBHolder

class AlertDetailsHeaderAdapter
    : JBindingSingleItemAdapter<AdapterAlertDetailsHeaderBinding, AlertDetailsEntity>() {
    override fun onBindViewHolder(holder: JVBHolder<AdapterAlertDetailsHeaderBinding>, item: AlertDetailsEntity?) {
        // With a null item nothing is written, so the views keep whatever they already show.
        if (item == null)
            return
        holder.binding.station.setText(item.stationName ?: "")
        holder.binding.alarmLevel.setText(item.level.toString())
        holder.binding.alarmType.setText(item.categoryName ?: "")
        // The device name is masterName and subsetName joined with no separator, so "GW1" and "M2"
        // give "GW1M2". masterName also fills the gateway field below.
        holder.binding.deviceName.setText("${item.masterName ?: ""}${item.subsetName ?: ""}")

        holder.binding.sn.setText(item.subsetSn ?: "")
        holder.binding.alarmValue.setText("")
        holder.binding.gateway.setText(item.masterName ?: "")

        holder.binding.deviceType.setText(item.funcName ?: "")
        holder.binding.address.setText(item.address ?: "")
        // The timestamp string is parsed with utilcode TimeUtils.string2Millis and then built into
        // "hour:min" and "year/month/day" with the library getters. A null time shows "-" in both
        // labels; updateTime below follows the same steps.
        if (item.createTime != null) {
            val time = TimeUtils.string2Millis(item.createTime)
            holder.binding.alertTime.setText("${getHour(time)}:${getMin(time)}")
            holder.binding.alertDate.setText("${getYears(time)}/${getMonth(time)}/${getDay(time)}")
        } else {
            holder.binding.alertTime.setText("-")
            holder.binding.alertDate.setText("-")
        }

        if (item.updateTime != null) {
            val time = TimeUtils.string2Millis(item.updateTime)
            holder.binding.refreshTime.setText("${getHour(time)}:${getMin(time)}")
            holder.binding.refreshDate.setText("${getYears(time)}/${getMonth(time)}/${getDay(time)}")
        } else {
            holder.binding.refreshTime.setText("-")
            holder.binding.refreshDate.setText("-")
        }
    }
}
