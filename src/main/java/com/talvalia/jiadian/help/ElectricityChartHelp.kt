/*
 * Draws two daily series on an MPAndroidChart LineChart: the current month and a comparison
 * series. Each is shown as a filled cubic curve with its own gradient drawable. setData builds
 * both datasets from the entities, assigns them to the chart, then calls init. init sets the
 * legend, axes, zoom, visible range and entry animation. Because init runs at the end of every
 * setData call, the styling is reapplied each time the data changes.
 */
package com.talvalia.jiadian.help

import android.graphics.Color

import com.blankj.utilcode.util.ResourceUtils
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.talvalia.jiadian.R
import com.talvalia.jiadian.entity.ElectricityItemEntity
import com.talvalia.lib.core.ext.orEmpty

class ElectricityChartHelp {

    /**
     * 配置图表
     */
    fun init(lineChart: LineChart) {
        lineChart.apply {
            description.isEnabled = false

            // 配置Legend
            legend.apply {
                textColor = Color.BLACK
                verticalAlignment = Legend.LegendVerticalAlignment.TOP
                horizontalAlignment = Legend.LegendHorizontalAlignment.CENTER
                orientation = Legend.LegendOrientation.HORIZONTAL
                setDrawInside(false)
            }

            axisLeft.apply {
                textColor = Color.parseColor("#ffd2d2d2")
                // The Y axis is pinned at zero, so negative values fall below the visible area.
                axisMinimum = 0f
                enableGridDashedLine(10f, 10f, 0f)
            }
            // Only the left axis draws values; the right one is hidden.
            axisRight.isEnabled = false

            xAxis.apply {
                textColor = Color.parseColor("#ffd2d2d2")
                position = XAxis.XAxisPosition.BOTTOM
                enableGridDashedLine(10f, 10f, 0f)
            }

            xAxis.apply {
                // Granularity 1 keeps x labels on whole days, with roughly eight labels shown.
                labelCount = 8
                granularity = 1f
                isGranularityEnabled = true
                isAvoidFirstLastClipping = false
            }

            animateX(1000)

            isDragEnabled = true
            // 开启缩放
            setScaleEnabled(true)
            isPinchZoom = true
            isDoubleTapToZoomEnabled = false
            // 最大可视长度
            setVisibleXRangeMaximum(10f)
            moveViewToX(0f)
        }
    }

    fun setData(
        lineChart: LineChart,
        new: List<ElectricityItemEntity>,
        comparison: List<ElectricityItemEntity>
    ) {
        val lineValues1 = ArrayList<Entry>(new.size)
        // Each entity becomes one point with x = day and y = value, e.g. day 3 with value 12.5
        // gives Entry(3f, 12.5f).
        new.forEach {
            lineValues1.add(
                Entry(it.day.toFloat(), it.value.orEmpty().toFloat())
            )
        }
        val lineValues2 = ArrayList<Entry>(comparison.size)
        comparison.forEach {
            lineValues2.add(
                Entry(it.day.toFloat(), it.value.orEmpty().toFloat())
            )
        }

        // The labels are the legend entries; the two sets share width, curve mode and fill
        // settings and differ only in colour.
        val lineDataSet1 = LineDataSet(lineValues1, "本月").apply {
            color = Color.parseColor("#FFA726")
            circleColor = Color.parseColor("#FFA726")
            lineWidth = 2f
            mode = LineDataSet.Mode.CUBIC_BEZIER
            setDrawFilled(true)
            fillColor = Color.parseColor("#FFA726")
            fillAlpha = 100
        }
        val lineDataSet2 = LineDataSet(lineValues2, "环比").apply {
            color = Color.parseColor("#ffb3bacc")
            circleColor = Color.parseColor("#ffb3bacc")
            lineWidth = 2f
            mode = LineDataSet.Mode.CUBIC_BEZIER
            setDrawFilled(true)
            fillColor = Color.parseColor("#ffb3bacc")
            fillAlpha = 100
        }

        val lineData = LineData(lineDataSet1, lineDataSet2).apply {

            // These gradient drawables are set after the flat fillColor values and are used for
            // the filled area under each curve.
            lineDataSet1.fillDrawable = ResourceUtils.getDrawable(R.drawable.shape_chart_gradient)
            lineDataSet2.fillDrawable =
                ResourceUtils.getDrawable(R.drawable.shape_chart_gradient_comparison)
            setDrawValues(true)
            // TODO 根据具体需求去修改
            valueTextSize = 10f
            valueTextColor = Color.parseColor("#999999")
        }

        lineChart.data = lineData

        // init runs after the data is assigned so its visible-range limit, scroll and animation
        // apply to the new entries.
        this.init(lineChart)

    }

}
