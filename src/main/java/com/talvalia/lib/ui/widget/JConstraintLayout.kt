/*
 * Extends ConstraintLayout with two optional behaviours: radio-style single selection among its
 * direct children, and a pressed-state alpha change. In radio mode, click listeners are rebuilt
 * after inflation and after each add or remove, so every current child gets a listener bound to
 * its own index. onChildSelectedCallback reports the index that became selected.
 */
package com.talvalia.lib.ui.widget

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.talvalia.lib.ui.R

class JConstraintLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {


    init {
        val obtainStyledAttributes =
            context.obtainStyledAttributes(attrs, R.styleable.JConstraintLayout)
        parseAttr(obtainStyledAttributes)
        obtainStyledAttributes.recycle()
    }

    private fun parseAttr(typedArray: TypedArray) {


        mJRadio =
            typedArray.getBoolean(R.styleable.JConstraintLayout_JRadio, false)
        mJAutoPress =
            typedArray.getBoolean(R.styleable.JConstraintLayout_JAutoPress, false)

    }


    override fun onFinishInflate() {
        super.onFinishInflate()
        if (mJRadio) {
            radio()
        }
    }

    /**
     * Adding or removing a child shifts indexes, so radio mode rebinds every listener.
     */
    override fun addView(child: View, index: Int, params: ViewGroup.LayoutParams) {
        super.addView(child, index, params)
        if (mJRadio)
            radio()
    }

    override fun removeView(view: View) {
        super.removeView(view)
        if (mJRadio)
            radio()
    }

    override fun removeViewAt(index: Int) {
        super.removeViewAt(index)
        if (mJRadio)
            radio()
    }

    private var mJRadio = false

    // Makes the children a single-select group: clicking one selects it and deselects the others
    private fun radio() {
        // Each listener replaces any click listener the child already had, and it keeps the index
        // i it was given when bound.
        val childCount = childCount
        for (i in 0 until childCount) {
            getChildAt(i).setOnClickListener {
                // The child count is read again at click time, so the loop covers the children
                // present at that moment.
                val childCount = this@JConstraintLayout.childCount
                for (j in 0 until childCount) {
                    val childAt = getChildAt(j)
                    // Only children whose state differs are touched. Clicking the child that is
                    // already selected changes nothing and does not fire the callback.
                    if (childAt.isSelected != (i == j)) {
                        childAt.isSelected = i == j
                        if (i == j)
                            onChildSelectedCallback?.invoke(j)
                    }
                }
            }
        }
    }

    var onChildSelectedCallback: ((position: Int) -> Unit)? = null


    interface OnChildSelectedListener {
        fun setSelected(selected: Boolean, index: Int, view: View)
    }


    private var mJAutoPress = false
    override fun setPressed(pressed: Boolean) {
        super.setPressed(pressed)
        // The alpha is 0.8 only while pressed and clickable, otherwise 1.
        val alpha = if (pressed && isClickable) 0.8f else 1f
        // The alpha is set only when it differs, which avoids redundant updates.
        if (mJAutoPress && alpha != getAlpha()) {
            setAlpha(alpha)
        }
    }
}
