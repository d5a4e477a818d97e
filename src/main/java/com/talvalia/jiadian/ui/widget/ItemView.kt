/*
 * Builds a form row with a title, a content field that is either editable or read-only, and an
 * optional arrow, set from XML attributes in init and changeable later through properties. The row
 * has two modes. In input mode the content is enabled and its hint starts with 请输入. In select mode
 * the content is disabled, the arrow shows and the hint starts with 请选择. isSelectType reports
 * select mode only when all three signs agree, so a row built in select mode with a custom
 * JContextHint that lacks 请选择 reads back as false.
 */
package com.talvalia.jiadian.ui.widget

import android.content.Context
import android.graphics.Color
import android.text.InputFilter
import android.text.InputType
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import androidx.core.view.isVisible
import com.talvalia.jiadian.R
import com.talvalia.jiadian.databinding.ViewItemBinding
import com.talvalia.lib.core.ext.gone
import com.talvalia.lib.core.ext.visible
import com.talvalia.lib.ui.widget.JFrameLayout

class ItemView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null) : JFrameLayout(context, attributeSet) {
    private val binding: ViewItemBinding by lazy { ViewItemBinding.inflate(LayoutInflater.from(context), this, true) }

    /**
     * Setting this rebuilds the hint from the current title, which replaces any custom
     * JContextHint.
     */
    var isSelectType: Boolean
    get() = (!binding.content.isEnabled && binding.arrow.isVisible && binding.content.hint.toString().contains("请选择"))
    set(value) {
        if (value) {
            binding.content.isEnabled = false
            binding.arrow.visible()
            binding.content.hint = "请选择" + binding.title.text()
        } else {
            binding.content.isEnabled = true
            binding.arrow.gone()
            binding.content.hint = "请输入" + binding.title.text()
        }
    }

    var canEdit: Boolean
        get() = binding.content.isEnabled
        set(value) {
            binding.content.isEnabled = value
        }

    var title: String
        get() = binding.title.text()
        set(value) {
            binding.title.text(value)
        }

    var content: String
        get() = binding.content.text()
        set(value) {
            binding.content.text(value)
        }

    fun isEmpty(): Boolean {
        return content.isEmpty()
    }

    val hint: String
        get() {
            return binding.content.hint.toString()
        }

    init {
        val typeArray = context.obtainStyledAttributes(attributeSet, R.styleable.ItemView)
        binding.title.text(typeArray.getString(R.styleable.ItemView_JTitleText) ?: "")
        binding.title.setTextColor(typeArray.getColor(R.styleable.ItemView_JTitleColor, binding.title.currentTextColor))
        binding.title.setTextSize(TypedValue.COMPLEX_UNIT_PX, typeArray.getDimension(R.styleable.ItemView_JTitleSize, binding.title.textSize))
        if (typeArray.getBoolean(R.styleable.ItemView_JShowReq, false)) {
            binding.title.lastText(" *")
        }

        // An explicit JContextHint wins. Otherwise the hint is 请输入 plus the title, so a title of
        // 姓名 gives 请输入姓名.
        binding.content.hint =  typeArray.getString(R.styleable.ItemView_JContextHint)
            ?: ("请输入" + (typeArray.getString(R.styleable.ItemView_JTitleText) ?: ""))
        binding.content.setHintTextColor(typeArray.getColor(R.styleable.ItemView_JContextHintColor, Color.parseColor("#66373737")))
        binding.content.setTextColor(typeArray.getColor(R.styleable.ItemView_JContextColor, binding.content.currentTextColor))
        binding.content.setTextSize(TypedValue.COMPLEX_UNIT_PX, typeArray.getDimension(R.styleable.ItemView_JContextSize, binding.content.textSize))
        // JCanEdit defaults to true, and a read-only field loses its background so it shows as
        // plain text.
        binding.content.isEnabled = typeArray.getBoolean(R.styleable.ItemView_JCanEdit, true)
        if (!binding.content.isEnabled) {
            binding.content.background = null
        }
        // Without JMaxLength the limit is Int.MAX_VALUE, which in practice means no limit.
        binding.content.filters =
            arrayOf(InputFilter.LengthFilter(typeArray.getInt(R.styleable.ItemView_JMaxLength, Int.MAX_VALUE)))
        // JContextType 1 gives numeric input, while 0 and any other value give plain text.
        binding.content.inputType = when(typeArray.getInt(R.styleable.ItemView_JContextType, 0)) {
            0 -> InputType.TYPE_CLASS_TEXT
            1 -> InputType.TYPE_CLASS_NUMBER
            else -> InputType.TYPE_CLASS_TEXT
        }
        binding.arrow.gone(!typeArray.getBoolean(R.styleable.ItemView_JShowArrow, false))
        // JSelectType is applied after JCanEdit and JShowArrow, so it overrides both: the content
        // is disabled and the arrow shown whatever they said, and the fallback hint uses 请选择
        // instead of 请输入.
        if (typeArray.getBoolean(R.styleable.ItemView_JSelectType, false)) {
            binding.content.isEnabled = false
            binding.arrow.visible()
            binding.content.hint =  typeArray.getString(R.styleable.ItemView_JContextHint)
                ?: ("请选择" + (typeArray.getString(R.styleable.ItemView_JTitleText) ?: ""))
        }

        // A field disabled by either JCanEdit or JSelectType has its movement method and key
        // listener cleared, so it takes no typed input or cursor movement.
        if (!binding.content.isEnabled) {
            binding.content.movementMethod = null
            binding.content.keyListener = null
        }
        typeArray.recycle()
    }
}
