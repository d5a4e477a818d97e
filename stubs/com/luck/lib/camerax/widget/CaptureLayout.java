// Stand-in for PictureSelector camerax's CaptureLayout (the module is not served here): a FrameLayout
// with a record button, a left (close) button, cancel/confirm buttons and, as its last TextView child,
// a tip line (empty until setButtonFeatures sets the tip for the features). A tap on the record button
// takes a picture (unless the features are record-only); a long press starts a recording, reports the
// elapsed time every 100 ms, and ends on release or after 60 s: under 1.5 s it is reported as too
// short, otherwise as ended, and cancel/confirm are shown.
package com.luck.lib.camerax.widget;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.luck.lib.camerax.R;
import com.luck.lib.camerax.listener.CaptureListener;
import com.luck.lib.camerax.listener.ClickListener;
import com.luck.lib.camerax.listener.TypeListener;

public class CaptureLayout extends FrameLayout {

    private static final int ONLY_CAPTURE = 1;
    private static final int ONLY_RECORDER = 2;
    private static final long MIN_DURATION = 1500;
    private static final long MAX_DURATION = 60000;
    private static final long TICK = 100;

    private final Button captureButton;
    private final Button leftButton;
    private final Button cancelButton;
    private final Button confirmButton;
    private final TextView tip;
    private CaptureListener captureListener;
    private TypeListener typeListener;
    private ClickListener leftClickListener;
    private int buttonFeatures;
    private boolean captureEnabled = true;
    private boolean recording;
    private long recordStart;
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            long duration = SystemClock.uptimeMillis() - recordStart;
            if (captureListener != null) captureListener.changeTime(duration);
            if (duration >= MAX_DURATION) stopRecording();
            else postDelayed(this, TICK);
        }
    };

    public CaptureLayout(Context context) {
        this(context, null);
    }

    public CaptureLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        captureButton = addButton("\u25CF", Gravity.CENTER);
        leftButton = addButton("\u2193", Gravity.START | Gravity.CENTER_VERTICAL);
        cancelButton = addButton("\u2715", Gravity.START | Gravity.CENTER_VERTICAL);
        confirmButton = addButton("\u2713", Gravity.END | Gravity.CENTER_VERTICAL);
        tip = new TextView(context);
        addView(tip, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.TOP | Gravity.CENTER_HORIZONTAL));
        cancelButton.setVisibility(GONE);
        confirmButton.setVisibility(GONE);

        captureButton.setOnClickListener(v -> {
            if (captureEnabled && buttonFeatures != ONLY_RECORDER && captureListener != null) {
                captureListener.takePictures();
            }
        });
        captureButton.setOnLongClickListener(v -> {
            if (!captureEnabled || buttonFeatures == ONLY_CAPTURE) return false;
            recording = true;
            recordStart = SystemClock.uptimeMillis();
            if (captureListener != null) captureListener.recordStart();
            postDelayed(tick, TICK);
            return true;
        });
        captureButton.setOnTouchListener((v, event) -> {
            int action = event.getActionMasked();
            if (recording && (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)) {
                stopRecording();
            }
            return false;
        });
        leftButton.setOnClickListener(v -> {
            if (leftClickListener != null) leftClickListener.onClick();
        });
        cancelButton.setOnClickListener(v -> {
            if (typeListener != null) typeListener.cancel();
        });
        confirmButton.setOnClickListener(v -> {
            if (typeListener != null) typeListener.confirm();
        });
    }

    private Button addButton(String text, int gravity) {
        Button button = new Button(getContext());
        button.setText(text);
        addView(button, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, gravity));
        return button;
    }

    private void stopRecording() {
        removeCallbacks(tick);
        recording = false;
        long time = SystemClock.uptimeMillis() - recordStart;
        if (captureListener == null) return;
        if (time < MIN_DURATION) {
            captureListener.recordShort(time);
        } else {
            captureListener.recordEnd(time);
            captureButton.setVisibility(GONE);
            leftButton.setVisibility(GONE);
            cancelButton.setVisibility(VISIBLE);
            confirmButton.setVisibility(VISIBLE);
        }
    }

    public void setCaptureListener(CaptureListener captureListener) {
        this.captureListener = captureListener;
    }

    public void setTypeListener(TypeListener typeListener) {
        this.typeListener = typeListener;
    }

    public void setLeftClickListener(ClickListener leftClickListener) {
        this.leftClickListener = leftClickListener;
    }

    /** 1: pictures only, 2: recording only, anything else: both. Also sets the matching tip. */
    public void setButtonFeatures(int state) {
        buttonFeatures = state;
        int text = state == ONLY_CAPTURE ? R.string.picture_photo_camera
                : state == ONLY_RECORDER ? R.string.picture_photo_recording : R.string.picture_photo_pictures;
        tip.setText(getContext().getString(text));
    }

    public void setButtonCaptureEnabled(boolean enabled) {
        captureEnabled = enabled;
    }

    /** Back to the record button: drops a recording in progress without reporting it. */
    public void resetCaptureLayout() {
        removeCallbacks(tick);
        recording = false;
        captureButton.setVisibility(VISIBLE);
        leftButton.setVisibility(VISIBLE);
        cancelButton.setVisibility(GONE);
        confirmButton.setVisibility(GONE);
    }

    /** Shows text on the tip line (without an animation). */
    public void setTextWithAnimation(String text) {
        tip.setText(text);
        tip.setVisibility(VISIBLE);
    }
}
