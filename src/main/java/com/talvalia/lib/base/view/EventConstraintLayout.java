/*
 * A ConstraintLayout that lets callers observe touch events and optionally take them away from its
 * children. Each of three setters stores one value: a down listener, a touch listener, or an
 * intercept flag. dispatchTouchEvent reports every ACTION_DOWN, onTouchEvent reports the events
 * that reach this layout itself, and the flag decides in onInterceptTouchEvent whether children
 * get events at all.
 */
package com.talvalia.lib.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.constraintlayout.widget.ConstraintLayout;

public class EventConstraintLayout extends ConstraintLayout {
    /**
     * While true, onInterceptTouchEvent claims every gesture, so children receive none and events
     * go to this layout's onTouchEvent instead.
     */
    private boolean mIntercept;
    private OnDownListener mOnDownListener;
    private OnTouchListener mOnTouchListener;

    public interface OnDownListener {
        void onDown(MotionEvent motionEvent);
    }

    public interface OnTouchListener {
        void onTouch(MotionEvent motionEvent);
    }

    public EventConstraintLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent motionEvent) {
        // The down listener runs before any child sees the event, whichever view ends up handling
        // it.
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            down(motionEvent);
        }
        return super.dispatchTouchEvent(motionEvent);
    }

    private void down(MotionEvent motionEvent) {
        OnDownListener onDownListener = this.mOnDownListener;
        if (onDownListener != null) {
            onDownListener.onDown(motionEvent);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        if (this.mIntercept) {
            return true;
        }
        return super.onInterceptTouchEvent(motionEvent);
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        // The listener is notified before the default handling, and its call cannot change the
        // value returned.
        OnTouchListener onTouchListener = this.mOnTouchListener;
        if (onTouchListener != null) {
            onTouchListener.onTouch(motionEvent);
        }
        return super.onTouchEvent(motionEvent);
    }

    public void setOnDownListener(OnDownListener onDownListener) {
        this.mOnDownListener = onDownListener;
    }

    public void setOnTouchEvent(OnTouchListener onTouchListener) {
        this.mOnTouchListener = onTouchListener;
    }

    public void setInterceptEvent(boolean intercept) {
        this.mIntercept = intercept;
    }
}
