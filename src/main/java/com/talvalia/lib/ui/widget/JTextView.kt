/*
 * A text view that shows a body framed by an optional leading and trailing text, each with its own
 * color, size and font, while callers read and write only the body. The constructor parses the
 * JTextView attributes once: styles and fonts for the two ends, the body and hint styles,
 * underline, selection, and four sized and tinted compound drawables. Every text change goes
 * through the overridden setText, which joins first text, body and last text and marks each part
 * with spans. The overridden getText strips the two ends off again. The setters for the ends read
 * the body first, then set it again so the new ends are wrapped around it.
 */
package com.talvalia.lib.ui.widget

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.content.res.TypedArray
import android.graphics.Paint
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan
import android.text.style.TypefaceSpan
import android.util.AttributeSet
import android.view.View
import android.widget.TextView

import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.graphics.drawable.DrawableCompat

import com.talvalia.lib.core.ext.toFloatOrDef
import com.talvalia.lib.ui.R
import com.talvalia.lib.ui.widget.span.FixForegroundColorSpan

/**
 * Pressing a clickable instance dims it, and each setSelected call is reported to
 * onSelectedChangeListener.
 */
class JTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {
    /**
     * Receives this view and the new state on every setSelected call, even when the state does not
     * change.
     */
    var onSelectedChangeListener: ((View?, Boolean) -> Unit)? = null

    //头内容
    private var firstText: String? = null
    /**
     * Zero means "use the view's current text color" when the span is built; lastTextColor follows
     * the same rule.
     */
    private var firstTextColor = 0
    /**
     * In pixels; zero means "use the view's text size".
     */
    private var firstTextSize = 0f
    /**
     * When set, only its style (bold or italic) is applied to the first text, and
     * firstFontFontFamily is then ignored.
     */
    private var firstTextTypeface: Typeface? = null
    private var firstFontFontFamily: String? = null

    //结尾内容
    private var lastText: String? = null
    private var lastTextColor = 0
    private var lastTextSize = 0f

    /**
     * After parseAttr this is never null, because getTextStyle always returns a typeface, so
     * setText always swaps to the hint style for an empty body.
     */
    private var hintTypeface: Typeface? = null
    // The paint's own typeface, kept while the hint style is shown.
    private var bodyTypeface: Typeface? = null
    /**
     * Holds a Typeface style constant, not a Typeface object, and is applied to the body through a
     * StyleSpan.
     */
    private var textTypeface: Int = 0
    private var verticalAlignmen: Int = 0

    private var lastTextTypeface: Typeface? = null
    private var lastFontFontFamily: String? = null

    init {
        // The attributes are read in parseAttr and the array is recycled right after, so no field
        // keeps a reference to it.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.JTextView)
        parseAttr(typedArray)
        typedArray.recycle()
    }

    /**
     * Applies the XML attributes in a fixed order: end styles first, then direct attributes that
     * override them, then the text is set again, then the compound drawables.
     */
    private fun parseAttr(typedArray: TypedArray) {
        val theme = context.theme
        // -1 stands for "no JFirstStyle". When a style is given, its text appearance is read into
        // the first* fields, with their current zero values as defaults.
        val firstStyle = typedArray.getResourceId(R.styleable.JTextView_JFirstStyle, -1)
        if (firstStyle != -1) {
            theme.obtainStyledAttributes(
                firstStyle,
                androidx.appcompat.R.styleable.TextAppearance
            ).run {
                firstTextSize =
                    getDimension(
                        androidx.appcompat.R.styleable.TextAppearance_android_textSize,
                        firstTextSize
                    )
                firstTextColor =
                    getColor(
                        androidx.appcompat.R.styleable.TextAppearance_android_textColor,
                        firstTextColor
                    )
                // Loading the font may throw, for example for an attribute that is not a font. A
                // failure leaves the typeface null, so the family string below can be used
                // instead.
                firstTextTypeface = runCatching {
                    getFont(androidx.appcompat.R.styleable.TextAppearance_android_fontFamily)
                }.getOrNull()
                firstFontFontFamily =
                    getString(androidx.appcompat.R.styleable.TextAppearance_android_fontFamily)
                recycle()
            }
        }

        val lastStyle = typedArray.getResourceId(R.styleable.JTextView_JLastStyle, -1)
        if (lastStyle != -1) {
            theme.obtainStyledAttributes(
                lastStyle,
                androidx.appcompat.R.styleable.TextAppearance
            ).run {
                lastTextSize =
                    getDimension(
                        androidx.appcompat.R.styleable.TextAppearance_android_textSize,
                        lastTextSize
                    )
                lastTextColor =
                    getColor(
                        androidx.appcompat.R.styleable.TextAppearance_android_textColor,
                        this@JTextView.lastTextColor
                    )
                lastTextTypeface = runCatching {
                    getFont(androidx.appcompat.R.styleable.TextAppearance_android_fontFamily)
                }.getOrNull()
                lastFontFontFamily =
                    getString(androidx.appcompat.R.styleable.TextAppearance_android_fontFamily)
                recycle()
            }
        }

        val underline = typedArray.getBoolean(R.styleable.JTextView_JText_P, false)

        firstText = typedArray.getString(R.styleable.JTextView_JFirstText)
        // Direct attributes win over the style, whose value serves only as the default here. For
        // example, JFirstStyle with 14sp and JFirstTextSize 18sp gives 18sp.
        firstTextSize = typedArray.getDimension(R.styleable.JTextView_JFirstTextSize, firstTextSize)
        firstTextColor = typedArray.getColor(R.styleable.JTextView_JFirstTextColor, firstTextColor)

        lastText = typedArray.getString(R.styleable.JTextView_JLastText)
        lastTextSize = typedArray.getDimension(R.styleable.JTextView_JLastTextSize, lastTextSize)
        lastTextColor = typedArray.getColor(R.styleable.JTextView_JLastTextColor, lastTextColor)

        val isSelect = typedArray.getBoolean(R.styleable.JTextView_JSelect, false)
        if (isSelect) {
            isSelected = true
        }

        if (underline) {
            // The underline flag is added to the paint's other flags.
            paint.flags = paint.flags or Paint.UNDERLINE_TEXT_FLAG
        }

        hintTypeface =
            getTextStyle(typedArray.getInt(R.styleable.JTextView_JHintTextStyle, Typeface.NORMAL))

        textTypeface = typedArray.getInt(R.styleable.JTextView_JTextStyle, Typeface.NORMAL)

        // The direct font attribute is read only when the style gave no font, so for fonts the
        // style wins. A failure to load leaves the field as it was.
        runCatching {
            firstTextTypeface =
                firstTextTypeface
                    ?: typedArray.getFont(R.styleable.JTextView_JFirstFontFamily)
        }

        runCatching {
            lastTextTypeface =
                lastTextTypeface
                    ?: typedArray.getFont(R.styleable.JTextView_JLastFontFamily)
        }

        // The plain family name is the last fallback, used only when there is neither a loaded
        // typeface nor a family name from the style.
        firstFontFontFamily =
            if (firstTextTypeface == null && firstFontFontFamily == null)
                typedArray.getString(R.styleable.JTextView_JFirstFontFamily)
            else firstFontFontFamily

        lastFontFontFamily =
            if (lastTextTypeface == null && lastFontFontFamily == null)
                typedArray.getString(R.styleable.JTextView_JLastFontFamily)
            else lastFontFontFamily

        verticalAlignmen = typedArray.getInt(R.styleable.JTextView_JVerticalAlignment, 0)

        // The parent constructor set the XML text before the end texts were parsed. Assigning the
        // body again runs setText, which now adds the prefix and suffix.
        if (firstText != null || lastText != null) {
            text = text
        }
        // Each drawable's bounds default to its intrinsic size unless width or height attributes
        // are given, because setCompoundDrawables uses the bounds as they stand.
        val drawableLeft = typedArray.getDrawable(R.styleable.JTextView_JDrawableLeft)
        val drawableLeftW = typedArray.getDimension(
            R.styleable.JTextView_JDrawableLeftWidth,
            drawableLeft?.intrinsicWidth.toFloatOrDef(0f)
        )
        val drawableLeftH = typedArray.getDimension(
            R.styleable.JTextView_JDrawableLeftHeight,
            drawableLeft?.intrinsicHeight.toFloatOrDef(0f)
        )
        // -1 means "no tint" for all four colors; any other value tints the drawable with a
        // single-color list.
        val drawableLeftColor = typedArray.getColor(R.styleable.JTextView_JDrawableLeftHint, -1)
        val drawableTop = typedArray.getDrawable(R.styleable.JTextView_JDrawableTop)
        val drawableTopW = typedArray.getDimension(
            R.styleable.JTextView_JDrawableTopWidth,
            drawableTop?.intrinsicWidth.toFloatOrDef(0f)
        )
        val drawableTopH = typedArray.getDimension(
            R.styleable.JTextView_JDrawableTopHeight,
            drawableTop?.intrinsicHeight.toFloatOrDef(0f)
        )
        val drawableTopColor = typedArray.getColor(R.styleable.JTextView_JDrawableTopHint, -1)
        val drawableRight = typedArray.getDrawable(R.styleable.JTextView_JDrawableRight)
        val drawableRightW = typedArray.getDimension(
            R.styleable.JTextView_JDrawableRightWidth,
            drawableRight?.intrinsicWidth.toFloatOrDef(0f)
        )
        val drawableRightH = typedArray.getDimension(
            R.styleable.JTextView_JDrawableRightHeight,
            drawableRight?.intrinsicHeight.toFloatOrDef(0f)
        )
        val drawableRightColor = typedArray.getColor(R.styleable.JTextView_JDrawableRightHint, -1)
        var drawableBottom = typedArray.getDrawable(R.styleable.JTextView_JDrawableBottom)
        val drawableBottomW = typedArray.getDimension(
            R.styleable.JTextView_JDrawableBottomWidth,
            drawableBottom?.intrinsicWidth.toFloatOrDef(0f)
        )
        val drawableBottomH = typedArray.getDimension(
            R.styleable.JTextView_JDrawableBottomHeight,
            drawableBottom?.intrinsicHeight.toFloatOrDef(0f)
        )
        val drawableBottomColor = typedArray.getColor(R.styleable.JTextView_JDrawableBottomHint, -1)
        // The bounds must be set before the drawables are passed to setCompoundDrawables, which
        // does not compute them.
        drawableLeft?.setBounds(
            0, 0, drawableLeftW.toInt(), drawableLeftH.toInt()
        )
        drawableTop?.setBounds(
            0, 0, drawableTopW.toInt(), drawableTopH.toInt()
        )
        drawableRight?.setBounds(
            0, 0, drawableRightW.toInt(), drawableRightH.toInt()
        )
        drawableBottom?.setBounds(
            0, 0, drawableBottomW.toInt(), drawableBottomH.toInt()
        )
        // Tinting goes through DrawableCompat.wrap, so setTintList acts on the wrapped drawable.
        // Untinted drawables are passed on as they are.
        val drawableLeftWraper =
            if (null == drawableLeft || -1 == drawableLeftColor) drawableLeft
            else {
                DrawableCompat.wrap(drawableLeft).apply {
                    val colorStateListL = ColorStateList.valueOf(drawableLeftColor)
                    DrawableCompat.setTintList(this, colorStateListL)
                }
            }
        val drawableTopWraper = if (null == drawableTop || -1 == drawableTopColor) drawableTop else {
            DrawableCompat.wrap(drawableTop).apply {
                val colorStateListT = ColorStateList.valueOf(drawableTopColor)
                DrawableCompat.setTintList(DrawableCompat.wrap(this), colorStateListT)
            }
        }
        val drawableRightWraper = if (null == drawableRight || -1 == drawableRightColor)
            drawableRight else {
            DrawableCompat.wrap(drawableRight).apply {
                val colorStateListR = ColorStateList.valueOf(drawableRightColor)
                DrawableCompat.setTintList(DrawableCompat.wrap(this), colorStateListR)
            }
        }
        val drawableBottomWraper =
            if (null == drawableBottom || -1 == drawableBottomColor) drawableBottom
            else {
                DrawableCompat.wrap(drawableBottom).apply {
                    val colorStateListB = ColorStateList.valueOf(drawableBottomColor)
                    DrawableCompat.setTintList(DrawableCompat.wrap(this), colorStateListB)
                }
            }
        setCompoundDrawables(
            drawableLeftWraper,
            drawableTopWraper,
            drawableRightWraper,
            drawableBottomWraper
        )
        // The dimension is in pixels, truncated to an integer, and is zero when the attribute is
        // absent.
        setCompoundDrawablePadding(
            typedArray.getDimension(R.styleable.JTextView_JDrawablePadding, 0f)
                .toInt()
        )
    }

    /**
     * Maps a style constant to the default typeface with that style. Unknown values, such as 7,
     * fall back to NORMAL.
     */
    private fun getTextStyle(style: Int): Typeface {
        return when (style) {
            Typeface.NORMAL -> Typeface.defaultFromStyle(Typeface.NORMAL)
            Typeface.BOLD -> Typeface.defaultFromStyle(Typeface.BOLD)
            Typeface.ITALIC -> Typeface.defaultFromStyle(Typeface.ITALIC)
            Typeface.BOLD_ITALIC -> Typeface.defaultFromStyle(Typeface.BOLD_ITALIC)
            else -> Typeface.defaultFromStyle(Typeface.NORMAL)
        }
    }

    /**
     * Dims to 80% opacity while a clickable view is pressed and returns to full opacity otherwise.
     * Alpha is assigned only when the value changes.
     */
    override fun setPressed(pressed: Boolean) {
        super.setPressed(pressed)
        val value = if (pressed && isClickable) 0.8f else 1f
        if (value != alpha) {
            alpha = value
        }
    }

    /**
     * Returns the body only, as plain text without spans.
     */
    fun text(): String = getText().toString()

    /**
     * super.setText still reaches the overridden setText through TextView's own overloads, so the
     * ends are still added.
     */
    fun text(text: CharSequence?) {
        super.setText(text)
    }

    /**
     * The body must be read before firstText changes. Otherwise getText would try to strip the new
     * prefix and leave the old one in the body. A null argument clears the prefix by storing "".
     */
    fun firstText(text: CharSequence?) {
        val body = getText()
        firstText = text?.toString() ?: ""
        setText(body)
    }

    fun firstText(@StringRes stringRes: Int) {
        val body = getText()
        firstText = context.getString(stringRes)
        setText(body)
    }


    /**
     * Uses the same order as firstText: read the body while the old suffix is in place, then store
     * the new suffix and set the body again.
     */
    fun lastText(text: CharSequence?) {
        val body = getText()
        this.lastText = text?.toString() ?: ""
        setText(body)
    }

    fun lastText(@StringRes stringRes: Int) {
        val body = getText()
        this.lastText = context.getString(stringRes)
        setText(body)
    }

    /**
     * Returns only the body: the leading firstText and the trailing lastText are removed, while
     * copies of them inside the body stay.
     */
    override fun getText(): CharSequence {
        // Strips by value. firstText is removed only if the shown string starts with it, then
        // lastText only if what remains ends with it. For example, "Hi Bob!" with ends "Hi " and
        // "!" gives "Bob".
        return super.getText().toString().run {
            firstText?.let {
                removePrefix(it)
            } ?: this
        }.run {
            lastText?.let {
                removeSuffix(it)
            } ?: this
        }
    }

    /**
     * The check looks only at the body. With end texts set, an empty body still switches the paint
     * to the hint style.
     */
    override fun setText(text: CharSequence?, type: TextView.BufferType) {
        // Empty text shows the hint, so the paint takes the hint style; text brings its own back.
        if (TextUtils.isEmpty(text) && hintTypeface != null) {
            // The body typeface is saved only once, so a second empty text keeps the first saved
            // value rather than saving the hint typeface.
            bodyTypeface = bodyTypeface ?: paint.typeface ?: Typeface.DEFAULT
            paint.typeface = hintTypeface
        } else if (bodyTypeface != null) {
            // Restores the saved typeface and clears the slot, so the next empty text saves it
            // again.
            paint.typeface = bodyTypeface
            bodyTypeface = null
        }
        val newFirstText = firstText ?: ""
        val newLastText = lastText ?: ""
        // For example, firstText "Hi ", body "Bob" and lastText "!" give "Hi Bob!". The first-text
        // spans cover 0..3, the body 3..6 and the last text 6..7.
        val result = newFirstText + (text ?: "") + newLastText
        val spannableStringBuilder = SpannableStringBuilder(result).apply {

            if (newFirstText.isNotEmpty()) {
                // A zero color or size falls back to the view's own values, read at the moment the
                // span is built.
                val textColor = if (firstTextColor == 0) currentTextColor else firstTextColor
                val textSize = if (firstTextSize == 0f) getTextSize() else firstTextSize
                setSpan(
                    FixForegroundColorSpan(textColor),
                    0,
                    newFirstText.length,
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE
                )
                // The false argument means the size is in pixels, which matches what getDimension
                // returned.
                setSpan(
                    AbsoluteSizeSpan(textSize.toInt(), false),
                    0,
                    newFirstText.length,
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE
                )
                // A loaded typeface contributes only its style, via a StyleSpan. The family name
                // becomes a TypefaceSpan only when no typeface was loaded.
                firstTextTypeface?.let {
                    setSpan(
                        StyleSpan(it.style),
                        0,
                        newFirstText.length,
                        Spannable.SPAN_INCLUSIVE_INCLUSIVE
                    )
                } ?: run {
                    firstFontFontFamily?.let {
                        setSpan(
                            TypefaceSpan(it),
                            0,
                            newFirstText.length,
                            Spannable.SPAN_INCLUSIVE_INCLUSIVE
                        )
                    }
                }
            }

            if (newLastText.isNotEmpty()) {
                val textColor = if (lastTextColor == 0) currentTextColor else lastTextColor
                val textSize = if (lastTextSize == 0f) getTextSize() else lastTextSize
                // The suffix is the last newLastText.length characters. For example, a length of 7
                // with "!" gives the range 6..7.
                setSpan(
                    FixForegroundColorSpan(textColor),
                    length - newLastText.length,
                    length,
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE
                )
                setSpan(
                    AbsoluteSizeSpan(textSize.toInt(), false),
                    length - newLastText.length,
                    length,
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE
                )
                lastTextTypeface?.let {
                    setSpan(
                        StyleSpan(it.style),
                        length - newLastText.length,
                        length,
                        Spannable.SPAN_INCLUSIVE_INCLUSIVE
                    )
                } ?: run {
                    lastFontFontFamily?.let {
                        setSpan(
                            TypefaceSpan(it),
                            length - newLastText.length,
                            length,
                            Spannable.SPAN_INCLUSIVE_INCLUSIVE
                        )
                    }
                }
            }

            // Removing the ends again yields the body, so the end index is the first-text length
            // plus the body length. With an empty body, the span is empty at newTextIndex.
            val newText = this@apply.toString()
                .removePrefix(newFirstText)
                .removeSuffix(newLastText)
            val newTextIndex = newFirstText.length
            setSpan(
                StyleSpan(textTypeface),
                newTextIndex,
                (newFirstText + newText).length,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )
        }
        // The built spannable goes to the parent with the caller's buffer type.
        super.setText(spannableStringBuilder, type)
    }

    /**
     * When resid is not a string resource, the number itself is shown; for example, 42 shows "42".
     * Both paths go through the overridden setText.
     */
    fun text(@StringRes resid: Int) {
        try {
            super.setText(resid)
        } catch (e: Resources.NotFoundException) {
            super.setText(resid.toString())
        }
    }

    override fun setSelected(selected: Boolean) {
        // The listener runs after the parent has updated the state. During construction it is
        // still null, so JSelect reports nothing.
        super.setSelected(selected)
        onSelectedChangeListener?.invoke(this, selected)
    }
}
