/*
 * text() gives an empty string, never null, when there is no text. defStyleAttr defaults to
 * editTextStyle, so the theme's EditText style applies.
 */
package com.talvalia.lib.ui.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/**
 * 更好用的EditText
 */
open class JEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    fun text(): String = text?.toString() ?: ""

    fun text(text: CharSequence?) {
        setText(text)
    }
}
