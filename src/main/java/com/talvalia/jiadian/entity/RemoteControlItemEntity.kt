/*
 * Pairs a name with a RemoteControlItemData variant and maps that variant to its companion type
 * code.
 */
package com.talvalia.jiadian.entity

data class RemoteControlItemEntity(
    var name: String,
    var data: RemoteControlItemData,
) {
    /**
     * The when covers every case of the sealed class, so a new variant will not compile until it
     * is mapped here; a Number item returns 2.
     */
    fun getItemType() = when (data) {
        is RemoteControlItemData.RemoteControlItemDataSwitch -> RemoteControlItemData.SWITCH
        is RemoteControlItemData.RemoteControlItemDataNumber -> RemoteControlItemData.NUMBER
        is RemoteControlItemData.RemoteControlItemDataMoreSelect -> RemoteControlItemData.MORE_SELECT
    }

}
