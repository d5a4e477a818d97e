/*
 * Shows station entries in a list where each row can start a drag, either by pressing its drag
 * handle or by long-pressing the row; both routes pass the row's holder and station to onDrag.
 */
package com.talvalia.jiadian.ui.adapter

import android.view.MotionEvent
import com.talvalia.jiadian.databinding.AdapterMainConfigBinding
import com.talvalia.jiadian.entity.StationEntity
import com.talvalia.lib.ui.adapter.JRBindingAdapter
import com.talvalia.lib.ui.adapter.JVBHolder

class MainConfigAdapter : JRBindingAdapter<AdapterMainConfigBinding, StationEntity>() {

    var onDrag: ((JVBHolder<AdapterMainConfigBinding>, StationEntity) -> Unit)? = null

    override fun onBindVH(
        holder: JVBHolder<AdapterMainConfigBinding>, position: Int, item: StationEntity
    ) {
        holder.binding.name.text = item.name ?: ""
        holder.binding.address.text = item.address ?: ""
        holder.binding.area.text = item.address ?: ""
        // Returns true only for ACTION_DOWN, so the handle consumes the press that fires onDrag
        // and returns false for later events.
        holder.binding.drag.setOnTouchListener { _, event ->
            (event.action == MotionEvent.ACTION_DOWN).apply {
                if (this) onDrag?.invoke(holder, item)
            }
        }
        holder.itemView.setOnLongClickListener {
            onDrag?.invoke(holder, item)
            true
        }
    }
}
