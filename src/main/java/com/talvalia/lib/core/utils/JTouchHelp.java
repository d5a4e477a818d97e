/*
 * Builds synthetic MotionEvents and feeds them to a View or an Activity to imitate taps, double
 * taps, straight drags, two-finger pinches and drags along a Path. Taps and the down/move/up
 * helpers create and dispatch events at once. Timed gestures post a message to a Handler subclass
 * on the main looper, which sends one event per step and re-posts itself until the gesture ends.
 * Step state (count, current point) rides in the bean each message carries. Every DOWN made here
 * writes the static sDownTime, which later MOVE, UP and two-finger events read as their downTime,
 * whichever gesture they belong to.
 */
package com.talvalia.lib.core.utils;

import android.app.Activity;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.view.InputDevice;
import android.view.MotionEvent;
import android.view.View;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 触屏帮助类
 */
public class JTouchHelp
{
    /**
     * Main-looper handler that posts the delayed second tap of doubleClick(Activity).
     */
    private static final Handler sHandler = new Handler(Looper.getMainLooper());
    /**
     * Default drag length in ms; at the 16 ms step of CoordBean it gives 2000 / 16 = 125 steps.
     */
    private static long DEFAULT_DURATION = 2000L;
    /**
     * Time of the last DOWN made here, the downTime of the gesture's later events.
     */
    private static long sDownTime;

    /**
     * 点击
     */
    public static void click(View view, float x, float y)
    {
        // DOWN and UP go out back to back in the same call; the DOWN stores sDownTime, which the
        // UP reuses, and event() recycles each one after dispatch.
        event(view, createDown(x, y));
        event(view, createUp(x, y));
    }

    /**
     * 点击
     */
    public static void click(Activity activity, float x, float y)
    {
        event(activity, createDown(x, y));
        event(activity, createUp(x, y));
    }
    
    /**
     * 滑动
     */
    public static void scroll(View view, int startX, int startY, int endX, int endY)
    {
        // Int coordinates widen to float, and the drag runs over DEFAULT_DURATION.
        scroll(view, startX, startY, endX, endY, DEFAULT_DURATION);
    }
    
    /**
     * 滑动
     */
    public static void scroll(Activity activity, int startX, int startY, int endX, int endY)
    {
        scroll(activity, startX, startY, endX, endY, DEFAULT_DURATION);
    }

    /**
     * 滑动
     */
    public static void scroll(View view, float startX, float startY, float endX, float endY, long duration)
    {
        // The EventHandler queues its own first message in its constructor, so no reference is
        // kept here; the gesture starts on a later main-looper turn, even when called on the main
        // thread.
        new EventHandler(view, new CoordBean(startX, startY, endX, endY, duration));
    }
    
    /**
     * 滑动
     */
    public static void scroll(Activity activity, float startX, float startY, float endX, float endY, long duration)
    {
        new EventHandler(activity, new CoordBean(startX, startY, endX, endY, duration));
    }

    /**
     * 根据Path运动
     */
    public static void scroll(Activity activity, Path path, long totalTime, int interval)
    {
        // The first step runs later on the main looper; PathHandler then re-posts itself every
        // interval ms until it sends UP or the Activity is gone.
        Message message = Message.obtain(new PathHandler(activity), 1, new PathBean(path, totalTime, interval));
        message.sendToTarget();

    }

    /**
     * 创建事件
     */
    public static MotionEvent createEvent(int action, float x, float y)
    {
        // A DOWN starts a gesture; its MOVE and UP carry the DOWN's time as downTime.
        if (action == MotionEvent.ACTION_DOWN) sDownTime = SystemClock.uptimeMillis();
        long downTime = sDownTime;
        long eventTime = SystemClock.uptimeMillis();
        // Single-pointer event with meta state 0; the caller is responsible for recycling it, as
        // event() and the down/move/up helpers do.
        return MotionEvent.obtain(downTime, eventTime, action, x, y, 0);
    }

    /**
     * 创建多点触控事件
     */
    public static MotionEvent createPointer(int action, float firstX, float firstY, float x, float y)
    {
        // Two pointers, ids 0 and 1, the first at (firstX, firstY) and the second at (x, y); index
        // 1 is packed into the action, so it reads as the second finger's event.
        int pointerCount = 2;
        int pointerIndex = 1;
        int position = 0;
        // Jagged array indexed [pointer][0], each row holding one PointerCoords at pressure 1; the
        // second row's length is pointerIndex, which is 1.
        MotionEvent.PointerCoords[][] pointerCoord = new MotionEvent.PointerCoords[pointerCount][];
        pointerCoord[position] = new MotionEvent.PointerCoords[1];
        pointerCoord[position][position] = new MotionEvent.PointerCoords();
        pointerCoord[position][position].x = firstX;
        pointerCoord[position][position].y = firstY;
        pointerCoord[position][position].pressure = 1;
        pointerCoord[pointerIndex] = new MotionEvent.PointerCoords[pointerIndex];
        pointerCoord[pointerIndex][position] = new MotionEvent.PointerCoords();
        pointerCoord[pointerIndex][position].x = x;
        pointerCoord[pointerIndex][position].y = y;
        pointerCoord[pointerIndex][position].pressure = 1;
        MotionEvent.PointerCoords[] pointerCoords = new MotionEvent.PointerCoords[pointerCount];
        MotionEvent.PointerProperties[] pointerProperties = new MotionEvent.PointerProperties[pointerCount];
        // Pointer ids equal their indices (0 and 1), both are marked as fingers, and the flat
        // coords array takes the single entry of row i.
        for (int i = position; i < pointerCount; i++)
        {
            MotionEvent.PointerProperties pointerProperty = new MotionEvent.PointerProperties();
            pointerProperty.id = i;
            pointerProperty.toolType = MotionEvent.TOOL_TYPE_FINGER;
            pointerProperties[i] = pointerProperty;
            pointerCoords[i] = pointerCoord[i][position];
        }
        long downTime = sDownTime;
        long eventTime = SystemClock.uptimeMillis();
        // Arguments after the coords: meta state 0, button state 0, x and y precision 1, device id
        // 0, edge flags 0, touchscreen source, flags 0. downTime is the shared sDownTime, so a
        // DOWN must have been created first for this event to belong to that gesture.
        MotionEvent event = MotionEvent.obtain(
                downTime,
                eventTime,
                getPointerAction(action, pointerIndex),
                pointerCount,
                pointerProperties,
                pointerCoords,
                0,
                0,
                1,
                1,
                0,
                0,
                InputDevice.SOURCE_TOUCHSCREEN,
                0
        );
        int pointerCount1 = event.getPointerCount();
        event.getActionIndex();
        event.getAction();

        for (position = 0; position < pointerCount1; position++)
        {
            event.getX(position);
            event.getY(position);
        }

        return event;
    }

    /**
     * 将指针下标编入动作值
     */
    private static int getPointerAction(int action, int index)
    {
        // ACTION_POINTER_INDEX_SHIFT is 8, so index 1 adds 0x100: ACTION_POINTER_DOWN (5) becomes
        // 0x105 and ACTION_MOVE (2) becomes 0x102.
        return action + (index << MotionEvent.ACTION_POINTER_INDEX_SHIFT);
    }

    /**
     * 创建按下事件
     */
    public static MotionEvent createDown(float x, float y)
    {
        return createEvent(MotionEvent.ACTION_DOWN, x, y);
    }

    /**
     * 创建移动事件
     */
    public static MotionEvent createMove(float x, float y)
    {
        return createEvent(MotionEvent.ACTION_MOVE, x, y);
    }

    /**
     * 创建抬起事件
     */
    public static MotionEvent createUp(float x, float y)
    {
        return createEvent(MotionEvent.ACTION_UP, x, y);
    }

    /**
     * 创建取消事件
     */
    public static MotionEvent createCancel(float x, float y)
    {
        return createEvent(MotionEvent.ACTION_CANCEL, x, y);
    }

    /**
     * 创建边缘事件
     */
    public static MotionEvent createOutside(float x, float y)
    {
        return createEvent(MotionEvent.ACTION_OUTSIDE, x, y);
    }

    /**
     * 执行事件
     */
    public static void event(View view, MotionEvent event)
    {
        // dispatchTouchEvent runs the normal path (touch listeners, interception, children); the
        // event is recycled right after, so the caller must not use it again.
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    /**
     * 执行事件
     */
    public static void event(Activity activity, MotionEvent event)
    {
        activity.dispatchTouchEvent(event);
        event.recycle();
    }

    /**
     * 按下
     */
    public static void down(View view, float x, float y)
    {
        MotionEvent event = createDown(x, y);
        // onTouchEvent is called directly, skipping the view's OnTouchListener and any dispatch to
        // child views, and the event is recycled afterwards.
        view.onTouchEvent(event);
        event.recycle();
    }

    /**
     * 移动
     */
    public static void move(View view, float x, float y)
    {
        MotionEvent event = createMove(x, y);
        view.onTouchEvent(event);
        event.recycle();
    }

    /**
     * 抬起
     */
    public static void up(View view, float x, float y)
    {
        MotionEvent event = createUp(x, y);
        view.onTouchEvent(event);
        event.recycle();
    }

    /**
     * 取消
     */
    public static void cancel(View view, float x, float y)
    {
        MotionEvent event = createCancel(x, y);
        view.onTouchEvent(event);
        event.recycle();
    }

    /**
     * 边缘
     */
    public static void outside(View view, float x, float y)
    {
        MotionEvent event = createOutside(x, y);
        view.onTouchEvent(event);
        event.recycle();
    }
    
    /**
     * 双击
     */
    public static void doubleClick(View view, float x, float y)
    {
        click(view, x, y);
        // The second DOWN/UP pair follows 150 ms later on the view's message queue, with its own
        // new sDownTime.
        view.postDelayed(() -> click(view, x, y), 150L);
    }
    
    /**
     * 双击
     */
    public static void doubleClick(Activity activity, float x, float y)
    {
        click(activity, x, y);
        // Same timing as the View overload, posted through sHandler because an Activity has no
        // postDelayed.
        sHandler.postDelayed(() -> click(activity, x, y), 150L);
    }
    
    /**
     * 多点缩放
     */
    public static void scale(View view, long totalTime, float startRatio, float endRatio)
    {
        // Points are in the view's own coordinates. Pointer 0 moves along the diagonal from
        // startRatio to endRatio, and pointer 1 mirrors it through the centre. With width 1000,
        // height 500 and ratios 0.4 to 0.1, they move from (400,200) and (600,300) to (100,50) and
        // (900,450), spreading apart. Before layout both sizes are 0, and every point is (0,0).
        int width = view.getWidth();
        int height = view.getHeight();
        List<CoordBean> desList = new ArrayList<>();
        desList.add(new CoordBean(
                width * startRatio,
                height * startRatio,
                width * endRatio,
                height * endRatio, totalTime));
        desList.add(new CoordBean(
                width - (width * startRatio),
                height - (height * startRatio),
                width - (width * endRatio),
                height - (height * endRatio), totalTime));
        // Both beans share totalTime, so they reach their step counts together, which
        // handleMessage relies on by reading only the first bean's count.
        new EventHandler(view, desList);
    }
    
    private static class EventHandler extends Handler
    {
        /**
         * Only one of these is set, by whichever constructor ran; handleMessage tests both.
         */
        private WeakReference<View> mView;
        private WeakReference<Activity> mActivity;
        
        EventHandler(View view, CoordBean coordBean)
        {
            super(Looper.getMainLooper());
            List<CoordBean> desList = new ArrayList<>();
            desList.add(coordBean);
            mView = new WeakReference<>(view);
            // The message carries the bean list as its step state; count 0 makes the first handled
            // message a DOWN.
            Message message = new Message();
            message.obj = desList;
            sendMessage(message);
        }
        
        EventHandler(Activity activity, CoordBean coordBean)
        {
            super(Looper.getMainLooper());
            List<CoordBean> desList = new ArrayList<>();
            desList.add(coordBean);
            mActivity = new WeakReference<>(activity);
            Message message = new Message();
            message.obj = desList;
            sendMessage(message);
        }
        
        EventHandler(View view, List<CoordBean> desList)
        {
            super(Looper.getMainLooper());
            mView = new WeakReference<>(view);
            Message message = new Message();
            message.obj = desList;
            sendMessage(message);
        }
        
        /**
         * A single bean goes out as one-pointer events. With a second bean, the first pointer alone
         * goes down first and up last; in between, every event carries both beans' points.
         */
        private void dispatch(View view, int action, List<CoordBean> desList)
        {
            if (desList.size() == 1 || action == MotionEvent.ACTION_DOWN)
            {
                view.dispatchTouchEvent(createEvent(action, desList.get(0).x, desList.get(0).y));
            }
            if (desList.size() > 1)
            {
                // Each further bean gets its own two-pointer event pairing bean 0 with it;
                // createPointer always builds exactly two pointers, the second with id 1.
                for (int i = 1; i < desList.size(); i++)
                {
                    CoordBean coordBean = desList.get(i);
                    switch (action)
                    {
                        case MotionEvent.ACTION_DOWN:
                            view.dispatchTouchEvent(JTouchHelp.createPointer(MotionEvent.ACTION_POINTER_DOWN,
                                    desList.get(0).x, desList.get(0).y, coordBean.x, coordBean.y));
                            break;
                        case MotionEvent.ACTION_MOVE:
                            view.dispatchTouchEvent(JTouchHelp.createPointer(MotionEvent.ACTION_MOVE,
                                    desList.get(0).x, desList.get(0).y, coordBean.x, coordBean.y));
                            break;
                        case MotionEvent.ACTION_UP:
                            view.dispatchTouchEvent(JTouchHelp.createPointer(MotionEvent.ACTION_POINTER_UP,
                                    desList.get(0).x, desList.get(0).y, coordBean.x, coordBean.y));
                            break;
                    }
                }
                // After POINTER_UP lifts the second finger, a plain UP at bean 0's point ends the
                // gesture.
                if (action == MotionEvent.ACTION_UP)
                {
                    view.dispatchTouchEvent(createEvent(action, desList.get(0).x, desList.get(0).y));
                }
            }
        }
        
        /**
         * Same sequence as the View overload, sent through Activity.dispatchTouchEvent.
         */
        private void dispatch(Activity activity, int action, List<CoordBean> desList)
        {
            if (desList.size() == 1 || action == MotionEvent.ACTION_DOWN)
            {
                activity.dispatchTouchEvent(createEvent(action, desList.get(0).x, desList.get(0).y));
            }
            if (desList.size() > 1)
            {
                for (int i = 1; i < desList.size(); i++)
                {
                    CoordBean coordBean = desList.get(i);
                    switch (action)
                    {
                        case MotionEvent.ACTION_DOWN:
                            activity.dispatchTouchEvent(JTouchHelp.createPointer(MotionEvent.ACTION_POINTER_DOWN,
                                    desList.get(0).x, desList.get(0).y, coordBean.x, coordBean.y));
                            break;
                        case MotionEvent.ACTION_MOVE:
                            activity.dispatchTouchEvent(JTouchHelp.createPointer(MotionEvent.ACTION_MOVE,
                                    desList.get(0).x, desList.get(0).y, coordBean.x, coordBean.y));
                            break;
                        case MotionEvent.ACTION_UP:
                            activity.dispatchTouchEvent(JTouchHelp.createPointer(MotionEvent.ACTION_POINTER_UP,
                                    desList.get(0).x, desList.get(0).y, coordBean.x, coordBean.y));
                            break;
                    }
                }
                if (action == MotionEvent.ACTION_UP)
                {
                    activity.dispatchTouchEvent(createEvent(action, desList.get(0).x, desList.get(0).y));
                }
            }
        }
        
        @Override
        public void handleMessage(Message msg)
        {
            List<CoordBean> desList = (List<CoordBean>) msg.obj;
            // The first bean's count picks the phase for all beans: 0 is DOWN, totalCount or more
            // is UP, and anything between is MOVE. With 2000 ms, totalCount 125 gives one DOWN,
            // 124 MOVEs and an UP, spread over about 2 s at 16 ms per step.
            long count = desList.get(0).count;
            long totalCount = desList.get(0).totalCount;
            int action = MotionEvent.ACTION_DOWN;
            if (count != 0)
            {
                if (count >= totalCount)
                {
                    action = MotionEvent.ACTION_UP;
                }
                else
                {
                    action = MotionEvent.ACTION_MOVE;
                }
            }
            // A detached or collected view gets no event for this step, but the schedule keeps
            // running until the UP step.
            if (mView != null && mView.get() != null && mView.get().isAttachedToWindow())
            {
                dispatch(mView.get(), action, desList);
            }
            if (mActivity != null && mActivity.get() != null && !mActivity.get().isFinishing())
            {
                dispatch(mActivity.get(), action, desList);
            }
            // Returning without a new message ends the gesture; this handler has nothing left
            // queued.
            if (action == MotionEvent.ACTION_UP)
            {
                return;
            }
            for (CoordBean coordBean : desList)
            {
                // The position uses the count after the increment: the first MOVE is one step from
                // the DOWN point, and UP lands at start + ratio * totalCount, the end point.
                coordBean.count = coordBean.count + 1;
                float eachX = coordBean.ratioX * coordBean.count;
                coordBean.x = coordBean.startX + eachX;
                float eachY = coordBean.ratioY * coordBean.count;
                coordBean.y = coordBean.startY + eachY;
            }
            Message msgNext = new Message();
            msgNext.obj = desList;
            // 16 ms is about one frame at 60 Hz; a new Message is used because the looper recycles
            // msg after handleMessage returns.
            sendMessageDelayed(msgNext, 16L);
        }
    }

    static class PathHandler extends Handler
    {
        PathMeasure mPathMeasure;
        WeakReference<Activity> mActivity;
        private float[] mPos = new float[2];

        PathHandler(Activity activity)
        {
            super(Looper.getMainLooper());
            mPathMeasure = new PathMeasure();
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg)
        {
            // A collected or finishing Activity stops the walk at once, with no UP sent.
            Activity activity = mActivity.get();
            if (activity == null || activity.isFinishing())
            {
                return;
            }
            long time = SystemClock.uptimeMillis();
            PathBean pathBean = (PathBean) msg.obj;
            long count = pathBean.count;
            // The measure is rebuilt from the Path on every step, so it follows the Path object as
            // it is at that moment.
            mPathMeasure.setPath(pathBean.path, false);
            // Distance along the path is length / totalCount * count: a 600 px path with
            // totalCount 62 moves about 9.7 px per step and reaches 600 at count 62.
            mPathMeasure.getPosTan(mPathMeasure.getLength() / pathBean.totalCount * pathBean.count, mPos, null);
            if (count == 0)
            {
                // This DOWN uses its own time as downTime and stores it in sDownTime, which the
                // MOVE and UP events below reuse.
                sDownTime = time;
                activity.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, mPos[0], mPos[1], 0));
            }
            else if (count >= pathBean.totalCount)
            {
                activity.dispatchTouchEvent(MotionEvent.obtain(sDownTime, time, MotionEvent.ACTION_UP, mPos[0], mPos[1], 0));
                return;
            }
            else
            {
                activity.dispatchTouchEvent(MotionEvent.obtain(sDownTime, time, MotionEvent.ACTION_MOVE, mPos[0], mPos[1], 0));
            }
            pathBean.count = pathBean.count + 1;
            Message msgNext = new Message();
            msgNext.obj = pathBean;
            // interval ms apart, so 2000 ms at interval 32 gives 62 steps and ends after about 2 s.
            sendMessageDelayed(msgNext, pathBean.interval);
        }
    }

    static class ActivityHandler extends Handler
    {
        WeakReference<Activity> mActivity;

        ActivityHandler(Activity activity)
        {
            super(Looper.getMainLooper());
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg)
        {
            Activity activity = mActivity.get();
            if (activity == null || activity.isFinishing())
            {
                return;
            }
            // msg.obj is one CoordBean; this handler sends only MOVEs and a final UP, never a
            // DOWN, so the gesture uses whatever sDownTime the last DOWN left.
            CoordBean coordBean = (CoordBean) msg.obj;
            long count = coordBean.count;
            if (count >= coordBean.totalCount)
            {
                // The UP is placed at the exact end point rather than at start + ratio * count.
                activity.dispatchTouchEvent(JTouchHelp.createUp(coordBean.endX, coordBean.endY));
                return;
            }
            else
            {
                // Uses the count before the increment: with no DOWN, the first MOVE is at the start.
                float eachX = coordBean.ratioX * count;
                float eachY = coordBean.ratioY * count;
                activity.dispatchTouchEvent(JTouchHelp.createMove(coordBean.startX + eachX, coordBean.startY + eachY));
            }
            coordBean.count = coordBean.count + 1;
            Message msgNext = new Message();
            msgNext.obj = coordBean;
            sendMessageDelayed(msgNext, 16L);
        }
    }

    /**
     * 坐标点
     */
    static class CoordBean
    {
        float startX;
        float startY;
        float endX;
        float endY;
        /**
         * Movement per 16 ms step, (end - start) / totalCount.
         */
        float ratioX;
        float ratioY;
        /**
         * Current point of an EventHandler gesture, advanced after each step.
         */
        float x;
        float y;
        /**
         * Number of 16 ms steps; count runs from 0 up to it.
         */
        long totalCount;
        long count = 0L;

        CoordBean(float sX, float sY, float eX, float eY, long totalTime)
        {
            startX = sX;
            startY = sY;
            endX = eX;
            endY = eY;
            // Integer division: 2000 ms gives 125 steps, so 100 to 600 gives ratioX 4, while 1000
            // ms gives 62 steps, lasting 992 ms. Under 16 ms totalCount is 0 and the ratios become
            // float divisions by zero, infinite, or NaN when start and end match.
            totalCount = totalTime / 16;
            ratioX = (endX - startX) / totalCount;
            ratioY = (endY - startY) / totalCount;
            x = startX;
            y = startY;
        }
    }

    /**
     * 路径运动数据
     */
    static class PathBean
    {
        /**
         * Path to follow, step count totalTime / interval, current step, and delay in ms between
         * steps.
         */
        Path path;
        long totalCount;
        long count = 0;
        int interval;

        PathBean(Path path, long totalTime, int interval)
        {
            this.path = path;
            this.interval = interval;
            // Integer division; an interval of 0 throws ArithmeticException here, and a totalTime
            // below interval gives 0 steps.
            totalCount = totalTime / interval;
        }
    }
}
