/*
 * Touch listener that calls onDown once a finger has stayed down for 2000 ms, then repeats it
 * every 50 ms until the finger lifts, the touch is cancelled, or one move jumps too far; onUp runs
 * on release only if onDown ran.
 */
package com.talvalia.lib.core.utils;

import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

//  长按事件
public abstract class LongTouchEvent implements View.OnTouchListener {

	private Handler mHandler = new Handler(Looper.getMainLooper());
	private Runnable mRunnable;
	private boolean isPress;
	private float mDownX;
	private float mDownY;
	private static final int MAX_OFFSET = 100;

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				mDownX = event.getX();
				mDownY = event.getY();
				// The runnable reposts itself, so only removeCallbacks stops the repeat.
				mRunnable = () -> {
					isPress = true;
					onDown();
					mHandler.postDelayed(mRunnable, 50);
				};
				mHandler.postDelayed(mRunnable, 2000);
				break;
			case MotionEvent.ACTION_MOVE:
				float offsetX = event.getX() - mDownX;
				float offsetY = event.getY() - mDownY;
				if (Math.abs(offsetX) > MAX_OFFSET || Math.abs(offsetY) > MAX_OFFSET) {
					mHandler.removeCallbacks(mRunnable);
				}
				// The reference point moves with each event, so the 100-pixel limit applies per
				// step, not to total drift.
				mDownX = event.getX();
				mDownY = event.getY();
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				if (isPress) {
					onUp();
					isPress = false;
				}
				mHandler.removeCallbacks(mRunnable);
			default:
				break;
		}
		return false;
	}

	public abstract void onDown();

	public abstract void onUp();
}
