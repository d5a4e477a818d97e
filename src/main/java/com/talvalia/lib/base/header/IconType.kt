/*
 * Enumerates header icon positions and the default size HeaderIcon takes for each.
 */
package com.talvalia.lib.base.header

import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import com.talvalia.lib.core.ext.MM

/**
 * Title entries use WRAP_CONTENT, a layout flag, not a fixed size.
 */
enum class IconType(val width: Int, val height: Int) {
    //返回按钮，最左侧
    BACK(40.MM, 40.MM),

    //标题
    TITLE(WRAP_CONTENT, WRAP_CONTENT),

    //标题，在返回按钮的右侧
    TITLE_LEFT(WRAP_CONTENT, WRAP_CONTENT),

    //最右侧图标
    RIGHT(40.MM, 40.MM),

    //右边第二个图标
    RIGHT_SECOND(40.MM, 40.MM)
}
