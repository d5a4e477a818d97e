/*
 * Static holder for scale factors, a 750 by 1333 design size, a screen Rect and the sUid string;
 * only the two sizes get values here.
 */
package com.talvalia.lib.core.utils;

import android.graphics.Rect;

/**
 * 设备信息
 */
public class DeviceInfo {

    public static float sAutoScaleY;
    public static float sAutoScaleX;
    public static final int UI_WIDTH = 750;
    public static final int UI_HEIGHT = 1333;

    public static Rect sScreenRect;
    public static String sUid;
}
