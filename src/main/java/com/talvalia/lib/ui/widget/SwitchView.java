/*
 * Two-state toggle drawn as a rounded track with a round knob that slides between the ends.
 * mEnabled holds the settled state and mValue the 0 to 1 fraction of a 100 ms linear animation;
 * onDraw derives the knob x from both and fills the on colour up to the knob. A click or
 * setEnabled starts the animation, and only its end listener flips mEnabled and resets mValue to
 * 0, so the drawn position stays continuous across the flip. Clicks are ignored while animating or
 * after setInterceptClick(true).
 */
package com.talvalia.lib.ui.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.talvalia.lib.ui.R;

public class SwitchView extends View implements View.OnClickListener {

    private int mOnBgcolor;
    private int mOffBgcolor;
    private int mBtnColor;
    private String mOnText;
    private String mOffText;
    private int mTextColor;
    private float mTextSize;
    private float mPadding;

    //圆按钮画笔
    private Paint mCirclePaint;
    private Paint mPaint;
    //textPaint
    private TextPaint mTextPaint;
    //圆心x坐标
    private float mOffsetX;
    private ValueAnimator mAnimator;
    private RectF mRectF;
    private int mCenterX;
    private int mCenterY;
    /**
     * Animation progress from 0 to 1, reset to 0 when the animation ends.
     */
    private float mValue;

    /**
     * Switch state, true meaning on; this is what the overridden isEnabled returns.
     */
    private boolean mEnabled;
    private boolean mIntercept;

    private OnSwitchStateChangeListener mOnSwitchStateChangeListener;

    public interface OnSwitchStateChangeListener {
        void onChange(boolean state);
    }

    public SwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SwitchView);
        parseAttrs(typedArray);
        typedArray.recycle();
        init();
    }

    private void parseAttrs(TypedArray typedArray) {
        mOnBgcolor = typedArray.getColor(R.styleable.SwitchView_JONBgColor, 0xFF1392FD);
        mOffBgcolor = typedArray.getColor(R.styleable.SwitchView_JOFFBgColor, 0xFFCECECE);
        mBtnColor = typedArray.getColor(R.styleable.SwitchView_JBtnColor, 0xFFFFFFFF);
        mTextColor = typedArray.getColor(R.styleable.SwitchView_JTextColor, 0xFF000000);
        mOnText = typedArray.getString(R.styleable.SwitchView_JONText);
        mOffText = typedArray.getString(R.styleable.SwitchView_JOFFText);
        // Defaults are raw pixel values: 22 for text size and 3 for the gap between knob and track
        // edge.
        mTextSize = typedArray.getDimension(R.styleable.SwitchView_JTextSize, 22);
        mPadding = typedArray.getDimension(R.styleable.SwitchView_JPadding, 3);
        mEnabled = typedArray.getBoolean(R.styleable.SwitchView_JEnable, false);
    }

    private void init() {
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setAntiAlias(true);
        mRectF = new RectF();

        mCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mCirclePaint.setAntiAlias(true);
        mCirclePaint.setColor(mBtnColor);
        mCirclePaint.setStyle(Paint.Style.FILL);

        mTextPaint = new TextPaint();
        mTextPaint.setAntiAlias(true);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(mTextSize);
        mTextPaint.setColor(mTextColor);

        initAnim();
        setOnClickListener(this);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mCenterX = w / 2;
        mCenterY = h / 2;
    }

    private void initAnim() {
        mAnimator = ValueAnimator.ofFloat(0, 1f);
        mAnimator.setDuration(100);
        mAnimator.setInterpolator(new LinearInterpolator());
        mAnimator.addUpdateListener(mAnimatorUpdateListener);
        mAnimator.addListener(mAnimatorListener);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawRect(canvas);
        drawCircle(canvas);
    }

    private void drawRect(Canvas canvas) {
        mPaint.setColor(mOffBgcolor);
        mRectF.set(0, 0, getWidth(), getHeight());
        canvas.drawRoundRect(mRectF, mRectF.centerY(), mRectF.centerY(), mPaint);
        if (mOffText != null) {
            // Off text is centred over the right part of the track: width 100 and height 40 give x
            // 70, while the on text sits at x 30.
            canvas.drawText(mOffText, getWidth() - (getWidth() - getHeight()) / 2, getTextCenterY(mCenterY, mTextPaint), mTextPaint);
        }
        if (mEnabled) {
            // Knob centre: with width 100 and height 40 (centerY 20), on moves from 80 toward 20
            // as mValue grows, and off moves from 20 toward 80. At the end mEnabled flips and
            // mValue returns to 0, which lands on the same x.
            mOffsetX = getWidth() - (getWidth() - getHeight()) * mValue - mCenterY;
        } else {
            mOffsetX = mCenterY + (getWidth() - getHeight()) * mValue;
        }
        // The on-colour fill is skipped only when the knob sits at the far left; otherwise it ends
        // one half-height past the knob centre, reaching the knob's right edge.
        if (mOffsetX != mCenterY) {
            mPaint.setColor(mOnBgcolor);
            mRectF.right = mOffsetX + mCenterY;
            canvas.drawRoundRect(mRectF, mRectF.centerY(), mRectF.centerY(), mPaint);
            if (mOnText != null) {
                canvas.drawText(mOnText, (getWidth() - getHeight()) / 2, getTextCenterY(mCenterY, mTextPaint), mTextPaint);
            }
        }
    }

    private void drawCircle(Canvas canvas) {
        // Radius is half the height minus the padding, leaving a ring of track around the knob.
        canvas.drawCircle(mOffsetX, mCenterY, mCenterY - mPadding, mCirclePaint);
    }

    @Override
    public void setEnabled(boolean enabled) {
        // When the states differ, mEnabled already equals !enabled, so the assignment keeps it;
        // the animation then slides the knob and its end listener sets the requested state. The
        // state-change listener is not called here.
        if (isEnabled() != enabled) {
            mEnabled = !enabled;
            mAnimator.start();
        }
    }

    @Override
    public boolean isEnabled() {
        return mEnabled;
    }

    @Override
    public void onClick(View v) {
        // Clicks during a running animation are ignored so one toggle completes before the next
        // begins.
        if (mAnimator.isRunning() || mIntercept) {
            return;
        }
        mAnimator.start();
        if (mOnSwitchStateChangeListener != null) {
            // The listener receives the new state as the animation starts, while mEnabled still
            // holds the old one.
            mOnSwitchStateChangeListener.onChange(!mEnabled);
        }
    }

    public void setInterceptClick(boolean intercept) {
        mIntercept = intercept;
    }

    private ValueAnimator.AnimatorUpdateListener mAnimatorUpdateListener = new ValueAnimator.AnimatorUpdateListener() {
        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            mValue = animation.getAnimatedFraction();
            // A redraw is requested for each animated fraction.
            postInvalidate();
        }
    };

    private Animator.AnimatorListener mAnimatorListener = new AnimatorListenerAdapter() {
        @Override
        public void onAnimationEnd(Animator animation) {
            super.onAnimationEnd(animation);
            // Only here does the state change, after the knob has reached the far end.
            mEnabled = !mEnabled;
            mValue = 0;
        }
    };

    public void setOnSwitchStateChangeListener(OnSwitchStateChangeListener onSwitchStateChangeListener) {
        this.mOnSwitchStateChangeListener = onSwitchStateChangeListener;
    }

    // Baseline y that centres the paint's text vertically on centerY.
    private static float getTextCenterY(int centerY, Paint paint) {
        Paint.FontMetrics fm = paint.getFontMetrics();
        // Ascent is negative, so the baseline drops below the centre: ascent -20 and descent 5 at
        // centerY 20 give 27.5.
        return centerY - (fm.ascent + fm.descent) / 2;
    }
}
