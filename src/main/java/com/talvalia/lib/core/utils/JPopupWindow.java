/*
 * Makes a PopupWindow act as a LifecycleOwner, so content shown in it can observe a lifecycle tied
 * to the window. showAtLocation and the four-argument showAsDropDown move the registry to RESUMED,
 * and dismiss moves it to DESTROYED, at which point lifecycle-aware observers such as LiveData's
 * are removed.
 */
package com.talvalia.lib.core.utils;

import android.view.View;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

/**
 * PopupWindow兼容弹窗子View活动
 */
public class JPopupWindow extends PopupWindow implements LifecycleOwner {
    /**
     * A new LifecycleRegistry starts at INITIALIZED, so with any constructor the window reports
     * that state until it is first shown.
     */
    private final LifecycleRegistry mLifecycleRegistry = new LifecycleRegistry(this);

    public JPopupWindow(int width, int height) {
        super(width, height);
    }

    public JPopupWindow(View contentView) {
        super(contentView);
    }

    public JPopupWindow(View contentView, int width, int height) {
        super(contentView, width, height);
    }

    public JPopupWindow(View contentView, int width, int height, boolean focusable) {
        super(contentView, width, height, focusable);
        getLifecycle().setCurrentState(Lifecycle.State.INITIALIZED);//先改为初始状态
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        getLifecycle().setCurrentState(Lifecycle.State.CREATED);
        getLifecycle().setCurrentState(Lifecycle.State.STARTED);
        getLifecycle().setCurrentState(Lifecycle.State.RESUMED);//窗口显示时依次推进到恢复状态
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff, int gravity) {
        super.showAsDropDown(anchor, xoff, yoff, gravity);
        // Jumping straight to RESUMED still makes the registry deliver ON_CREATE, ON_START and
        // ON_RESUME in order, the same events showAtLocation sends step by step.
        getLifecycle().setCurrentState(Lifecycle.State.RESUMED);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Set after super.dismiss(), so observers get ON_DESTROY once the window is gone. A window
        // never shown is still INITIALIZED, which has no way down to DESTROYED.
        if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.CREATED)) {
            getLifecycle().setCurrentState(Lifecycle.State.DESTROYED);//在PopupWindow销毁时调用destroy
        }
    }

    @NonNull
    @Override
    public LifecycleRegistry getLifecycle() {
        return mLifecycleRegistry;
    }
}
