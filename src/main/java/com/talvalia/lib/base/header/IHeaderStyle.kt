package com.talvalia.lib.base.header

/**
 * Every factory in JHeaderManager.defaultStyle must return this type.
 */
interface IHeaderStyle {
   var width: Int
   var height: Int
   var paddingTop: Int //上边距
   var immersed: Boolean //是否沉浸式
   var backgroundColor: Int //背景颜色
   var elevation: Int//阴影
   var icons: MutableList<HeaderIcon> //图标
}
