/*
 * Binds alert entries into expandable rows. The header shows level icons, category, station,
 * times, device, address and a mapped handling status, and a second copy of the fields sits in a
 * details group shown only when the entry is expanded. Expansion is kept in each entity's isExpand
 * flag, so every bind rebuilds a row's state from its item. Tapping a row expands it or, once it
 * is expanded, opens the details screen, and the collapse button clears the flag.
 */
package com.talvalia.jiadian.ui.adapter

import android.content.Intent
import com.talvalia.jiadian.ui.alert.AlertDetailsActivity

import android.view.View
import com.talvalia.jiadian.R
import com.talvalia.jiadian.databinding.AdapterMainAlertBinding
import com.talvalia.jiadian.entity.AlertItemEntity
import com.talvalia.lib.core.ext.MM
import com.talvalia.lib.core.ext.click
import com.talvalia.lib.core.ext.orEmpty
import com.talvalia.lib.ui.adapter.JRBindingAdapter
import com.talvalia.lib.ui.adapter.JVBHolder

class MainAlertAdapter : JRBindingAdapter<AdapterMainAlertBinding, AlertItemEntity>() {


    /**
     * Maps level to icon; at bind time a level missing from this map falls back to 0, the same as
     * level 0.
     */
    private val numIcon = mapOf(
        0 to 0,
        1 to R.drawable.ic_1,
        2 to R.drawable.ic_2,
        3 to R.drawable.ic_3,
    )

    private val levelIcon = mapOf(
        0 to 0,
        1 to R.drawable.ic_alerts_1,
        2 to R.drawable.ic_alerts_2,
        3 to R.drawable.ic_alerts_3,
    )


    override fun onBindVH(
        holder: JVBHolder<AdapterMainAlertBinding>, position: Int, item: AlertItemEntity
    ) {
        // Both icons are keyed by the same level value, so level 2 picks ic_2 and ic_alerts_2
        // together.
        holder.binding.num.setImageResource(numIcon[item.level.orEmpty()] ?: 0)
        holder.binding.alertIcon.setImageResource(levelIcon[item.level.orEmpty()] ?: 0)
        holder.binding.title.text = item.categoryName ?: ""

        holder.binding.site.text = item.stationName ?: ""
        holder.binding.alarmTime.text = item.createTime ?: ""
        holder.binding.refreshTime.text = item.updateTime ?: ""
        holder.binding.deviceName.text = item.subsetName ?: ""
        holder.binding.address.text = item.address ?: ""

        // The same fields fill the details group, so they are visible only while the row is
        // expanded.
        holder.binding.stationName.text = item.stationName ?: ""
        holder.binding.alarmCategory.text = item.categoryName ?: ""
        holder.binding.deviceName2.text = item.subsetName ?: ""
        holder.binding.alarmTime2.text = item.createTime ?: ""
        holder.binding.refreshTime2.text = item.updateTime ?: ""

        // Status codes "1" to "4" get fixed labels; any other value, null included, shows the
        // fallback label.
        holder.binding.handleStatus.text = when (item.handleStatus) {
            "1" -> "待处理"
            "2" -> "已派单"
            "3" -> "维护中"
            "4" -> "已处理"
            else -> "未知"
        }

        holder.binding.detailsGroup.visibility =
            if (item.isExpand) View.VISIBLE else View.GONE

        // The entity carries no operator, so only the location icon is bound: shown with an address.
        holder.binding.locationIcon.visibility = if (item.address.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE

        // Tapping a collapsed row expands it; tapping an expanded row opens its details.
        // Collapsing is done only through the collapse button.
        holder.itemView.click {
            if (!item.isExpand) {
                item.isExpand = true
                notifyItemChanged(position)
            } else {
                context.startActivity(Intent(context, AlertDetailsActivity::class.java).putExtra("id", item.id))
            }
        }

        holder.binding.collapse.click(15.MM) {
            item.isExpand = false
            notifyItemChanged(position)
        }
    }
}
