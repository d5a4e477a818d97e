/*
 * Animated sound-wave indicator: a row of vertical white bars centred on the view's midline that
 * grow and shrink at random speeds. When the view gets a non-zero size, the bar count and per-bar
 * length bounds are derived from the width, height and line attributes. While isAnimation is set,
 * each onDraw schedules run 16 ms later, which steps every bar and invalidates, forming a frame
 * loop. startPlay sets the flag on the view's thread, and stopPlay or detaching clears it.
 */
package com.talvalia.lib.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.talvalia.lib.core.ext.AutoExtKt;
import com.talvalia.lib.ui.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class VoiceAnimView extends View implements Runnable {
    private static final float MAX_LINE_SIZE_SCALE = 1.0f;//最大的取值范围(百分比)
    private static final float MIN_LINE_SIZE_SCALE = 0.25f;//最小的取值范围(百分比)

    private final float mLineGap;//两个长条之间的宽度
    private final float mLineWight;//长条的宽度
    private List<Sonic> mData;
    private Paint mPaint;
    private float mMaxLineSize;//最大的线长度
    private float mMinLineSize;//最小的线长度
    private boolean isAnimation;

    /**
     * @param attrs   自定义View属性
     *                <p>
     *                app:JLineWidth	长条的宽度（单位像素）
     *                app:JLineGap	两个长条之间的间隙（单位像素）
     */
    public VoiceAnimView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.VoiceAnimView);
        mLineWight = typedArray.getDimension(R.styleable.VoiceAnimView_JLineWidth, AutoExtKt.getMM(3));
        mLineGap = typedArray.getDimension(R.styleable.VoiceAnimView_JLineGap, AutoExtKt.getMM(3));
        typedArray.recycle();
        initPaint();
    }

    private void initPaint() {
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(0xFFFFFFFF);
        mPaint.setStrokeWidth(mLineWight);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Bars are built only for a non-zero size; the bounds are 25% and 100% of the height, so
        // 200 px gives 50 and 200.
        if (w * h != 0) {
            mMinLineSize = h * MIN_LINE_SIZE_SCALE;
            mMaxLineSize = h * MAX_LINE_SIZE_SCALE;
            initData();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData != null && mData.size() > 1) {
            for (int i = 1; i < mData.size(); i++) {
                // Index 0 is never drawn or stepped. With 51 bars on a 300 px view the spacing is
                // 300 / 50 = 6 by integer division, placing bars at x 6 through 300.
                int lineX = getWidth() / (mData.size() - 1) * i;
                // Each bar is centred vertically, extending half its length above and below the
                // midline.
                float lineStartY = getHeight() / 2 - mData.get(i).currentLength / 2;
                float lineStopY = getHeight() / 2 + mData.get(i).currentLength / 2;
                canvas.drawLine(lineX, lineStartY, lineX, lineStopY, mPaint);
            }
        }
        // Each frame posts run() 16ms later, which advances the data and invalidates; a run still
        // pending is replaced, so one loop runs. Clearing isAnimation ends the loop.
        if (isAnimation) {
            removeCallbacks(this);
            postDelayed(this, 16);
        }
    }

    /**
     * 准备下一帧数据
     */
    private void prepareNextFrameData() {
        Sonic line;
        for (int i = 1; i < mData.size(); i++) {
            line = mData.get(i);
            // A bar moves by its speed each frame, then clamps at its bounds and reverses. Only on
            // reaching the top does it take a new speed of 2 to 6, so reversing at the bottom
            // keeps the current speed.
            line.currentLength += line.zoomingin ? line.speed : -line.speed;// 伸展和收缩,在这里执行操作，改变伸展或收缩的速率，数值越大越明显
            Random random = new Random();

            if (line.currentLength > line.maxLineLength) {
                line.currentLength = line.maxLineLength;
                line.zoomingin = false;
                line.speed = random.nextInt(5) + 2;// 收缩的时候我们在一次赋值速度>随机产生
            }
            if (line.currentLength < line.minLineLength) {
                line.currentLength = line.minLineLength;
                line.zoomingin = true;
            }
        }
    }

    /**
     * 初始化界面上线条的条数
     */
    public void initData() {
        mData = new ArrayList<Sonic>();

        Sonic main;
        // Bar count comes from the width: 300 px with a 3 px width and a 3 px gap gives 300 / 6 +
        // 1 = 51.
        int lineSum = (int) (getMeasuredWidth() / (mLineGap + mLineWight) + 1);// 因为考虑到线条之间的间隙，所以在这里+1

        Random random = new Random();

        for (int i = 0; i < lineSum; i++) {
            main = new Sonic();
            /*
             * 所有的参数	都是经验参数，尽量让其看起来随机
             */
            main.speed = random.nextInt(5) + 2;// 在2到6之间随机产生速度
            main.currentLength = mMinLineSize;// 初始化线条的长度

            // Each bar's top is 80% to 99% of the maximum and its floor 70% to 149% of the
            // minimum. With height 200 the floor is at most about 74 and the top at least 160, so
            // the range is never empty.
            main.maxLineLength = ((random.nextInt(20) + 80) / 100f) * mMaxLineSize;// 得到一个浮动范围，保证曲线有明显的曲线感

            main.minLineLength = ((random.nextInt(80) + 70) / 100f) * mMinLineSize;
            main.zoomingin = random.nextBoolean();// 标记自增抑或是自减
            mData.add(main);
        }
        invalidate();
    }

    /**
     * 开始动画
     */
    public void startPlay() {
        post(() -> {
            // Setting the flag and invalidating inside a post puts both on the view's thread; the
            // redraw then starts the loop in onDraw.
            isAnimation = true;
            invalidate();
        });
    }

    /**
     * 停止动画
     */
    public void stopPlay() {
        // The loop stops at the next onDraw; a run already posted still steps once.
        isAnimation = false;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        isAnimation = false;
    }

    @Override
    public void run() {
        prepareNextFrameData();
        invalidate();
    }

    /**
     * 声波线条的基本数据条目
     */
    public static class Sonic {
        public float speed;//移动的速度
        public float currentLength;//当前线条的长度
        public float maxLineLength;//运动范围的上限
        public float minLineLength;//运动范围的下限
        public boolean zoomingin;//是否自增
    }
}
