/*
 * Describes a header style with a toolbar background taken from resources, no elevation, and three
 * icons in order: a white left-arrow back drawable, a white TITLE_LEFT text entry and a white
 * right drawable. Every property is a var and the icon list is mutable, so callers can change an
 * instance after creating it. Each instance builds its own list and loads its drawables when it is
 * constructed.
 */
package com.talvalia.lib.base.header.style

import android.graphics.Color
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.ResourceUtils
import com.talvalia.lib.base.R
import com.talvalia.lib.base.header.HeaderIcon
import com.talvalia.lib.base.header.IHeaderStyle
import com.talvalia.lib.base.header.IconType
import com.talvalia.lib.core.ext.MM

class GoogleStyle : IHeaderStyle {
    /**
     * Read from the toolbar_color resource at construction time, unlike the other styles, which
     * set the colour directly in code.
     */
    override var backgroundColor: Int = ColorUtils.getColor(R.color.toolbar_color)
    override var width: Int = MATCH_PARENT
    override var height: Int = 176.MM
    override var elevation: Int = 0
    override var paddingTop = 50.MM
    override var immersed: Boolean = false
    override var icons: MutableList<HeaderIcon> = mutableListOf<HeaderIcon>().apply {
        add(
            HeaderIcon(
                IconType.BACK,
                ResourceUtils.getDrawable(R.drawable.base_ic_arrow_left_white),
                width = 40.MM,
                height = 40.MM
            )
        )
        add(HeaderIcon(IconType.TITLE_LEFT, textSize = 32.MM, textColor = Color.WHITE, width = WRAP_CONTENT, height = WRAP_CONTENT))
        add(
            HeaderIcon(
                IconType.RIGHT,
                ResourceUtils.getDrawable(R.drawable.base_ic_other_white),
                width = 40.MM,
                height = 40.MM
            ))
    }
}
