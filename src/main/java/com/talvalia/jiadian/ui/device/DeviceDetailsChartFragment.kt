/*
 * Loads one device's power chart from the server and lets the user narrow the plotted span with a
 * two-thumb seek bar. When the request succeeds, the handler sizes the seek bar to the node list,
 * stores the nodes in chartData and draws all of them. The seek bar listener then reads chartData:
 * it updates the time label while a thumb moves and redraws the chart with the selected slice when
 * the drag ends. Until the response arrives chartData is empty, so both listener callbacks return
 * early.
 */
package com.talvalia.jiadian.ui.device

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.talvalia.jiadian.databinding.FragmentDeviceDetailsChartBinding
import com.talvalia.jiadian.entity.PowerTabChartItemEntity
import com.talvalia.jiadian.help.PowerTabChartHelp
import com.talvalia.jiadian.net.HttpApi
import com.talvalia.jiadian.ui.widget.DoubleValueSeekBarView
import com.talvalia.jiadian.ui.widget.SimpleDoubleValueSeekBarChangeListener
import com.talvalia.lib.base.BaseFragment
import com.talvalia.lib.net.ext.net
import kotlinx.coroutines.launch

class DeviceDetailsChartFragment  : BaseFragment<FragmentDeviceDetailsChartBinding>() {

    /**
     * A missing argument becomes an empty string, and that empty string is what the request sends.
     */
    private val id by lazy { arguments?.getString("id") ?: "" }
    private val linkDevice by lazy { arguments?.getString("linkDevice") ?: "" }
    private val viewType by lazy { arguments?.getString("viewType") ?: "" }
    private val chartHelp by lazy { PowerTabChartHelp() }
    var chartData: List<PowerTabChartItemEntity> = emptyList()


    override fun onViewCreated(savedInstanceState: Bundle?) {
        binding.rangeSeekbar.setOnRangeSeekBarViewChangeListener(object :
            SimpleDoubleValueSeekBarChangeListener() {
            override fun onValueChanged(
                seekBar: DoubleValueSeekBarView,
                currentMin: Int,
                currentMax: Int,
                isFromUser: Boolean
            ) {
                if (chartData.isEmpty()) return
                binding.timeRange.text =
                    "${chartData[currentMin].time} - ${chartData[currentMax].time}"

            }

            override fun onStopTrackingTouch(
                seekBar: DoubleValueSeekBarView,
                currentMin: Int,
                currentMax: Int
            ) {
                if (chartData.isEmpty()) return
                // subList's end index is exclusive, so adding 1 keeps the right thumb's point;
                // thumbs at 2 and 5 plot indices 2, 3, 4 and 5.
                updateChart(chartData.subList(currentMin, currentMax + 1))
            }
        })

        net {
            HttpApi.getPowerTabChart(id, linkDevice, viewType)
        }.onSuccess {
            lifecycleScope.launch {
                // The seek bar works in list indices, so its maximum is size minus one; an empty
                // or null node list gives -1.
                binding.rangeSeekbar.maxValue =
                    (it?.nodeItems ?: emptyList()).size - 1
                // Moves the right thumb to the end so the first selection covers every point.
                binding.rangeSeekbar.currentMaxValue = binding.rangeSeekbar.maxValue
                binding.timeRange.text = "${it?.startTime} - ${it?.endTime}"
                chartData = it?.nodeItems ?: emptyList()
                updateChart(chartData)
            }
        }
    }


    fun updateChart(data: List<PowerTabChartItemEntity>) {
        lifecycleScope.launch {
            chartHelp.setData(binding.lineChart, data)
        }
    }

}
