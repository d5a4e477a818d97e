/*
 * Builds a settings row with a title, a divider line, a switch and an optional icon with state
 * text, all set once from XML attributes in init. The lazily created binding inflates the layout
 * into this frame the first time it is read, which happens in init, so every later member works on
 * views that are already inflated. isChecked reads and writes the switch view's enabled flag.
 */
package com.talvalia.jiadian.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import com.talvalia.jiadian.R
import com.talvalia.jiadian.databinding.ViewItemSwitchBinding
import com.talvalia.jiadian.ext.toMM
import com.talvalia.lib.core.ext.gone
import com.talvalia.lib.core.ext.visible
import com.talvalia.lib.ui.widget.JFrameLayout

class ItemSwitch @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null) :
    JFrameLayout(context, attributeSet) {
    /**
     * Inflation attaches the row layout to this view (attachToRoot is true), so no caller needs to
     * add it.
     */
    private val binding: ViewItemSwitchBinding by lazy {
        ViewItemSwitchBinding.inflate(LayoutInflater.from(context), this, true)
    }

    init {
        val typeArray = context.obtainStyledAttributes(attributeSet, R.styleable.ItemSwitch)
        binding.title.text(typeArray.getString(R.styleable.ItemSwitch_JTitleText) ?: "")
        binding.title.setTextColor(
            typeArray.getColor(
                R.styleable.ItemSwitch_JTitleColor, binding.title.currentTextColor
            )
        )
        binding.title.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            typeArray.getDimension(
                R.styleable.ItemSwitch_JTitleSize,
                binding.title.textSize
            )
        )
        // JLineFill picks the divider's left inset: toMM(34) when set and toMM(240) otherwise, so
        // a line that is not filled starts further to the right.
        if (typeArray.getBoolean(R.styleable.ItemSwitch_JLineFill, false)) {
            binding.line.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                leftMargin = toMM(34)
            }
        } else {
            binding.line.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                leftMargin = toMM(240)
            }
        }
        // The icon and the state text share one flag, and both are gone unless JShowStateText is
        // true.
        if (typeArray.getBoolean(R.styleable.ItemSwitch_JShowStateText, false)) {
            binding.icon.visible()
            binding.state.visible()
        } else {
            binding.icon.gone()
            binding.state.gone()
        }
        // The array is recycled only after the last attribute has been read from it.
        typeArray.recycle()
    }

    var isChecked: Boolean
        get() = binding.switchView.isEnabled
        set(value) {
            binding.switchView.isEnabled = value
        }
}
