/*
 * Shows form items through an editor-style item view, copying each item's name into its title and
 * its value, or empty text when null, into its content.
 */
package com.talvalia.jiadian.ui.adapter

import com.talvalia.jiadian.databinding.AdapterPlatformEditorBinding
import com.talvalia.jiadian.entity.FormItemEntity
import com.talvalia.lib.ui.adapter.JRBindingAdapter
import com.talvalia.lib.ui.adapter.JVBHolder

class PlatformEditorAdapter : JRBindingAdapter<AdapterPlatformEditorBinding, FormItemEntity>() {

    override fun onBindVH(
        holder: JVBHolder<AdapterPlatformEditorBinding>, position: Int, item: FormItemEntity
    ) {
        holder.binding.itemView.title = item.name
        holder.binding.itemView.content = item.value ?: ""
    }
}
