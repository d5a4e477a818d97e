package com.talvalia.jiadian.ui.widget

/**
 * Callbacks for a seek bar with two thumbs; each call reports both current values together, so
 * listeners never track them separately.
 */
interface OnDoubleValueSeekBarChangeListener {
    /**
     * 值发生变化
     * @param seekBar 滚动条
     * @param min 最小值
     * @param max 最大值
     * @param fromUser 是否为用户的动作
     */
    fun onValueChanged(seekBar: DoubleValueSeekBarView, min: Int, max: Int, fromUser: Boolean)

    /**
     * 开始触摸
     * @param seekBar 滚动条
     * @param min 最小值
     * @param max 最大值
     */
    fun onStartTrackingTouch(seekBar: DoubleValueSeekBarView, min: Int, max: Int)

    /**
     * 结束触摸
     * @param seekBar 滚动条
     * @param min 最小值
     * @param max 最大值
     */
    fun onStopTrackingTouch(seekBar: DoubleValueSeekBarView, min: Int, max: Int)
}
