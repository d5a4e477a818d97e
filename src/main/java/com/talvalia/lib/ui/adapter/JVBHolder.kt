package com.talvalia.lib.ui.adapter

import androidx.viewbinding.ViewBinding

/**
 * 持有 ViewBinding 的 ViewHolder
 */
open class JVBHolder<VB : ViewBinding>(val binding: VB) : JViewHolder(binding.root)
