/*
 * Fields start from the given style, by default the one getValue finds for the default theme,
 * which throws if that theme has no entry. icons is a new list, so adding or removing icons leaves
 * the style's list alone. get returns the first icon of a type, or null.
 */
package com.talvalia.lib.base.header

/**
 * 标题栏配置：从当前主题的样式复制一份，页面在 initHeader 中按图标类型修改
 */
class HeaderConfigurator(style: IHeaderStyle = JHeaderManager.defaultStyle.getValue(JHeaderManager.defaultTheme)()) {
    var width: Int = style.width
    var height: Int = style.height
    var paddingTop: Int = style.paddingTop
    var immersed: Boolean = style.immersed
    var backgroundColor: Int = style.backgroundColor
    var elevation: Float = style.elevation.toFloat()
    val icons: MutableList<HeaderIcon> = style.icons.map { it.copy() }.toMutableList()

    operator fun get(type: IconType): HeaderIcon? = icons.firstOrNull { it.type == type }
}
