// Stand-in for com.lxj.xpopup.core.BasePopupView (not served here): a popup shown in a plain
// android.app.Dialog. The view itself is the dialog's content and holds the content a subclass builds;
// getMaxHeight() (0 = no limit) caps its height.
package com.lxj.xpopup.core;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

public abstract class BasePopupView extends FrameLayout {

    public PopupInfo popupInfo = new PopupInfo();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private Dialog dialog;

    public BasePopupView(Context context) {
        super(context);
    }

    // The popup's content, built when it is first shown.
    protected abstract View onCreateContent();

    // Places the dialog's window; by default it is centered and wraps the content.
    protected void onWindow(Window window) {
    }

    protected int getMaxHeight() {
        return 0;
    }

    public BasePopupView show() {
        if (dialog == null) {
            addView(onCreateContent());
            dialog = new Dialog(getContext());
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(this);
            dialog.setCanceledOnTouchOutside(popupInfo.isDismissOnTouchOutside);
            dialog.setOnKeyListener((d, keyCode, event) ->
                    keyCode == KeyEvent.KEYCODE_BACK && !popupInfo.isDismissOnBackPressed);
            Window window = dialog.getWindow();
            if (!popupInfo.isMoveUpToKeyboard) {
                window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
            }
            onWindow(window);
        }
        dialog.show();
        return this;
    }

    public void dismiss() {
        handler.removeCallbacksAndMessages(null);
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public void delayDismiss(long delay) {
        handler.postDelayed(this::dismiss, delay);
    }

    public void smartDismiss() {
        dismiss();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int max = getMaxHeight();
        if (max > 0 && (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED
                || MeasureSpec.getSize(heightMeasureSpec) > max)) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(max, MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
