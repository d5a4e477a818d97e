/*
 * Binds each String item only to toggle the lineTop and lineBottom views; the text itself is
 * unused. The first row hides lineTop and the last row hides lineBottom, so a one-item list hides
 * both.
 */
package com.talvalia.jiadian.ui.adapter

import android.view.View
import com.talvalia.jiadian.databinding.AdapterAlertDetailsBinding
import com.talvalia.lib.ui.adapter.JRBindingAdapter
import com.talvalia.lib.ui.adapter.JVBHolder

class AlertDetailsAdapter
    : JRBindingAdapter<AdapterAlertDetailsBinding, String>() {
    override fun onBindVH(holder: JVBHolder<AdapterAlertDetailsBinding>, position: Int, item: String) {
        holder.binding.lineTop.visibility = if (position == 0) View.GONE else View.VISIBLE
        holder.binding.lineBottom.visibility = if (position == itemCount - 1) View.GONE else View.VISIBLE
    }
}
