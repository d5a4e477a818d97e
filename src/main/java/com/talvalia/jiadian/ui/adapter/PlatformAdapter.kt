/*
 * Shows form items as rows of a name and a value, with a null value shown as empty text.
 */
package com.talvalia.jiadian.ui.adapter

import com.talvalia.jiadian.databinding.AdapterPlatformBinding
import com.talvalia.jiadian.entity.FormItemEntity
import com.talvalia.lib.ui.adapter.JRBindingAdapter
import com.talvalia.lib.ui.adapter.JVBHolder

class PlatformAdapter : JRBindingAdapter<AdapterPlatformBinding, FormItemEntity>() {

    override fun onBindVH(
        holder: JVBHolder<AdapterPlatformBinding>, position: Int, item: FormItemEntity
    ) {
        holder.binding.name.setText(item.name)
        holder.binding.value.text = item.value ?: ""
    }
}
