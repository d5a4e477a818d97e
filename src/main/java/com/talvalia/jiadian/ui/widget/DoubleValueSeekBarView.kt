/*
 * Draws a bar with a filled span between two draggable thumbs. The attributes read in init set the
 * range, the starting pair, the per-thumb steps, the colours and the thumb drawable. Every change,
 * from a property setter or a drag, goes through setCurrent, which clamps curMin and curMax,
 * redraws and tells the listener. onDraw maps values to x with valueToX. onTouchEvent picks a
 * thumb on ACTION_DOWN and turns later x positions back into stepped values with xToValue.
 */
package com.talvalia.jiadian.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import com.talvalia.jiadian.R
import kotlin.math.abs
import kotlin.math.roundToInt

/**
 * A range slider with two thumbs. The thumbs hold whole values in [minValue, maxValue] and never
 * cross: the min thumb stays at or left of the max thumb.
 */
class DoubleValueSeekBarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var listener: OnDoubleValueSeekBarChangeListener? = null
    private var curMin = 0
    private var curMax = 100

    /** Distance each thumb moves in; a thumb's value snaps to minValue plus a multiple of it. */
    private var minValueStep = 1
    /**
     * Step of the max thumb. With minValue 0, maxValue 10 and step 3, dragging to the far end
     * gives round(10 / 3) = 3 steps, so the value is 9.
     */
    private var maxValueStep = 1
    private var barHeight = dp(4f)
    private var thumb: Drawable? = null
    /**
     * Half the thumb size. barLeft and barRight are inset by it, so a thumb at either end stays
     * inside the padding.
     */
    private var thumbRadius = dp(10f)
    private val basePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val baseStrokePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE; strokeWidth = dp(1f) }
    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textAlign = Paint.Align.CENTER }
    private val rect = RectF()

    /** The thumb being dragged: true for the min thumb, false for the max thumb. */
    private var draggingMin = true

    var minValue: Int = 0
        set(value) {
            field = value
            // A new minValue above maxValue is pushed into maxValue, whose setter re-clamps the
            // pair; otherwise the pair is re-clamped here. Example: range 0..100 with 20..80, then
            // minValue = 50 gives 50..80.
            if (maxValue < value) maxValue = value else setCurrent(curMin, curMax, false)
        }

    var maxValue: Int = 100
        set(value) {
            field = value.coerceAtLeast(minValue)
            setCurrent(curMin, curMax, false)
        }

    /**
     * A value above curMax stops at curMax rather than moving the max thumb. The currentMaxValue
     * setter does the mirror. Both report with fromUser false.
     */
    var currentMinValue: Int
        get() = curMin
        set(value) = setCurrent(value.coerceAtMost(curMax), curMax, false)

    var currentMaxValue: Int
        get() = curMax
        set(value) = setCurrent(curMin, value.coerceAtLeast(curMin), false)

    init {
        val typeArray = context.obtainStyledAttributes(attrs, R.styleable.DoubleValueSeekBarView, defStyleAttr, 0)
        // These setters call setCurrent with the defaults 0 and 100 before the attribute pair is
        // read. No listener is set yet, so nothing is reported.
        minValue = typeArray.getInt(R.styleable.DoubleValueSeekBarView_r2minValue, 0)
        maxValue = typeArray.getInt(R.styleable.DoubleValueSeekBarView_r2maxValue, 100)
        // Both are read before clamping so the attribute order does not matter.
        setCurrent(
            typeArray.getInt(R.styleable.DoubleValueSeekBarView_r2CurrentMinValue, minValue),
            typeArray.getInt(R.styleable.DoubleValueSeekBarView_r2CurrentMaxValue, maxValue),
            false
        )
        // Steps below 1 become 1, since xToValue divides by the step.
        minValueStep = typeArray.getInt(R.styleable.DoubleValueSeekBarView_r2minValueStep, 1).coerceAtLeast(1)
        maxValueStep = typeArray.getInt(R.styleable.DoubleValueSeekBarView_r2maxValueStep, 1).coerceAtLeast(1)
        barHeight = typeArray.getDimension(R.styleable.DoubleValueSeekBarView_r2barHeight, barHeight)
        basePaint.color = typeArray.getColor(R.styleable.DoubleValueSeekBarView_r2baseColor, Color.parseColor("#FFE0E0E0"))
        baseStrokePaint.color = typeArray.getColor(R.styleable.DoubleValueSeekBarView_r2baseStrokeColor, Color.TRANSPARENT)
        fillPaint.color = typeArray.getColor(R.styleable.DoubleValueSeekBarView_r2fillColor, Color.parseColor("#FF1392FD"))
        textPaint.color = typeArray.getColor(R.styleable.DoubleValueSeekBarView_r2circleTextColor, Color.WHITE)
        textPaint.textSize = typeArray.getDimension(R.styleable.DoubleValueSeekBarView_r2circleTextSize,
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11f, resources.displayMetrics))
        thumb = typeArray.getDrawable(R.styleable.DoubleValueSeekBarView_r2Thumb)
        // A drawable with a size sets the thumb size; otherwise the circles keep the default radius.
        thumb?.intrinsicWidth?.takeIf { it > 0 }?.let { thumbRadius = it / 2f }
        typeArray.recycle()
    }

    fun setOnRangeSeekBarViewChangeListener(listener: OnDoubleValueSeekBarChangeListener?) {
        this.listener = listener
    }

    /** Clamps both values into range with min <= max, redraws and reports the pair. */
    private fun setCurrent(min: Int, max: Int, fromUser: Boolean) {
        // Max is clamped first, so min can then be clamped against it. Example: range 0..100 and
        // setCurrent(70, 30) give curMax 30 and curMin 30.
        curMax = max.coerceIn(minValue, maxValue)
        curMin = min.coerceIn(minValue, curMax)
        // Redraw and report happen even when neither value changed. onTouchEvent only calls here
        // on a change.
        invalidate()
        listener?.onValueChanged(this, curMin, curMax, fromUser)
    }

    private fun dp(value: Float) = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, resources.displayMetrics)

    private val barLeft get() = paddingLeft + thumbRadius
    private val barRight get() = width - paddingRight - thumbRadius
    private val centerY get() = paddingTop + (height - paddingTop - paddingBottom) / 2f

    private fun valueToX(value: Int): Float {
        val range = (maxValue - minValue).coerceAtLeast(1)
        // The range is at least 1, so minValue == maxValue puts both thumbs at barLeft. Example:
        // range 0..100, barLeft 20, barRight 220 and value 25 give 20 + 200 * 25 / 100 = 70.
        return barLeft + (barRight - barLeft) * (value - minValue) / range
    }

    private fun xToValue(x: Float, step: Int): Int {
        // The fraction is clamped to 0..1, so touches past either end act as the end itself. A bar
        // narrower than 1 px counts as 1 px.
        val fraction = ((x - barLeft) / (barRight - barLeft).coerceAtLeast(1f)).coerceIn(0f, 1f)
        // Rounds to the nearest whole step from minValue. Example: range 0..100, step 5 and
        // fraction 0.33 give 33 / 5 = 6.6, which rounds to 7, so the value is 35.
        val steps = (fraction * (maxValue - minValue) / step).roundToInt()
        return (minValue + steps * step).coerceIn(minValue, maxValue)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val cy = centerY
        val radius = barHeight / 2
        // Base, outline and fill are drawn before the thumbs, so the thumbs cover the span ends.
        // The max thumb is drawn last and covers the min thumb when they overlap.
        rect.set(barLeft, cy - radius, barRight, cy + radius)
        canvas.drawRoundRect(rect, radius, radius, basePaint)
        canvas.drawRoundRect(rect, radius, radius, baseStrokePaint)
        rect.set(valueToX(curMin), cy - radius, valueToX(curMax), cy + radius)
        canvas.drawRoundRect(rect, radius, radius, fillPaint)
        drawThumb(canvas, valueToX(curMin), cy, curMin)
        drawThumb(canvas, valueToX(curMax), cy, curMax)
    }

    private fun drawThumb(canvas: Canvas, x: Float, cy: Float, value: Int) {
        val drawable = thumb
        if (drawable != null) {
            drawable.setBounds((x - thumbRadius).toInt(), (cy - thumbRadius).toInt(), (x + thumbRadius).toInt(), (cy + thumbRadius).toInt())
            drawable.draw(canvas)
        } else {
            canvas.drawCircle(x, cy, thumbRadius, fillPaint)
        }
        // Centres the text vertically on the thumb.
        canvas.drawText(value.toString(), x, cy - (textPaint.descent() + textPaint.ascent()) / 2, textPaint)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // Only the x distance chooses the thumb. That thumb stays the dragged one until
                // the next ACTION_DOWN.
                val toMin = abs(event.x - valueToX(curMin))
                val toMax = abs(event.x - valueToX(curMax))
                // When the thumbs overlap, a touch on the left takes the min thumb and on the right
                // the max thumb, so either can still be pulled apart.
                draggingMin = toMin < toMax || (toMin == toMax && event.x < valueToX(curMin))
                parent?.requestDisallowInterceptTouchEvent(true)
                listener?.onStartTrackingTouch(this, curMin, curMax)
            }
            MotionEvent.ACTION_MOVE -> {
                if (draggingMin) {
                    // The min thumb stops at the max thumb, and the max thumb below stops at the
                    // min thumb. setCurrent, and so onValueChanged with fromUser true, runs only
                    // when the value changes.
                    val value = xToValue(event.x, minValueStep).coerceAtMost(curMax)
                    if (value != curMin) setCurrent(value, curMax, true)
                } else {
                    val value = xToValue(event.x, maxValueStep).coerceAtLeast(curMin)
                    if (value != curMax) setCurrent(curMin, value, true)
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                parent?.requestDisallowInterceptTouchEvent(false)
                listener?.onStopTrackingTouch(this, curMin, curMax)
            }
        }
        // Returning true for every event, ACTION_DOWN included, keeps the later moves and the up
        // of the gesture coming to this view.
        return true
    }
}
