/*
 * Loads a device's protection and alarm thresholds from the network into switches and text fields,
 * lets the user edit them, and writes them back. onCreateView fetches the settings with the serial
 * number from the launching intent: each flag shows as checked only when its value equals 1, and
 * each number is shown as text. The header's right button calls save, which reads the same
 * controls back into a new LanDeviceThreshold, wraps it with the serial number and sends it. On
 * success it shows a toast and closes the screen shortly after. Both methods pair each field with
 * the same control, so a loaded value is saved back to its own field.
 */
package com.talvalia.jiadian.ui.deviceMana

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.talvalia.jiadian.databinding.ActivityLanThresholdBinding
import com.talvalia.jiadian.entity.LanDeviceThreshold
import com.talvalia.jiadian.entity.LanDeviceThresholdWrapper
import com.talvalia.jiadian.ext.toInt
import com.talvalia.jiadian.net.DeviceApiManager
import com.talvalia.lib.base.BaseActivity
import com.talvalia.lib.base.header.HeaderConfigurator
import com.talvalia.lib.base.header.IconType
import com.talvalia.lib.core.ext.delayLaunch
import com.talvalia.lib.core.ext.toIntOrDef
import com.talvalia.lib.core.ext.toastTip
import com.talvalia.lib.core.ui.JToast
import com.talvalia.lib.net.NetLoadingMode
import com.talvalia.lib.net.ext.net

/**
 * 阈值设定
 */
class LanThresholdActivity : BaseActivity<ActivityLanThresholdBinding>() {
    /**
     * Read lazily from the "sn" intent extra on first use and null if the extra is absent; the
     * same value keys both the load and the save request.
     */
    private val sn: String? by lazy { intent.getStringExtra("sn") }

    override fun initHeader(config: HeaderConfigurator) {
        config[IconType.BACK]?.click = { finish() }
        config[IconType.TITLE]?.text = "阈值设定"
        config[IconType.RIGHT]?.text = "保存"
        // Saving is started only from this header button; nothing is written back when the screen
        // is opened or left.
        config[IconType.RIGHT]?.click = { save() }
    }

    override fun onCreateView(savedInstanceState: Bundle?) {
        // The request starts as soon as the view is created; until it succeeds, the controls keep
        // whatever state the layout gives them. A missing serial number is sent as an empty string
        // rather than null.
        net {
            DeviceApiManager.api.getThreshold(sn.orEmpty())
        }.onSuccess {
            // Comparing with 1 means a null response, a null field or any other value all leave
            // the switch unchecked.
            binding.PTLKEnable.isChecked = it?.leakPen == 1
            // Wrapping the safe call in parentheses turns the whole nullable Int into text, so a
            // null response or a null field shows the word "null" instead of throwing.
            binding.PTLKOV.content = (it?.rcdEval).toString()

            binding.PTLKAEnable.isChecked = it?.leakAlarm == 1
            binding.PTLKOA.content = (it?.rcdAvla).toString()

            binding.PTOVEnable.isChecked = it?.hvPen == 1
            binding.PTOVAV.content = (it?.hvEval).toString()
            binding.PTORAV.content = (it?.hvRval).toString()

            binding.PTOVAEnable.isChecked = it?.hvAlarm == 1
            binding.PTOVAN.content = (it?.hvEdelay).toString()
            binding.PTORAN.content = (it?.hvDelay).toString()

            binding.PTUVEnable.isChecked = it?.lvPen == 1
            binding.PTUVAV.content = (it?.lvEval).toString()
            binding.PTUVARV.content = (it?.lvRval).toString()

            binding.PTUVAEnable.isChecked = it?.lvAlarm == 1
            binding.PTUVAN.content = (it?.lvEdelay).toString()
            binding.PTUVARN.content = (it?.lvDelay).toString()

            binding.PTOAEnable.isChecked = it?.hcPen == 1
            binding.PTOALim.content = (it?.hcEval).toString()

            binding.PTOAAEnable.isChecked = it?.hcAlarm == 1
            binding.PTOAALim.content = (it?.hcAvla).toString()

            binding.ARCEnable.isChecked = it?.arcPen == 1
            binding.ARCAge.content = (it?.arcAge).toString()
            binding.ARCAgi.content = (it?.arcAgi).toString()

            binding.ARCAEnable.isChecked = it?.arcAlarm == 1
            binding.ARCAgr.content = (it?.arcAgr).toString()
            binding.ARCAgt.content = (it?.arcAgt).toString()

            binding.PTOTEnable.isChecked = it?.htPen == 1
            binding.PTOTLim.content = (it?.htEval).toString()

            binding.PTOTAEnable.isChecked = it?.htAlarm == 1
            binding.PTOTALim.content = (it?.htAvla).toString()

            binding.BCDPEnable.isChecked = it?.bcPen == 1
            binding.BCDPA.content = (it?.bcCurrent).toString()

            binding.BCDPAEnable.isChecked = it?.bcAlarm == 1
            binding.BCDPV.content = (it?.bcVoltage).toString()

            // The five switches from here to the end of the block have no numeric value beside
            // them; only their flags are loaded and saved.
            binding.CSUEnablePI.isChecked = it?.openingLock == 1

            binding.PICEnable.isChecked = it?.lpaPen == 1

            binding.PICAEnable.isChecked = it?.lpaAlarm == 1

            binding.TPICEnable.isChecked = it?.imbPen == 1

            binding.TPICAEnable.isChecked = it?.imbAlarm == 1
        }
    }

    /**
     * Builds the request from what the controls show when it is called, not from the loaded
     * response, so any field the layout does not cover is left at the LanDeviceThreshold default.
     */
    fun save() {
        net {
            // The serial number goes in the wrapper as it stands and may be null here, unlike the
            // load request, which calls orEmpty.
            DeviceApiManager.api.writeThreshold(

                LanDeviceThresholdWrapper(sn, LanDeviceThreshold().apply {
                    this.leakPen = binding.PTLKEnable.isChecked.toInt()
                    // Each text field is parsed with toIntOrDef, which is given 0 as its default.
                    this.rcdEval = binding.PTLKOV.content.toIntOrDef(0)

                    this.leakAlarm = binding.PTLKAEnable.isChecked.toInt()
                    this.rcdAvla = binding.PTLKOA.content.toIntOrDef(0)

                    this.hvPen = binding.PTOVEnable.isChecked.toInt()
                    this.hvEval = binding.PTOVAV.content.toIntOrDef(0)
                    this.hvRval = binding.PTORAV.content.toIntOrDef(0)

                    this.hvAlarm = binding.PTOVAEnable.isChecked.toInt()
                    this.hvEdelay = binding.PTOVAN.content.toIntOrDef(0)
                    this.hvDelay = binding.PTORAN.content.toIntOrDef(0)

                    this.lvPen = binding.PTUVEnable.isChecked.toInt()
                    this.lvEval = binding.PTUVAV.content.toIntOrDef(0)
                    this.lvRval = binding.PTUVARV.content.toIntOrDef(0)

                    this.lvAlarm = binding.PTUVAEnable.isChecked.toInt()
                    this.lvEdelay = binding.PTUVAN.content.toIntOrDef(0)
                    this.lvDelay = binding.PTUVARN.content.toIntOrDef(0)

                    this.hcPen = binding.PTOAEnable.isChecked.toInt()
                    this.hcEval = binding.PTOALim.content.toIntOrDef(0)

                    this.hcAlarm = binding.PTOAAEnable.isChecked.toInt()
                    this.hcAvla = binding.PTOAALim.content.toIntOrDef(0)

                    this.arcPen = binding.ARCEnable.isChecked.toInt()
                    this.arcAge = binding.ARCAge.content.toIntOrDef(0)
                    this.arcAgi = binding.ARCAgi.content.toIntOrDef(0)

                    this.arcAlarm = binding.ARCAEnable.isChecked.toInt()
                    this.arcAgr = binding.ARCAgr.content.toIntOrDef(0)
                    this.arcAgt = binding.ARCAgt.content.toIntOrDef(0)

                    this.htPen = binding.PTOTEnable.isChecked.toInt()
                    this.htEval = binding.PTOTLim.content.toIntOrDef(0)

                    this.htAlarm = binding.PTOTAEnable.isChecked.toInt()
                    this.htAvla = binding.PTOTALim.content.toIntOrDef(0)

                    this.bcPen = binding.BCDPEnable.isChecked.toInt()
                    this.bcCurrent = binding.BCDPA.content.toIntOrDef(0)

                    this.bcAlarm = binding.BCDPAEnable.isChecked.toInt()
                    this.bcVoltage = binding.BCDPV.content.toIntOrDef(0)

                    // These five flags mirror the switches loaded at the end of onCreateView, in
                    // the same pairing.
                    this.openingLock = binding.CSUEnablePI.isChecked.toInt()
                    this.lpaPen = binding.PICEnable.isChecked.toInt()
                    this.lpaAlarm = binding.PICAEnable.isChecked.toInt()
                    this.imbPen = binding.TPICEnable.isChecked.toInt()
                    this.imbAlarm = binding.TPICAEnable.isChecked.toInt()
                })
            )
        }.loadingMode(NetLoadingMode.SHOW).onSuccess {
            toastTip(JToast.Type.SUCCESS, "保存成功")
            // Closing 500 ms later keeps the screen open briefly while the success toast shows;
            // launching in lifecycleScope ties the delayed job to the activity's lifecycle.
            lifecycleScope.delayLaunch(500) {
                finish()
            }
        }
    }

}
