/*
 * ConstraintLayout Group that forwards a click listener and the selected state to the views it
 * references. getViews resolves the referenced ids against the parent and returns null when the
 * parent is not a ConstraintLayout, so forwarding then does nothing.
 */
package com.talvalia.lib.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group

/**
 * 更方便的Group
 *
 */
open class JGroup @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    Group(context, attrs) {
    /**
     * Forwarding happens at call time, so views referenced later do not get this listener.
     */
    override fun setOnClickListener(l: View.OnClickListener?) {
        super.setOnClickListener(l)
        getViews()?.forEach {
            it?.setOnClickListener(l)
        }
    }

    open fun getViews(): List<View?>? {
        val tempParent = parent
        val layout = if (tempParent is ConstraintLayout) {
            tempParent
        } else null
        return layout?.run {
            referencedIds.map {
                // findViewById yields null for ids missing from the layout, so list elements are
                // nullable.
                layout.findViewById<View>(it)
            }
        }
    }

    open fun dispatchSelect(isSelected: Boolean) {
        getViews()?.forEach {
            it?.isSelected = isSelected
        }
    }
}
