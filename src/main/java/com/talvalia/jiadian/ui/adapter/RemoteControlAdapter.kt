/*
 * Renders a list of remote-control settings as three kinds of row: an on/off switch, a number
 * picker and a choice between two named options. Each row writes the user's choice back into the
 * item. The view type comes from each item, and each row binder casts item.data to its matching
 * subtype, so an item's getItemType and its data subtype must agree. Every handler changes the
 * item's data in place, redraws the row with notifyItemChanged, then passes the item and this
 * adapter to onClick.
 */
package com.talvalia.jiadian.ui.adapter

import com.talvalia.jiadian.databinding.AdapterRemoteControlMoreSelectBinding
import com.talvalia.jiadian.databinding.AdapterRemoteControlNumberBinding
import com.talvalia.jiadian.databinding.AdapterRemoteControlSwitchBinding
import com.talvalia.jiadian.entity.RemoteControlItemData
import com.talvalia.jiadian.entity.RemoteControlItemEntity
import com.talvalia.lib.core.ext.click
import com.talvalia.lib.ui.adapter.JMultiItemAdapter
import com.talvalia.lib.ui.adapter.JVBHolder
import com.talvalia.lib.ui.window.CommonWindow

/**
 * onClick runs only after the row's data has been updated and the redraw requested, so the caller
 * already sees the new outValue; it also receives this adapter instance.
 */
class RemoteControlAdapter(onClick: (RemoteControlItemEntity, RemoteControlAdapter) -> Unit) :
    JMultiItemAdapter<RemoteControlItemEntity>() {

    init {
        //开关按钮
        addItemType(
            RemoteControlItemData.SWITCH,
            object :
                MultiItemAdapterListener<RemoteControlItemEntity, AdapterRemoteControlSwitchBinding>() {
                override fun onBindVH(
                    holder: JVBHolder<AdapterRemoteControlSwitchBinding>,
                    position: Int,
                    item: RemoteControlItemEntity
                ) {
                    holder.binding.apply {
                        name.text = item.name
                        val data = item.data as RemoteControlItemData.RemoteControlItemDataSwitch
                        // The switch state is drawn from outValue, the same field the change
                        // listener below writes, so a redraw reflects the user's last toggle.
                        switchView.isEnabled = data.outValue
                        switchView.setOnSwitchStateChangeListener {
                            data.outValue = it
                            // position is the value captured when this row was bound, and
                            // rebinding it shows the updated state.
                            notifyItemChanged(position)
                            onClick(item, this@RemoteControlAdapter)
                        }
                    }
                }
            })
        //数字选择
        addItemType(
            RemoteControlItemData.NUMBER,
            object :
                MultiItemAdapterListener<RemoteControlItemEntity, AdapterRemoteControlNumberBinding>() {
                override fun onBindVH(
                    holder: JVBHolder<AdapterRemoteControlNumberBinding>,
                    position: Int,
                    item: RemoteControlItemEntity
                ) {
                    val dataNumber = item.data as RemoteControlItemData.RemoteControlItemDataNumber
                    holder.binding.apply {
                        name.text = item.name
                        // An outValue of 0 counts as unset and shows the layout's 请选择.
                        btn.text(if (dataNumber.outValue != 0) dataNumber.outValue.toString() else "请选择")
                        btn.click {
                            // The picker lists inValue rendered as strings, and the chosen string
                            // is parsed back with toInt, e.g. inValue [16, 18, 20] and picking
                            // "18" sets outValue to 18.
                            CommonWindow.showSelect(
                                context,
                                dataNumber.inValue.map { it.toString() }) {
                                dataNumber.outValue = it.value.toInt()
                                notifyItemChanged(position)
                                onClick(item, this@RemoteControlAdapter)
                            }
                        }
                    }
                }
            })
        //两个按钮选一个
        addItemType(RemoteControlItemData.MORE_SELECT, object :
            MultiItemAdapterListener<RemoteControlItemEntity, AdapterRemoteControlMoreSelectBinding>() {
            override fun onBindVH(
                holder: JVBHolder<AdapterRemoteControlMoreSelectBinding>,
                position: Int,
                item: RemoteControlItemEntity
            ) {
                holder.binding.apply {
                    name.text = item.name
                    val remoteControlItemDataMoreSelect =
                        item.data as RemoteControlItemData.RemoteControlItemDataMoreSelect
                    options1.text = remoteControlItemDataMoreSelect.openName
                    options2.text = remoteControlItemDataMoreSelect.closeName
                    // Highlighting follows inValue, not outValue; if inValue matches neither name,
                    // neither option is drawn as selected.
                    options1.isSelected = remoteControlItemDataMoreSelect.inValue == remoteControlItemDataMoreSelect.openName
                    options2.isSelected = remoteControlItemDataMoreSelect.inValue == remoteControlItemDataMoreSelect.closeName
                    //设置out值

                    options1.click {
                        // Both fields are set so that the following rebind highlights the chosen
                        // option, while outValue carries the choice to onClick.
                        remoteControlItemDataMoreSelect.outValue =
                            remoteControlItemDataMoreSelect.openName
                        remoteControlItemDataMoreSelect.inValue =
                            remoteControlItemDataMoreSelect.openName
                        notifyItemChanged(position)
                        onClick(item, this@RemoteControlAdapter)
                    }
                    // Same steps as the first option, using closeName.
                    options2.click {
                        remoteControlItemDataMoreSelect.outValue =
                            remoteControlItemDataMoreSelect.closeName
                        remoteControlItemDataMoreSelect.inValue =
                            remoteControlItemDataMoreSelect.closeName
                        notifyItemChanged(position)
                        onClick(item, this@RemoteControlAdapter)
                    }
                }
            }
        })
        // Each item reports its own type, which has to match one of the three keys registered
        // above.
        onItemViewType { position, list -> list[position].getItemType() }
    }
}
