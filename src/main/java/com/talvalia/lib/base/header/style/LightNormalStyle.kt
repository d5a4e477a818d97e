/*
 * Defines an open header style for light screens: white background, no elevation, a black back
 * arrow, a dark grey TITLE entry and a dark grey text-only right item. Subclasses can override any
 * property. Because each instance builds its own icon list, changing the list on one header leaves
 * other headers unchanged.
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

/**
 * Token
 *  文字颜色，字体大小
 *  宽度，高度
 */
open class LightNormalStyle : IHeaderStyle {
    override var backgroundColor: Int = Color.WHITE
    override var width: Int = MATCH_PARENT
    override var height: Int = 176.MM
    override var elevation: Int = 0
    override var paddingTop: Int = 50.MM
    override var immersed: Boolean = false
    override var icons: MutableList<HeaderIcon> = mutableListOf<HeaderIcon>().apply {
        add(
            HeaderIcon(
                IconType.BACK,
                ResourceUtils.getDrawable(R.drawable.base_ic_arrow_left_black),
                width = 40.MM,
                height = 40.MM
            )
        )
        add(
            HeaderIcon(
                IconType.TITLE,
                textSize = 32.MM,
                textColor = 0xFF333333.toInt(),
                width = WRAP_CONTENT,
                height = WRAP_CONTENT
            )
        )
        // This right item has only text settings and no drawable, unlike the right item in
        // GoogleStyle.
        add(
            HeaderIcon(
                IconType.RIGHT,
                textSize = 28.MM,
                textColor = 0xFF333333.toInt(),
                width = WRAP_CONTENT,
                height = WRAP_CONTENT
            ))
    }
}
