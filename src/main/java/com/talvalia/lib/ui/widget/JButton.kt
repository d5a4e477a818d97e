/*
 * Adds XML-driven underline and initial selection to an AppCompat button, plus a callback on
 * selection changes. The constructor reads the styled attributes once and recycles the array.
 * Every later setSelected call is passed on to onSelectedChangeListener, whether or not the state
 * actually changed.
 */
package com.talvalia.lib.ui.widget

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import com.talvalia.lib.ui.R

class JButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatButton(context, attrs, defStyleAttr) {

    init {
        val obtainStyledAttributes =
            context.obtainStyledAttributes(attrs, R.styleable.JButton)
        parseAttr(obtainStyledAttributes)
        obtainStyledAttributes.recycle()
    }

    private fun parseAttr(typedArray: TypedArray) {

        // The JText_P attribute decides whether the text is underlined.
        val isUnderlineText =
            typedArray.getBoolean(R.styleable.JButton_JText_P, false)

        val isSelect = typedArray.getBoolean(R.styleable.JButton_JSelect, false)
        // Only a true value is applied, so a false attribute leaves the default selection state
        // untouched.
        if (isSelect) isSelected = isSelect
        if (isUnderlineText)
            // The underline flag is added to the paint's other flags.
            paint.flags = paint.flags or Paint.UNDERLINE_TEXT_FLAG


    }

    fun getString(): String {
        return text.toString()
    }

    var onSelectedChangeListener: ((view: View, isSelected: Boolean) -> Unit)? = null
    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        // The listener is told about every call, including ones that set the same state again.
        onSelectedChangeListener?.invoke(this, selected)
    }
}
