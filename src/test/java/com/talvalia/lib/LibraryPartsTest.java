/*
 * Robolectric tests that drive in-house library widgets, windows and helpers the way a caller
 * would, then check what comes out: files, callbacks, scroll offsets, measured sizes or lifecycle
 * events. Each test gets its own Host, which launches activities and is used to look up, tap and
 * wait for views. Tests that depend on time move the paused main looper forward with idle, so
 * delayed work and animations finish without real waiting. Tests that talk to a network start a
 * JDK HttpServer on a free local port and stop it in a finally block. Native graphics mode lets
 * bitmaps, text layout and measuring produce real values.
 */
package com.talvalia.lib;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.text.InputFilter;
import android.text.Layout;
import android.text.SpannableString;
import android.text.Spanned;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.TextView;
import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.sun.net.httpserver.HttpServer;
import com.talvalia.jiadian.databinding.FragmentMainAlertListBinding;
import com.talvalia.jiadian.entity.AlertItemEntity;
import com.talvalia.jiadian.entity.BaseData;
import com.talvalia.jiadian.ui.adapter.MainAlertAdapter;
import com.talvalia.jiadian.AppRunner;
import com.talvalia.jiadian.Host;
import com.talvalia.lib.base.BaseListActivity;
import com.talvalia.lib.base.BaseListFragment;
import com.talvalia.lib.base.header.HeaderConfigurator;
import com.talvalia.lib.core.ext.ViewExtKt;
import com.talvalia.lib.core.file.JFileManager;
import com.talvalia.lib.core.net.JBaseData;
import com.talvalia.lib.core.net.JNetView;
import com.talvalia.lib.core.utils.JTouchHelp;
import com.talvalia.lib.core.utils.NetworkUtils;
import com.talvalia.lib.core.utils.JPopupWindow;
import com.talvalia.lib.core.utils.RectUtils;
import com.talvalia.lib.net.NetCacheStrategy;
import com.talvalia.lib.net.download.DownloadKtxKt;
import com.talvalia.lib.net.ext.NetExtKt;
import com.talvalia.lib.ui.R;
import com.talvalia.lib.ui.adapter.JPAdapter;
import com.talvalia.lib.ui.adapter.JPFragmentAdapter;
import com.talvalia.lib.ui.adapter.JViewHolder;
import com.talvalia.lib.ui.common.PhotoUtils;
import com.talvalia.lib.ui.common.RecordingActivity;
import com.talvalia.lib.ui.filter.AmountInputFilter;
import com.talvalia.lib.ui.widget.AddPhotoView;
import com.talvalia.lib.ui.widget.JButton;
import com.talvalia.lib.ui.widget.JImageView;
import com.talvalia.lib.ui.widget.JScrollView;
import com.talvalia.lib.ui.widget.JTextView;
import com.talvalia.lib.ui.widget.MainEventLayout;
import com.talvalia.lib.ui.widget.SideslipView;
import com.talvalia.lib.ui.widget.span.JLineHeightSpan;
import com.talvalia.lib.ui.window.CommonWindow;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.SocketTimeoutException;
import java.net.URLDecoder;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import io.reactivex.Observable;
import kotlin.Unit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAudioRecord;

/** The in-house library parts the app does not call yet, each used as a caller would. */
@RunWith(AppRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LibraryPartsTest {
    /**
     * JUnit 4 builds a new instance of the class for each test method, so no launched activity or
     * other host state carries over from one test to the next.
     */
    private final Host host = new Host();

    /**
     * Launches a bare ComponentActivity to serve as a Context, a content holder and a Lifecycle
     * owner. The cast is needed because launch hands back a plain Activity.
     */
    private ComponentActivity blank() {
        return (ComponentActivity) host.launch(new Intent(RuntimeEnvironment.getApplication(), ComponentActivity.class));
    }

    /**
     * Moves the main looper's clock forward by ms and runs every task that falls due in that
     * window. Countdowns, scroll animations and posted touch sequences advance only through this
     * call.
     */
    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * Builds a one-pointer event at (x, 10) with down time 0 and event time t, and sends it
     * through dispatchTouchEvent so the view's own interception and listeners see it. The event is
     * recycled only after dispatch returns.
     */
    private static void touch(View v, int action, float x, long t) {
        MotionEvent e = MotionEvent.obtain(0, t, action, x, 10, 0);
        v.dispatchTouchEvent(e);
        e.recycle();
    }

    /**
     * Wraps a bare path as an IPhoto, which is the element type AddPhotoView.setData accepts.
     */
    private static AddPhotoView.IPhoto photo(String path) {
        AddPhotoView.Photo photo = new AddPhotoView.Photo();
        photo.setPath(path);
        return photo;
    }

    @Test
    public void recordingScreenHandsBackTheRecordedFile() throws Exception {
        // Counts the bytes the fake microphone has delivered. The test waits on this count before
        // releasing the record button, because the recorder reads on its own thread, which idle
        // does not drive.
        AtomicInteger heard = new AtomicInteger();
        // Replaces the microphone for every AudioRecord in the test. Each read fills the requested
        // slice with the byte 7 and reports the full size as read.
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() { // the microphone
            @Override
            public int readInByteArray(byte[] b, int off, int size, boolean blocking) {
                try {
                    // Pacing each read by 5 ms keeps the reading thread from spinning. On
                    // interrupt it returns 0 bytes instead of throwing.
                    Thread.sleep(5); // delivers in real time
                } catch (InterruptedException e) {
                    return 0;
                }
                // Filling the slice with a known byte lets the end of the test check that the
                // first sample in the saved file came from this source.
                Arrays.fill(b, off, off + size, (byte) 7);
                heard.addAndGet(size);
                return size;
            }
        });
        Activity screen = host.launch(new Intent(RuntimeEnvironment.getApplication(), RecordingActivity.class));
        host.find("按住录音");
        View record = host.find("\u25CF");
        // A long click, not a plain click, starts recording.
        record.performLongClick();
        // Two seconds of looper time after the start: 60.5 s minus 2.0 s leaves 58.5 s, so the
        // label should begin with "00:58.".
        idle(2000);
        String left = ((TextView) host.find("time")).getText().toString(); // counts down from 60.5 s
        assertTrue(left, left.startsWith("00:58."));
        // Waits up to 500 × 10 ms = 5 s of real time for at least one buffer to reach the recorder
        // before the recording is stopped.
        for (int i = 0; i < 500 && heard.get() == 0; i++) Thread.sleep(10);
        // The release is sent as a raw ACTION_UP at the current uptime, because that event, not a
        // click, ends the recording.
        touch(record, MotionEvent.ACTION_UP, 0, SystemClock.uptimeMillis());
        host.tap("\u2713");
        // Clears the fake source before the assertions, so a failure here cannot leave it
        // installed for later tests.
        ShadowAudioRecord.clearSource();
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        // The screen returns the recorded file as a Uri under MediaStore.EXTRA_OUTPUT, and the
        // test reads it from its path.
        Uri uri = shadowOf(screen).getResultIntent().getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        byte[] wav = Files.readAllBytes(new File(uri.getPath()).toPath());
        // A canonical WAV file starts with "RIFF" and has a 44-byte header. Byte 44 is therefore
        // the first audio byte, which the source set to 7.
        assertEquals("RIFF", new String(wav, 0, 4, "US-ASCII"));
        assertTrue(wav.length > 44);
        assertEquals(7, wav[44]);
    }

    @Test
    public void addPhotoViewPicksPhotosThroughPictureSelectorAndShowsThem() throws Exception {
        ComponentActivity activity = blank();
        AddPhotoView photos = new AddPhotoView(activity, null);
        activity.setContentView(photos);
        // Lays out the view so the add tile exists and can be tapped.
        host.settle();
        host.tap("添加图片");
        // The tap starts PictureSelector's own activity, which is now on top.
        Activity picker = host.top();
        assertTrue(picker instanceof PictureSelectorSupporterActivity);
        // AddPhotoView sets up the picker so that at most 9 photos can be chosen.
        assertEquals(9, SelectorProviders.getInstance().getSelectorConfig().maxSelectNum);
        // Writes a real 40×30 PNG so that the view has a decodable file to show as a drawable.
        File png = new File(activity.getCacheDir(), "photo.png");
        try (OutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        LocalMedia media = LocalMedia.create();
        media.setPath(png.getPath());
        // Sets a result the way PictureSelector reports one chosen item, then finishes the picker.
        picker.setResult(Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(List.of(media))));
        picker.finish();
        host.settle();
        // Other activities may have been started for a result first. The loop skips ahead to the
        // intent aimed at the picker, so its request code is the one the view used.
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        while (!picker.getComponentName().equals(pick.intent.getComponent())) pick = shadowOf(activity).getNextStartedActivityForResult();
        // Hands the picker's result code and intent to the view together with that request code.
        photos.onActivityResult(pick.requestCode, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertEquals(List.of(png.getPath()), photos.getPathList());
        // The thumbnail loads asynchronously, so the test waits until the view tagged "img" is
        // shown and has a drawable.
        host.await("the photo shows", () -> host.shown("img") && ((ImageView) host.find("img")).getDrawable() != null);
        String[] tapped = {null};
        // The listener gets the path, the tapped view and its position. Only the path is checked.
        photos.setOnItemClickListener((path, view, position) -> tapped[0] = path);
        host.tap("img");
        assertEquals("a tap on the photo reaches the caller", png.getPath(), tapped[0]);

        // The JMode attribute set to "preview" builds the view in preview mode. setData then
        // replaces the list, and getPathList returns the paths in the order given.
        AddPhotoView preview = new AddPhotoView(activity, Robolectric.buildAttributeSet().addAttribute(R.attr.JMode, "preview").build());
        preview.setData(List.of(photo("/a.png"), photo("/b.png"), photo("/c.png")));
        assertEquals(List.of("/a.png", "/b.png", "/c.png"), preview.getPathList());
    }

    @Test
    public void photoPermissionsRunTheActionOnceGranted() {
        ComponentActivity activity = blank();
        // With all four permissions granted beforehand, the action passed in is expected to have
        // run once the looper settles.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        boolean[] ran = {false};
        // Kotlin function types returning Unit must return Unit.INSTANCE when written as Java
        // lambdas.
        PhotoUtils.INSTANCE.requestedPermissions(activity, () -> {
            ran[0] = true;
            return Unit.INSTANCE;
        });
        host.settle();
        assertTrue(ran[0]);
    }

    @Test
    public void selectTimeHandsTheChosenDateToTheCaller() {
        long[] chosen = {0};
        // The builder lambda sets the title and the block that receives the picked time. The title
        // is then used to find the open window.
        CommonWindow.INSTANCE.selectTime(blank(), b -> {
            b.setTitle("开始日期");
            b.setBlock(t -> {
                chosen[0] = t;
                return Unit.INSTANCE;
            });
            return Unit.INSTANCE;
        });
        host.settle();
        host.find("开始日期");
        ((NumberPicker) host.find("year")).setValue(2024);
        ((NumberPicker) host.find("month")).setValue(2);
        ((NumberPicker) host.find("day")).setValue(29);
        host.tap("确定");
        // The block receives epoch milliseconds. Only the date fields are compared, so the time of
        // day and the time zone do not matter.
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(chosen[0]);
        assertEquals(List.of(2024, Calendar.FEBRUARY, 29), List.of(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)));
        // After the tap, the window is gone.
        assertFalse(host.shown("开始日期"));
    }

    @Test
    public void downloadSavesTheFileWithProgressAndReportsFailureOnTheMainThread() throws Exception {
        // 40960 bytes with data[i] = i mod 256, so any shift or gap in the saved file breaks the
        // array comparison.
        byte[] data = new byte[40960];
        for (int i = 0; i < data.length; i++) data[i] = (byte) i;
        // Port 0 lets the system choose a free port, which is read back when the URLs are built.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/files/manual.pdf", ex -> {
            // Sending the exact length sets Content-Length, which the download needs in order to
            // report fractional progress.
            ex.sendResponseHeaders(200, data.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(data);
            }
        });
        server.start();
        try {
            Lifecycle lifecycle = blank().getLifecycle();
            String base = "http://127.0.0.1:" + server.getAddress().getPort() + "/files/";
            List<Float> progress = new ArrayList<>();
            File[] done = {null};
            Thread[] failedOn = {null};
            // No context matches missing.pdf, so the JDK server answers it with 404 and only the
            // error callback should fire, recording the thread it ran on.
            DownloadKtxKt.download(base + "missing.pdf", lifecycle, JFileManager.INSTANCE.getDownload(), f -> Unit.INSTANCE,
                    p -> Unit.INSTANCE, e -> {
                        failedOn[0] = Thread.currentThread();
                        return Unit.INSTANCE;
                    });
            DownloadKtxKt.download(base + "manual.pdf", lifecycle, JFileManager.INSTANCE.getDownload(), f -> {
                done[0] = f;
                return Unit.INSTANCE;
            }, p -> {
                progress.add(p);
                return Unit.INSTANCE;
            }, e -> Unit.INSTANCE);
            // The two downloads run at the same time, and the wait lasts until the file callback
            // and the failure callback have both fired.
            host.await("both downloads end", () -> done[0] != null && failedOn[0] != null);
            // Failures must be delivered on the main thread, where callers can touch views.
            assertEquals(Looper.getMainLooper().getThread(), failedOn[0]);
            assertArrayEquals(data, Files.readAllBytes(done[0].toPath()));
            // Progress starts at exactly 0, has at least one value strictly between 0 and 1, and
            // ends at exactly 1.
            assertEquals(0f, progress.get(0), 0f);
            assertTrue(progress.toString(), progress.size() > 2 && progress.get(1) > 0f && progress.get(1) < 1f);
            assertEquals(1f, progress.get(progress.size() - 1), 0f);
        } finally {
            // stop(0) frees the port at once, even when an assertion above has failed.
            server.stop(0);
        }
    }

    @Test
    public void popupLifecycleFollowsShowAndDismiss() {
        ComponentActivity activity = blank();
        // The decor view serves as the anchor for both showing methods.
        View anchor = activity.getWindow().getDecorView();
        for (boolean dropDown : new boolean[] {false, true}) {
            // A new popup is made on each pass, because a lifecycle that has reached DESTROYED
            // cannot start again.
            JPopupWindow popup = new JPopupWindow(new TextView(activity), 200, 100, true);
            List<Lifecycle.Event> events = new ArrayList<>();
            // Records every event, so the check covers both the order and the absence of extra or
            // repeated events.
            popup.getLifecycle().addObserver((LifecycleEventObserver) (owner, e) -> events.add(e));
            if (dropDown) popup.showAsDropDown(anchor);
            else popup.showAtLocation(anchor, Gravity.CENTER, 0, 0);
            // Showing the popup, by either method, moves its lifecycle all the way to RESUMED.
            assertEquals(Lifecycle.State.RESUMED, popup.getLifecycle().getCurrentState());
            popup.dismiss();
            assertEquals(List.of(Lifecycle.Event.ON_CREATE, Lifecycle.Event.ON_START, Lifecycle.Event.ON_RESUME,
                    Lifecycle.Event.ON_PAUSE, Lifecycle.Event.ON_STOP, Lifecycle.Event.ON_DESTROY), events);
        }
    }

    @Test
    public void polygonContainsAndBoundary() {
        // An L-shape: the 20×20 square from (0,0) with the 10×10 quadrant from (10,10) to (20,20)
        // cut out. (15,5) lies in one arm, (15,15) lies in the cut-out, (10,15) lies on the edge
        // from (10,10) to (10,20), and (5,5) is an interior point that is on no edge.
        List<Point> l = List.of(new Point(0, 0), new Point(20, 0), new Point(20, 10), new Point(10, 10), new Point(10, 20), new Point(0, 20));
        assertTrue(RectUtils.isPolygonContainsPoint(l, new Point(15, 5)));
        assertFalse(RectUtils.isPolygonContainsPoint(l, new Point(15, 15)));
        assertTrue(RectUtils.isPointInPolygonBoundary(l, new Point(10, 15)));
        assertFalse(RectUtils.isPointInPolygonBoundary(l, new Point(5, 5)));
    }

    @Test
    public void sideslipRevealsItsMenuAndClosesOnATap() {
        ComponentActivity activity = blank();
        SideslipView row = new SideslipView(activity, null);
        // The content row is 60 px tall and fills the width. The 200 px button added next acts as
        // the menu that swiping reveals.
        row.addView(new TextView(activity), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 60));
        Button delete = new Button(activity);
        int[] deleted = {0};
        delete.setOnClickListener(v -> deleted[0]++);
        row.addView(delete, new ViewGroup.LayoutParams(200, 60));
        activity.setContentView(row);
        host.settle();
        long t = SystemClock.uptimeMillis();
        // The drag starts at x 300 and moves 40 px left on each of 6 steps, ending at 60: 240 px
        // in 60 ms, far more than the 200 px menu.
        touch(row, MotionEvent.ACTION_DOWN, 300, t);
        for (int i = 1; i <= 6; i++) touch(row, MotionEvent.ACTION_MOVE, 300 - 40 * i, t + 10 * i);
        touch(row, MotionEvent.ACTION_UP, 60, t + 70);
        // Lets the settle animation finish. The row should then rest fully open with scrollX equal
        // to the menu's 200 px width.
        idle(500);
        assertEquals(200, row.getScrollX());
        for (float x : new float[] {250, 50}) { // the menu, then the row left of it
            t = SystemClock.uptimeMillis();
            // Each tap is a down and an up 50 ms apart at the same x. The first tap should fire
            // the button once, and the second should close the row back to scrollX 0.
            touch(row, MotionEvent.ACTION_DOWN, x, t);
            touch(row, MotionEvent.ACTION_UP, x, t + 50);
            idle(500);
        }
        assertEquals(1, deleted[0]);
        assertEquals(0, row.getScrollX());
    }

    @Test
    public void amountFilterKeepsTheInputAnAmount() {
        EditText field = new EditText(blank());
        // The filter is built with 1000. Every case below stays under that value and has at most
        // two decimals.
        field.setFilters(new InputFilter[] {new AmountInputFilter(1000)});
        String[] typed = {"12.345", ".5", "1234"};
        String[] shown = {"12.34", "0.5", "123"};
        for (int i = 0; i < typed.length; i++) {
            field.setText("");
            // Typing one character at a time makes the filter judge each insertion on its own.
            // "12.345" stops at "12.34", a leading point becomes "0.5", and the fourth digit of
            // "1234" would reach 1234, so it is refused.
            for (char c : typed[i].toCharArray()) field.getText().append(c);
            assertEquals(shown[i], field.getText().toString());
        }
        field.setText("999");
        // Replacing "99" in "999" with "5" gives "95". The paste after it is refused as a whole,
        // so the text stays "95".
        field.getText().replace(1, 3, "5"); // typed over a selection
        field.getText().append("1.2.3"); // pasted, with a second point
        assertEquals("95", field.getText().toString());
    }

    @Test
    public void lineHeightSpanSetsTheLineHeight() {
        TextView text = new TextView(blank());
        // A span over only the first two of three characters, measured at 8 sp, runs the span
        // through a different layout before the 20 sp check. The check thus covers a span used
        // again after earlier text.
        SpannableString small = new SpannableString("金额元"); // a span ending mid-line, in a smaller font, first
        small.setSpan(new JLineHeightSpan(60, 0), 0, 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        text.setTextSize(8);
        text.setText(small);
        text.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        text.setTextSize(20);
        SpannableString s = new SpannableString("金额");
        s.setSpan(new JLineHeightSpan(60, 0), 0, s.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        text.setText(s);
        text.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        Layout layout = text.getLayout();
        // The line must be exactly 60 px tall. The space below the baseline must equal the paint's
        // bottom font metric, so the extra height goes above the text.
        assertEquals(60, layout.getLineBottom(0) - layout.getLineTop(0));
        assertEquals(text.getPaint().getFontMetricsInt().bottom, layout.getLineBottom(0) - layout.getLineBaseline(0));
    }

    @Test
    public void pagerAdaptersShowReplacedData() {
        FragmentActivity activity = (FragmentActivity) host.launch(new Intent(RuntimeEnvironment.getApplication(), FragmentActivity.class));
        ViewPager2 pages = new ViewPager2(activity);
        activity.setContentView(pages);
        // Built from the activity's fragment manager and lifecycle, with one placeholder fragment.
        JPFragmentAdapter fragments = new JPFragmentAdapter(activity.getSupportFragmentManager(), activity.getLifecycle(), List.of(new Fragment()));
        pages.setAdapter(fragments);
        host.settle();
        Fragment next = new Fragment();
        // Replacing the list must get the new fragment added to the activity, not just stored in
        // the adapter.
        fragments.setNewData(List.of(next));
        host.settle();
        assertTrue(next.isAdded());

        ViewPager pager = new ViewPager(activity);
        activity.setContentView(pager);
        // Each page inflates simple_list_item_1, whose root is the TextView that convert fills in.
        JPAdapter<String> views = new JPAdapter<String>(new ArrayList<>(List.of("一")), android.R.layout.simple_list_item_1) {
            @Override
            protected void convert(JViewHolder helper, String bean, int position) {
                ((TextView) helper.itemView).setText(bean);
            }
        };
        pager.setAdapter(views);
        host.settle();
        // setData replaces the item at position 0. The page must show the new text once the pager
        // is told the data changed and the looper settles.
        views.setData(0, "二");
        views.notifyDataSetChanged();
        host.settle();
        assertTrue(host.shown("二"));
    }

    @Test
    public void widgetsKeepTheirPaintSizeAndText() {
        ComponentActivity activity = blank();
        // JText_P set to "true" gives both widgets an underlined, anti-aliased paint.
        AttributeSet underline = Robolectric.buildAttributeSet().addAttribute(R.attr.JText_P, "true").build();
        for (TextView v : new TextView[] {new JButton(activity, underline), new JTextView(activity, underline)}) {
            assertTrue(v.getPaint().isUnderlineText() && v.getPaint().isAntiAlias());
        }
        JImageView image = new JImageView(activity, Robolectric.buildAttributeSet().addAttribute(R.attr.JPadding, "5px").build());
        new FrameLayout(activity).addView(image, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, 40));
        // With JPadding 5px, the layout params handed to the parent grow by the padding on both
        // sides: 40 + 5 + 5 = 50. The WRAP_CONTENT width is left as it was.
        assertEquals(List.of(ViewGroup.LayoutParams.WRAP_CONTENT, 50), List.of(image.getLayoutParams().width, image.getLayoutParams().height));

        JScrollView scroll = new JScrollView(activity, Robolectric.buildAttributeSet().addAttribute(R.attr.JMaxHeight, "100px").build());
        View tall = new View(activity);
        tall.setMinimumHeight(300);
        scroll.addView(tall);
        // An unbounded spec caps the 300 px child at JMaxHeight, 100 px. An EXACTLY spec of 60
        // under the cap is kept as it is.
        scroll.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        assertEquals(100, scroll.getMeasuredHeight());
        scroll.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.makeMeasureSpec(60, View.MeasureSpec.EXACTLY));
        assertEquals(60, scroll.getMeasuredHeight());

        JTextView price = new JTextView(activity, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.JLastText, "元").addAttribute(R.attr.JHintTextStyle, "BOLD").build());
        // Text is set to empty first and then to a value, to check the paint after the view leaves
        // its hint state. text() returns the full string with the trailing JLastText, and the
        // paint is not bold even though the hint style is BOLD.
        price.setText("");
        price.setText("5元");
        assertEquals("5元", price.text());
        Typeface shown = price.getPaint().getTypeface();
        assertFalse(shown != null && shown.isBold());
    }

    @Test
    public void mainEventLayoutHandsTouchesToItsListeners() {
        MainEventLayout layout = new MainEventLayout(blank());
        List<Integer> seen = new ArrayList<>();
        // Each callback stores the action it receives. onDown returns true for the down event.
        layout.addOnDispatchTouchEventListener(new MainEventLayout.OnDispatchTouchEventListener() {
            @Override
            public boolean onDown(MotionEvent event) {
                seen.add(event.getAction());
                return true;
            }

            @Override
            public void onMove(MotionEvent event) {
                seen.add(event.getAction());
            }

            @Override
            public void onUp(MotionEvent event) {
                seen.add(event.getAction());
            }
        });
        long t = SystemClock.uptimeMillis();
        touch(layout, MotionEvent.ACTION_DOWN, 10, t);
        touch(layout, MotionEvent.ACTION_MOVE, 12, t + 10);
        touch(layout, MotionEvent.ACTION_UP, 12, t + 20);
        // The listener must see exactly one down, one move and one up, in the order they were
        // sent.
        assertEquals(List.of(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP), seen);
    }

    @Test
    public void networkUtilsSendsEachGetWithItsParametersToItsOwnCallback() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // getRawQuery keeps the percent-escapes, so splitting on "&" and decoding only q shows
        // whether the client encoded the value. The value "x y&z=1" comes back whole only if its
        // space, "&" and "=" were escaped.
        server.createContext("/", ex -> { // answers with the path and the parameter q as a server reads them
            String q = "";
            for (String pair : ex.getRequestURI().getRawQuery().split("&")) {
                if (pair.startsWith("q=")) q = URLDecoder.decode(pair.substring(2), "UTF-8");
            }
            byte[] reply = (ex.getRequestURI().getPath() + " " + q).getBytes("UTF-8");
            ex.sendResponseHeaders(200, reply.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(reply);
            }
        });
        server.start();
        try {
            String base = "http://127.0.0.1:" + server.getAddress().getPort();
            NetworkUtils net = new NetworkUtils();
            String[] got = new String[2];
            // Both requests are in flight together. Each reply must reach the callback of its own
            // request, not the one that was registered last.
            net.get(base + "/a", Map.of("q", "x y&z=1"), s -> got[0] = s);
            net.get(base + "/b", Map.of("q", "2"), s -> got[1] = s);
            host.await(() -> got[0] != null && got[1] != null);
            assertEquals(List.of("/a x y&z=1", "/b 2"), Arrays.asList(got));
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void rxRequestKeepsAFailedReplyOutOfTheCache() {
        Lifecycle lifecycle = blank().getLifecycle();
        // A view that is always active and has no-op UI hooks, tied to the blank activity's
        // lifecycle.
        JNetView view = new JNetView() {
            @Override public Lifecycle lifecycle() { return lifecycle; }
            @Override public void showLoading() {}
            @Override public void hideLoading() {}
            @Override public void onFill(JBaseData<?> bean) {}
            @Override public void onError(Throwable cause) {}
            @Override public boolean isActive() { return true; }
        };
        List<String> got = new ArrayList<>();
        // Both replies share the cache tag "rx". The 500 goes first, so if it were cached under
        // that tag the second request could be answered with "500".
        for (String code : new String[] {"500", "200"}) {
            BaseData<String> reply = new BaseData<>();
            reply.setCode(code);
            reply.setData(code);
            NetExtKt.net(view, Observable.just(reply)).cacheMode(new NetCacheStrategy.TAG("rx")).onSuccess(s -> {
                got.add(s);
                return Unit.INSTANCE;
            });
            host.settle();
        }
        // Only the successful reply reaches onSuccess. The 500 is neither delivered nor served
        // later from the cache.
        assertEquals(List.of("200"), got);
    }

    @Test
    public void touchHelpPinchesWithTwoFingersAndFollowsAPathAtItsInterval() {
        ComponentActivity activity = blank();
        View view = new View(activity);
        float[] scale = {1};
        ScaleGestureDetector pinch = new ScaleGestureDetector(activity, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector d) {
                scale[0] *= d.getScaleFactor();
                return true;
            }
        });
        List<Long> times = new ArrayList<>();
        // times.add always returns true, so every event goes on to the pinch detector, and the
        // listener's result is whatever the detector returns.
        view.setOnTouchListener((v, e) -> times.add(e.getEventTime()) && pinch.onTouchEvent(e));
        activity.setContentView(view);
        host.settle();
        // Over 320 ms the fingers go from 0.1 to 0.4 of their span, a ratio of 4. The scale
        // factors multiplied together are expected to pass 1.5.
        JTouchHelp.scale(view, 320, 0.4f, 0.1f); // the fingers spread to four times their distance
        idle(500);
        assertTrue("scaled by " + scale[0], scale[0] > 1.5f);
        times.clear();
        Path path = new Path();
        path.moveTo(50, 50);
        path.lineTo(150, 150);
        // Follows the path for 320 ms, sending an event every 32 ms. The first and last event
        // times should therefore be exactly 320 ms apart.
        JTouchHelp.scroll(activity, path, 320, 32);
        idle(500);
        assertEquals(320, times.get(times.size() - 1) - times.get(0));
    }

    @Test
    public void viewExtMeasuresAWrappedLayout() {
        ComponentActivity activity = blank();
        // The inflated view comes back already measured: 48 + 16 × 2 = 80 px in each direction.
        View loading = ViewExtKt.inflate(activity, R.layout.loadding_dialog); // wraps a 48 px image in 16 px padding
        assertEquals(List.of(80, 80), List.of(loading.getMeasuredWidth(), loading.getMeasuredHeight()));
    }

    /** A list screen and a list page as a caller writes them; load() notes the page it is asked for. */
    public static class ListScreen extends BaseListActivity<FragmentMainAlertListBinding, AlertItemEntity> {
        /**
         * Holds the page getPage reports at each load call, in call order.
         */
        final List<Integer> asked = new ArrayList<>();
        /**
         * Kept in a field so that every getAdapter call returns the same adapter.
         */
        private final MainAlertAdapter adapter = new MainAlertAdapter();
        @Override public void load() { asked.add(getPage()); }
        @Override public MainAlertAdapter getAdapter() { return adapter; }
        @Override protected void initHeader(HeaderConfigurator config) {}
        @Override protected void onCreateView(Bundle savedInstanceState) {}
    }

    /**
     * A fragment list page with a no-op load, used to check how the page's view is rebuilt.
     */
    public static class ListPage extends BaseListFragment<FragmentMainAlertListBinding, AlertItemEntity> {
        private final MainAlertAdapter adapter = new MainAlertAdapter();
        @Override public void load() {}
        @Override public MainAlertAdapter getAdapter() { return adapter; }
        @Override public void onViewCreated(Bundle savedInstanceState) {}
    }

    @Test
    public void listsAskForAFailedPageAgainAndStayRefreshableAfterComingBack() {
        // Launching the screen triggers the first load, of page 1.
        ListScreen screen = (ListScreen) host.launch(new Intent(RuntimeEnvironment.getApplication(), ListScreen.class));
        screen.loadMore();
        // After a timeout on page 2, the next loadMore asks for page 2 again instead of page 3,
        // which gives [1, 2, 2].
        screen.onError(new SocketTimeoutException());
        screen.loadMore();
        assertEquals(List.of(1, 2, 2), screen.asked);

        ListPage page = new ListPage();
        FragmentManager fragments = screen.getSupportFragmentManager();
        // commitNow creates the page's view at once, so the first root can be captured before it
        // is replaced.
        fragments.beginTransaction().replace(android.R.id.content, page).commitNow();
        View first = page.getBinding().getRoot();
        // Replacing the page with a back-stack entry destroys its view. Popping the entry builds a
        // new binding and a new root.
        fragments.beginTransaction().replace(android.R.id.content, new Fragment()).addToBackStack(null).commit();
        fragments.executePendingTransactions();
        fragments.popBackStackImmediate(); // the page's view is built again
        host.settle();
        // After coming back, the refresh layout is attached to the window and wraps the new
        // binding root as its direct parent.
        assertTrue(page.getSmartRefreshLayout().isAttachedToWindow());
        assertEquals(page.getSmartRefreshLayout(), page.getBinding().getRoot().getParent());
        assertEquals(null, first.getParent()); // the first view's content is let go
    }
}
