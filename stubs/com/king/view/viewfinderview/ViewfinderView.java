// Stand-in for com.king.view.viewfinderview.ViewfinderView (not served here): zxing-lite's scan layout
// holds one and its activity looks it up; the frame and laser it draws over the preview are not rebuilt,
// so it is a plain transparent View.
package com.king.view.viewfinderview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class ViewfinderView extends View {

    public ViewfinderView(Context context) {
        super(context);
    }

    public ViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
