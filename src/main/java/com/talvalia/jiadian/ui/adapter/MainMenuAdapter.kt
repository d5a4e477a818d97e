/*
 * Shows stations as a menu whose rows switch between two layouts by each item's itemType: a named
 * row with a delete button, or an empty placeholder. Deleting a row keeps it in the list, turns it
 * into a placeholder and tells onDelete. Tapping a row clears every selection, then selects that
 * row and reports it through onSelected.
 */
package com.talvalia.jiadian.ui.adapter

import android.view.View
import com.talvalia.jiadian.databinding.AdapterMainMenuBinding
import com.talvalia.jiadian.databinding.AdapterMainMenuEmptyBinding
import com.talvalia.jiadian.entity.StationEntity
import com.talvalia.lib.core.ext.click
import com.talvalia.lib.core.ext.dispatchSelected
import com.talvalia.lib.ui.adapter.JMultiItemAdapter
import com.talvalia.lib.ui.adapter.JVBHolder

class MainMenuAdapter : JMultiItemAdapter<StationEntity>() {

    var onSelected: ((StationEntity) -> Unit)? = null
    /**
     * Defaults to a no-op lambda, so the delete handler calls it without a null check.
     */
    var onDelete: ((StationEntity) -> Unit) = {}

    init {
        addItemType(
            TYPE_ITEM, object : MultiItemAdapterListener<StationEntity, AdapterMainMenuBinding>() {
                override fun onBindVH(
                    holder: JVBHolder<AdapterMainMenuBinding>,
                    position: Int, item: StationEntity
                ) {
                    holder.binding.name.text = item.name ?: ""
                    holder.binding.group.dispatchSelected(item.select)
                    holder.binding.delete.visibility = if (item.isShowDelete) View.VISIBLE else View.GONE
                    holder.binding.delete.click {
                        item.select = false
                        // The view type is read from itemType, so this switch makes the later full
                        // refresh rebind this position with the empty layout.
                        item.itemType = TYPE_EMPTY
                        onDelete.invoke(item)
                        notifyDataSetChanged()
                    }
                    holder.binding.group.click {
                        clearSelect()
                        item.select = true
                        onSelected?.invoke(item)
                    }
                }
            })
        addItemType(
            TYPE_EMPTY,
            object : MultiItemAdapterListener<StationEntity, AdapterMainMenuEmptyBinding>() {
                override fun onBindVH(
                    holder: JVBHolder<AdapterMainMenuEmptyBinding>,
                    position: Int,
                    item: StationEntity
                ) {
                    holder.binding.group.dispatchSelected(item.select)
                }
            })
        // Returns the stored itemType as is, so each item needs TYPE_ITEM or TYPE_EMPTY to match a
        // registered layout.
        onItemViewType { position, list -> list[position].itemType }
    }

    /** 清除选中状态 */
    fun clearSelect() {
        items.forEach { it.select = false }
        notifyDataSetChanged()
    }

    /** 全部显示或隐藏删除按钮 */
    fun isShowDelete(isShow: Boolean) {
        items.forEach { it.isShowDelete = isShow }
        notifyDataSetChanged()
    }

    companion object {
        const val TYPE_ITEM = 1
        const val TYPE_EMPTY = 2
    }
}
