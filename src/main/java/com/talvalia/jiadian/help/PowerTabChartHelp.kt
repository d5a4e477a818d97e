/*
 * Plots one line per key across a list of timestamped readings, where each item carries a time and
 * a map of key to value. setData is a suspend function that groups the readings by key on
 * Dispatchers.IO and builds one randomly coloured LineDataSet per key. Back on the caller's
 * context, it installs an x-axis formatter that turns an index into part of the time text. It then
 * assigns the data and calls init for the legend, axes, zoom and animation. Because the chart is
 * changed after withContext returns, setData must be called from a main-thread context.
 */
package com.talvalia.jiadian.help

import android.graphics.Color
import android.icu.text.DecimalFormat

import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.ValueFormatter
import com.talvalia.jiadian.entity.ChartItemEntity
import com.talvalia.jiadian.entity.PowerTabChartItemEntity
import com.talvalia.lib.core.ext.MM

import kotlin.random.Random

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PowerTabChartHelp {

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

                setWordWrapEnabled(true)
                yOffset = 15f.MM
            }

            xAxis.apply {
                textColor = Color.parseColor("#ffd2d2d2")
                position = XAxis.XAxisPosition.BOTTOM
                enableGridDashedLine(10f, 10f, 0f)

                // Granularity 1 keeps each label on one whole index, which the axis formatter
                // turns into one time item.
                labelCount = 5
                granularity = 1f
                isGranularityEnabled = true
            }

            axisLeft.apply {
                textColor = Color.parseColor("#ffd2d2d2")
                axisMinimum = 0f
                enableGridDashedLine(10f, 10f, 0f)
            }
            axisRight.isEnabled = false

            isDragEnabled = true
            // 开启缩放
            setScaleEnabled(true)
            isPinchZoom = true
            isDoubleTapToZoomEnabled = false
            // 最大可视长度
            setVisibleXRangeMaximum(6f)
            moveViewToX(0f)

            animateX(1500)
            // Makes the chart recompute from the data that setData assigned before init was
            // called.
            notifyDataSetChanged()
        }
    }

    /**
     * @param lineChart 图表
     * @param data 数据
     */
    suspend fun setData(
        lineChart: LineChart,
        data: List<PowerTabChartItemEntity>
    ) {
        val lineDataSet = withContext(Dispatchers.IO) {
            // 分组
            val group = HashMap<String, MutableList<ChartItemEntity>>()
            data.forEach { timeItem ->
                timeItem.values.forEach {
                    group.getOrPut(it.key) { arrayListOf() }
                        .add(ChartItemEntity(timeItem.time, it.value))
                }
            }
            // entry
            val lineDatas = ArrayList<LineDataSet>(group.size)
            // HashMap iteration is not insertion order, so the legend order need not follow the
            // order in which keys first appear. Two items with the same time both map to the first
            // matching index.
            group.forEach { (key, values) ->
                val lineValues = ArrayList<Entry>(values.size)
                // x is the time item's index in data, which the axis labels read, even where a
                // time item lacks this key.
                values.forEach { itemEntity ->
                    lineValues.add(
                        Entry(data.indexOfFirst { it.time == itemEntity.time }.toFloat(), itemEntity.value)
                    )
                }

                lineDatas.add(
                    LineDataSet(lineValues, key).apply {
                        // nextInt(255) yields 0 to 254 per channel, so colours change on each call
                        // and two sets can end up looking alike.
                        val color = Color.rgb(
                            Random.nextInt(255),  // 随机产生红色色值
                            Random.nextInt(255),  // 随机产生绿色色值
                            Random.nextInt(255)   // 随机产生蓝色色值
                        )

                        this.color = color
                        circleColor = color
                        lineWidth = 2f
                        mode = LineDataSet.Mode.CUBIC_BEZIER
                        // The lines are unfilled, so fillColor and fillAlpha only matter if
                        // filling is switched on.
                        setDrawFilled(false)
                        fillColor = color
                        fillAlpha = 100

                        // TODO 根据具体需求去修改
                        valueFormatter = object : ValueFormatter() {
                            // Point labels show up to three decimals with trailing zeros dropped,
                            // e.g. 1.5 shows as 1.5 and 2.12345 as 2.123.
                            private val format = DecimalFormat("#.###")
                            override fun getPointLabel(entry: Entry?): String {
                                return entry?.let { format.format(it.y) }.orEmpty()
                            }
                        }
                    }
                )
            }

            return@withContext lineDatas
        }
        // One LineData holds every per-key set; if data is empty it holds none.
        val lineData = LineData(lineDataSet).apply {
            setDrawValues(true)
            // TODO 根据具体需求去修改
            valueTextSize = 10f
            valueTextColor = Color.parseColor("#999999")
        }

        lineChart.xAxis.valueFormatter = object : ValueFormatter() {
            override fun getFormattedValue(value: Float): String {
                // Axis value 2 reads data[2].time, splits it on spaces and keeps the second part,
                // so a time such as "x 10:30" shows 10:30. An out-of-range index or a time without
                // a space gives an empty label.
                return data.getOrNull(value.toInt())?.time?.split(" ")?.getOrNull(1).orEmpty()
            }
        }

        lineChart.data = lineData

        // fitScreen clears any zoom left over from earlier data before init sets the visible range
        // again.
        lineChart.fitScreen()

        this.init(lineChart)

    }

}
