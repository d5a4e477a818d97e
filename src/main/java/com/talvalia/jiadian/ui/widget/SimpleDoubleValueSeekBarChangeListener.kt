/*
 * Gives empty bodies for every OnDoubleValueSeekBarChangeListener callback, so subclasses of this
 * open class can override only the events they need and ignore the rest.
 */
package com.talvalia.jiadian.ui.widget

open class SimpleDoubleValueSeekBarChangeListener : OnDoubleValueSeekBarChangeListener {
    override fun onValueChanged(
        seekBar: DoubleValueSeekBarView,
        min: Int,
        max: Int,
        fromUser: Boolean
    ) {

    }

    override fun onStartTrackingTouch(
        seekBar: DoubleValueSeekBarView,
        min: Int,
        max: Int
    ) {

    }

    override fun onStopTrackingTouch(
        seekBar: DoubleValueSeekBarView,
        min: Int,
        max: Int
    ) {

    }
}
