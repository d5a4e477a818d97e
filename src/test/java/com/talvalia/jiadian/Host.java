package com.talvalia.jiadian;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;
import com.talvalia.jiadian.ui.SplashActivity;
import java.io.BufferedReader;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The host's part of a phone, for the start command: starts the app at its launcher under Robolectric, follows
 * the activities it starts and finishes, prints what the screen shows and reads typed lines:
 * show | tap ID-or-TEXT | type ID TEXT | back | shot FILE.png | quit. Tests use it to drive the app too.
 */
@RunWith(AppRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Host {
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    private final java.util.Set<ActivityController<? extends Activity>> stopped = new java.util.HashSet<>();
    private static Host last;

    /** Closes the screens a previous test left open and gives the phone its shared storage. */
    public Host() {
        if (last != null) while (!last.stack.isEmpty()) last.close(last.stack.pop());
        last = this;
        org.robolectric.shadows.ShadowEnvironment.addExternalDir("sdcard");
    }

    public static void main(String[] args) throws Exception {
        for (String s : new String[] {"standin.CheckServer", "standin.ConsoleServer", "standin.GatewayServer"}) {
            Class.forName(s).getMethod("main", String[].class).invoke(null, (Object) new String[0]);
        }
        System.exit(JUnitCore.runClasses(Host.class).wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        launch(new Intent(Intent.ACTION_MAIN).setClass(org.robolectric.RuntimeEnvironment.getApplication(), SplashActivity.class));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
        System.out.println(screen());
        for (String line; top() != null && (line = in.readLine()) != null; ) {
            String[] w = line.trim().split(" ", 3);
            switch (w[0]) {
                case "tap": tap(w.length > 2 ? w[1] + " " + w[2] : w[1]); break;
                case "type": type(w[1], w.length > 2 ? w[2] : ""); break;
                case "back": top().onBackPressed(); break;
                case "shot": shot(w[1]); break;
                case "quit": return;
                default: break;
            }
            settle();
            System.out.println(top() == null ? "(the app has ended)" : screen());
        }
    }

    public Activity launch(Intent intent) {
        push(intent);
        settle();
        return top();
    }

    /** Starts the activity over the top one, which pauses first and stops once the new one shows, as on a phone. */
    private void push(Intent intent) {
        ActivityController<? extends Activity> below = stack.peek();
        if (below != null && !stopped.contains(below)) below.pause();
        stack.push(Robolectric.buildActivity(classOf(intent), intent).setup());
        if (below != null && stopped.add(below)) below.stop();
    }

    private Activity close(ActivityController<? extends Activity> c) {
        return (stopped.remove(c) ? c : c.pause().stop()).destroy().get();
    }

    private static Class<? extends Activity> classOf(Intent intent) {
        try {
            return Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the main looper until the app is idle, starting the activities it asks for and closing finished ones. */
    public void settle() {
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            boolean changed = false;
            for (ActivityController<? extends Activity> c : new ArrayList<>(stack)) {
                Intent next = shadowOf(c.get()).getNextStartedActivity();
                if (next != null && next.getComponent() != null) {
                    push(next);
                    changed = true;
                }
            }
            while (!stack.isEmpty() && stack.peek().get().isFinishing()) {
                Activity done = close(stack.pop());
                if (!stack.isEmpty() && stopped.remove(stack.peek())) {
                    handBack(done, stack.peek().restart().start().get());
                    stack.peek().resume();
                }
                changed = true;
            }
            if (!changed) {
                try {
                    Thread.sleep(20); // let background requests come back
                } catch (InterruptedException e) {
                    return;
                }
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
                if (!shadowOf(Looper.getMainLooper()).isIdle()) i--;
                else if (i > 25) return;
            }
        }
    }

    /** Hands a finished activity's result to the one that started it for a result, before that one resumes. */
    private static void handBack(Activity done, Activity caller) {
        try {
            shadowOf(caller).receiveResult(done.getIntent(), shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
        } catch (RuntimeException notForResult) {
            // started with startActivity: nothing to hand back
        }
    }

    /** Settles until the condition holds, at most ten seconds (replies come slowly on a busy machine). */
    public void await(java.util.function.BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) settle();
    }

    /** Settles, letting the clock run on 100 ms a round, until the condition holds; fails with the screen if it never does. */
    public void await(String what, java.util.function.BooleanSupplier condition) {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            settle();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        if (!condition.getAsBoolean()) throw new AssertionError(what + "\n" + screen());
    }

    /** True when a view with this id or text is shown. */
    public boolean shown(String key) {
        try {
            find(key);
            return true;
        } catch (AssertionError e) {
            return false;
        }
    }

    public Activity top() {
        return stack.isEmpty() ? null : stack.peek().get();
    }

    public View find(String key) {
        for (View root : roots()) {
            View v = find(root, key);
            if (v != null) return v;
        }
        throw new AssertionError("no view " + key + " on " + screen());
    }

    private List<View> roots() {
        List<View> roots = new ArrayList<>();
        Dialog d = ShadowDialog.getLatestDialog();
        if (d != null && d.isShowing()) roots.add(d.getWindow().getDecorView());
        roots.add(top().getWindow().getDecorView());
        return roots;
    }

    private static View find(View v, String key) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (key.equals(idName(v)) || v instanceof TextView && key.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), key);
                if (found != null) return found;
            }
        }
        return null;
    }

    public void tap(String key) {
        View v = find(key);
        while (!v.isClickable() && v.getParent() instanceof View && !(v.getParent() instanceof AdapterView)) v = (View) v.getParent();
        SecurityManager before = System.getSecurityManager();
        System.setSecurityManager(EXIT_TRAP);
        try {
            if (v.isClickable() || !(v.getParent() instanceof AdapterView)) v.performClick();
            else ((AdapterView<?>) v.getParent()).performItemClick(v, ((AdapterView<?>) v.getParent()).getPositionForView(v), 0);
        } catch (ExitTrap e) {
            restart();
        } finally {
            System.setSecurityManager(before);
        }
        settle();
    }

    /** The app ended its process to start again (a phone starts the activity it asked for in a new process). */
    private void restart() {
        while (!stack.isEmpty()) close(stack.pop());
        Intent next = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (next != null) launch(next);
    }

    private static class ExitTrap extends SecurityException {
    }

    private static final SecurityManager EXIT_TRAP = new SecurityManager() {
        @Override
        public void checkPermission(java.security.Permission perm) {
        }

        @Override
        public void checkExit(int status) {
            throw new ExitTrap();
        }
    };

    /** The text of the view with this id or text. */
    public String text(String key) {
        return ((TextView) find(key)).getText().toString();
    }

    /** The latest toast's text (utilcode's toast shows its text in a custom view). */
    public static String toast() {
        android.widget.Toast toast = org.robolectric.shadows.ShadowToast.getLatestToast();
        return toast.getView() == null ? org.robolectric.shadows.ShadowToast.getTextOfLatestToast() : firstText(toast.getView());
    }

    private static String firstText(View v) {
        if (v instanceof TextView) return ((TextView) v).getText().toString();
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            String t = firstText(((ViewGroup) v).getChildAt(i));
            if (t != null) return t;
        }
        return null;
    }

    public void type(String key, String text) {
        ((EditText) find(key)).setText(text);
        settle();
    }

    public String screen() {
        StringBuilder sb = new StringBuilder("== " + top().getClass().getSimpleName() + "\n");
        for (View root : roots()) dump(root, sb);
        return sb.toString();
    }

    private static void dump(View v, StringBuilder sb) {
        if (v.getVisibility() != View.VISIBLE) return;
        String id = idName(v);
        CharSequence text = v instanceof TextView ? ((TextView) v).getText() : null;
        if (id != null || text != null && text.length() > 0) {
            sb.append(id == null ? "" : "#" + id + " ").append(text == null ? "" : "\"" + text + "\"").append('\n');
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), sb);
        }
    }

    private static String idName(View v) {
        if (v.getId() == View.NO_ID || (v.getId() >>> 24) != 0x7f) return null;
        try {
            return v.getResources().getResourceEntryName(v.getId());
        } catch (RuntimeException e) {
            return null;
        }
    }

    private void shot(String file) throws Exception {
        View root = top().getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new android.graphics.Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
