/*
 * setOnSelected takes the non-null views once and replaces each one's click listener. A click then
 * selects only that view and calls onSelected. Finally it clicks the default view, so onSelected
 * runs for it at once.
 */
package com.talvalia.lib.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.talvalia.lib.ui.R

/**
 * 单选组：引用的控件中同时只有一个处于选中状态
 */
class JRadioGroup @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : JGroup(context, attrs) {
    private val defaultSelectId: Int

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.JRadioGroup)
        // Without JDefaultSelectId the default is View.NO_ID, so no referenced view that has an id
        // gets clicked.
        defaultSelectId = typedArray.getResourceId(R.styleable.JRadioGroup_JDefaultSelectId, View.NO_ID)
        typedArray.recycle()
    }

    override fun getViews(): List<View> = super.getViews()?.filterNotNull() ?: emptyList()

    /**
     * 设置选中回调，并选中默认控件
     */
    fun setOnSelected(onSelected: (View) -> Unit) {
        val views = getViews()
        views.forEach { view ->
            view.setOnClickListener {
                views.forEach { it.isSelected = it == view }
                onSelected(view)
            }
        }
        views.firstOrNull { it.id == defaultSelectId }?.performClick()
    }
}
