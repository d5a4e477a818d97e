/*
 * Header style with a transparent background and immersed set to true. It shows a white back
 * arrow, a white title and white right text, and is 175.MM tall, where the other styles use
 * 176.MM. As in the sibling styles, every property is a var and the per-instance icon list can be
 * edited after construction.
 */
package com.talvalia.lib.base.header.style

import android.graphics.Color
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import com.blankj.utilcode.util.ResourceUtils
import com.talvalia.lib.base.R
import com.talvalia.lib.base.header.HeaderIcon
import com.talvalia.lib.base.header.IHeaderStyle
import com.talvalia.lib.base.header.IconType
import com.talvalia.lib.core.ext.MM

class TransparentStyle : IHeaderStyle {
    override var backgroundColor: Int = Color.TRANSPARENT
    override var width: Int = MATCH_PARENT
    override var height: Int = 175.MM
    override var elevation: Int = 0
    override var paddingTop: Int = 50.MM
    /**
     * Of the three header styles, only this one sets immersed to true.
     */
    override var immersed: Boolean = true
    override var icons: MutableList<HeaderIcon> = mutableListOf<HeaderIcon>().apply {
        add(
            HeaderIcon(
                IconType.BACK,
                ResourceUtils.getDrawable(R.drawable.base_ic_arrow_left_white),
                width = 40.MM,
                height = 40.MM
            )
        )
        add(HeaderIcon(IconType.TITLE, textSize = 32.MM, textColor = Color.WHITE, width = WRAP_CONTENT, height = WRAP_CONTENT))
        // The right item is text-only here as well, sized 28.MM to match LightNormalStyle.
        add(HeaderIcon(IconType.RIGHT, textSize = 28.MM, textColor = Color.WHITE, width = WRAP_CONTENT, height = WRAP_CONTENT))
    }
}
