/*
 * Holds the global default header theme and a mutable map from each theme to a factory that builds
 * its IHeaderStyle.
 */
package com.talvalia.lib.base.header

import com.talvalia.lib.base.header.style.GoogleStyle
import com.talvalia.lib.base.header.style.LightNormalStyle
import com.talvalia.lib.base.header.style.TransparentStyle

object JHeaderManager {

    var defaultTheme = HeaderStyleTheme.LIGHT_NORMAL
        private set

    /**
     * Constructor references, so each invocation creates a fresh style object.
     */
    val defaultStyle: HashMap<HeaderStyleTheme, () -> IHeaderStyle> = hashMapOf(
        HeaderStyleTheme.LIGHT_NORMAL to ::LightNormalStyle,
        HeaderStyleTheme.TRANSPARENT to ::TransparentStyle,
        HeaderStyleTheme.GOOGLE to ::GoogleStyle,
    )

    /**
     * 设置标题样式
     * @param defaultTheme 默认主题
     */
    fun defaultTheme(defaultTheme: HeaderStyleTheme) {
        this.defaultTheme = defaultTheme
    }

    /**
     * 配置标题样式
     * @param theme 主题
     * @param defaultStyle 样式
     */
    fun configStyle(theme: HeaderStyleTheme, defaultStyle: () -> IHeaderStyle) {
        // Replaces any existing factory for the theme; qualified because the parameter shadows the
        // property.
        JHeaderManager.defaultStyle[theme] = defaultStyle
    }

}
