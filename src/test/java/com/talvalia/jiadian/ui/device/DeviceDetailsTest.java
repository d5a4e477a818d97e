/*
 * Opens GatewayDetailsActivity and DeviceDetailsActivity by an id extra after Console.loggedIn,
 * and checks what they show once their data arrives. For gateways that is the name, serial,
 * station and online badge. For a device it is the figures, the line charts, the range slider and
 * the full-screen switch.
 */
package com.talvalia.jiadian.ui.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.MotionEvent;
import com.github.mikephil.charting.charts.LineChart;
import com.talvalia.jiadian.AppRunner;
import com.talvalia.jiadian.Console;
import com.talvalia.jiadian.Host;
import com.talvalia.jiadian.ui.widget.DoubleValueSeekBarView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

/** Gateway and device details against the console stand-in. */
@RunWith(AppRunner.class)
public class DeviceDetailsTest {
    private final Host host = new Host();

    private void open(Class<?> screen, String id) throws Exception {
        Console.loggedIn();
        // The id goes in the extra named id; each call launches over the current top, so a second
        // open in one test stacks a new screen above the first.
        host.launch(new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("id", id));
    }

    @Test
    public void gatewayDetailsShowInfoAndOnlineBadge() throws Exception {
        open(GatewayDetailsActivity.class, "d1002");
        host.await(() -> !host.text("deviceName").isEmpty());
        assertEquals("电力网关-2", host.text("deviceName"));
        assertEquals("GW20231002", host.text("deviceSn"));
        assertEquals("滨江储能电站", host.text("stationName"));
        host.find("online");
        open(GatewayDetailsActivity.class, "d1031");
        host.await(() -> !host.text("deviceName").isEmpty());
        assertEquals("空调节能智能网关-31", host.text("deviceName"));
        host.find("offline");
    }

    @Test
    public void deviceDetailsShowFiguresAndTabChartsNarrowedBySlider() throws Exception {
        open(DeviceDetailsActivity.class, "d1003");
        host.await(() -> !host.text("electricCurrentA").isEmpty() && ((LineChart) host.find("lineChart")).getData() != null);
        assertEquals("电力安全终端380V-3", host.text("deviceName"));
        assertTrue(Double.parseDouble(host.text("monthPower")) >= Double.parseDouble(host.text("todayPower")));
        assertEquals(2, ((LineChart) host.find("lineChart")).getData().getDataSets().size());
        assertTrue(host.text("electricCurrentA").endsWith("A") && host.text("voltageA").endsWith("V") && host.text("powerC").endsWith("KVA"));
        host.find("电流");
        host.find("功率");
        // Searches only under fragmentContainerView, which can give a different chart from the
        // first lineChart in the whole tree found above.
        LineChart chart = (LineChart) host.find("fragmentContainerView").findViewById(com.talvalia.jiadian.R.id.lineChart);
        host.await(() -> chart.getData() != null);
        // 24 entries, matching the slider's range of 0 to 23 once the voltage tab loads.
        assertEquals(24, chart.getData().getDataSets().get(0).getEntries().size());
        host.tap("电压");
        DoubleValueSeekBarView slider = (DoubleValueSeekBarView) host.find("rangeSeekbar");
        // The voltage chart is the lineChart under the slider's parent.
        LineChart voltage = (LineChart) ((android.view.View) slider.getParent()).findViewById(com.talvalia.jiadian.R.id.lineChart);
        host.await(() -> voltage.getData() != null && slider.getMaxValue() == 23);
        assertEquals(23, slider.getMaxValue());
        // Sets the range to 5..10 and sends ACTION_UP so the slider applies it; the chart should
        // then hold points 5 through 10 inclusive, 10 − 5 + 1 = 6.
        slider.setCurrentMinValue(5);
        slider.setCurrentMaxValue(10);
        slider.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        host.await(() -> voltage.getData().getDataSets().get(0).getEntries().size() != 24);
        assertEquals("points 5 to 10 as the label says", 6, voltage.getData().getDataSets().get(0).getEntries().size());
        host.tap("fullScreen");
        // getRequestedOrientation reads the orientation the activity asked for, which fullScreen
        // sets to landscape.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, host.top().getRequestedOrientation());
    }
}
