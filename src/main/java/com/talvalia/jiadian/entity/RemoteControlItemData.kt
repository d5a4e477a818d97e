/*
 * A sealed hierarchy gives a control item's value one of three shapes. Each shape pairs an inValue
 * it is given with an outValue that can be edited. The companion constants are the type codes for
 * the three variants.
 */
package com.talvalia.jiadian.entity

sealed class RemoteControlItemData {
    companion object {
        const val SWITCH = 1
        const val NUMBER = 2
        const val MORE_SELECT = 3
    }

    class RemoteControlItemDataSwitch(
        val inValue: Boolean,
        var outValue: Boolean = false,
    ) : RemoteControlItemData()

    /**
     * outValue starts at 0 whether or not 0 falls inside the inValue range.
     */
    class RemoteControlItemDataNumber(
        val inValue: IntRange,
        var outValue: Int = 0,
    ) : RemoteControlItemData()

    /**
     * This is the only variant with a nullable inValue, and its outValue starts null.
     */
    class RemoteControlItemDataMoreSelect(
        var closeName: String,
        var openName: String,
        var inValue: String?,
        var outValue: String? = null,
    ) : RemoteControlItemData()

}
