/*
 * Robolectric UI tests that start a GatewayServer for a gateway kind and point AppCache at it on
 * loopback. Each test then walks from the LAN connection screen through the gateway details into
 * the sub-device list, and from there drives the discover, add, edit, delete, control,
 * realtime-data and threshold screens. Every check is made twice: once on the adapter items the
 * screen holds, and once by reading the gateway's HTTP API directly with get or post. The helpers
 * share the host and the gateway field, so openList has to run before get, post or items can work.
 */
package com.talvalia.jiadian.ui.deviceMana;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.camera.core.ImageAnalysis;
import androidx.recyclerview.widget.RecyclerView;
import com.chad.library.adapter4.BaseQuickAdapter;
import com.talvalia.jiadian.entity.LanSubDeviceDetails;
import com.talvalia.jiadian.entity.RealTimeDataEntity;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.talvalia.jiadian.AppRunner;
import com.talvalia.jiadian.Host;
import com.talvalia.jiadian.common.QRCodeScanActivity;
import com.talvalia.jiadian.global.AppCache;
import com.talvalia.jiadian.global.PingHelp;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.util.Base64;
import java.util.List;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import standin.GatewayServer;

/** The LAN sub-device screens, driven from the gateway details against the gateway stand-in. */
@RunWith(AppRunner.class)
public class LanSubDeviceTest {
    private final Host host = new Host();
    /**
     * Set by openList. It stays null if GatewayServer.start fails, which is why tearDown checks it
     * before stopping.
     */
    private GatewayServer gateway;

    @After
    public void tearDown() {
        // PingHelp is a singleton, so a heartbeat started by a screen under test is stopped here
        // rather than left running after the test.
        PingHelp.INSTANCE.stopHeartbeat();
        if (gateway != null) gateway.stop();
    }

    /**
     * Advances the main looper clock in one-second steps and settles the host after each step, so
     * work posted with delays runs along with what it triggers. For example, pass(20) makes twenty
     * such steps.
     */
    private void pass(int seconds) {
        for (int i = 0; i < seconds; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            host.settle();
        }
    }

    /** Types into the field itself or the first text field inside it. */
    private void enter(String key, String text) {
        // edit returns null when the view holds no EditText, so a wrong key fails here with a
        // NullPointerException.
        edit(host.find(key)).setText(text);
        host.settle();
    }

    /**
     * Depth-first search in child order. It returns the view itself or the first EditText below
     * it, and null when there is none.
     */
    private static EditText edit(View v) {
        if (v instanceof EditText) return (EditText) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            EditText e = edit(((ViewGroup) v).getChildAt(i));
            if (e != null) return e;
        }
        return null;
    }

    /** Opens the gateway details, then its sub-device list. */
    private void openList(String kind) throws Exception {
        gateway = GatewayServer.start(0, kind);
        // The app is pointed at loopback with whatever port the started server reports.
        AppCache.INSTANCE.setLanDeviceIp("127.0.0.1:" + gateway.port());
        host.launch(new Intent(RuntimeEnvironment.getApplication(), LanDeviceConnActivity.class).putExtra("deviceTypeCode", kind));
        host.tap("connBtn");
        // A non-empty device_sn shows the details were actually loaded from the gateway, not just
        // that the activity opened.
        host.await("details", () -> host.top() instanceof LanDeviceDetailsActivity && !((TextView) host.find("device_sn")).getText().toString().isEmpty());
        host.tap("subDeviceDetail");
        // The list counts as ready only once a view keyed "sn" shows, meaning at least one row is
        // bound.
        host.await("list", () -> host.top() instanceof LanSubDeviceListActivity && host.shown("sn"));
    }

    private String get(String path) {
        // Any failure is rethrown unchecked, so get can be called inside await conditions.
        try (InputStream in = new URL("http://127.0.0.1:" + gateway.port() + path).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private String post(String path, String body) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + gateway.port() + path).openConnection();
            // Enabling output makes HttpURLConnection send the request as a POST.
            c.setDoOutput(true);
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
            // Reading the response sends the request. An error status throws, and the exception is
            // wrapped below.
            try (InputStream in = c.getInputStream()) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private List<?> items() {
        // Reads the adapter's items directly, so it also covers rows that are not laid out on
        // screen.
        return ((BaseQuickAdapter<?, ?>) ((RecyclerView) host.find("recyclerView")).getAdapter()).getItems();
    }

    /** Whether the list screen holds a row with this SN (rows below the screen are not laid out). */
    private boolean listed(String sn) {
        // Casts every item, so this only works on screens whose adapter holds LanSubDeviceDetails.
        for (Object o : items()) if (sn.equals(((LanSubDeviceDetails) o).getSubdevSN())) return true;
        return false;
    }

    private String field(String key) {
        return edit(host.find(key)).getText().toString();
    }

    private static String b64(String s) {
        // The SECO tests look in the /v1/api/slave response for the UTF-8 Base64 form of a name
        // rather than the plain text.
        return Base64.getEncoder().encodeToString(s.getBytes(StandardCharsets.UTF_8));
    }

    private static View withText(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = withText(((ViewGroup) v).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void listDiscoverAndDelete() throws Exception {
        openList("SECO");
        // Waits until both seeded sub-devices and the name "1号空调" appear before counting rows.
        host.await("both subs", () -> listed("CK2LR00000000001") && listed("TSM0000000000003") && host.shown("1号空调"));
        assertEquals(2, items().size());
        assertFalse("a SECO gateway has no thresholds", host.shown("threshold"));
        host.tap("发现设备");
        // Gives discovery twenty seconds of simulated time so the discovered device can reach the
        // list.
        pass(20);
        host.await("discovered", () -> listed("CK4LR00000000002"));
        // Removes the first row, CK2LR00000000001, while the discovered CK4LR00000000002 must
        // stay.
        host.tap("delete");
        pass(5);
        host.await("deleted", () -> !listed("CK2LR00000000001") && listed("CK4LR00000000002"));
        // Confirms the delete reached the gateway, not just the adapter.
        assertFalse(get("/v1/api/slave").contains("CK2LR00000000001"));
        // Before switching kinds, the list is finished and the old server stopped, because
        // openList replaces the gateway field.
        host.top().finish();
        host.settle();
        gateway.stop();
        openList("AWG");
        host.await("awg sub", () -> listed("DB2LAR0000000001") && host.shown("配电终端1"));
    }

    @Test
    public void secoAddRefusesBlanks() throws Exception {
        openList("SECO");
        host.tap("tvAddSubDevice");
        host.await("add screen", () -> host.top() instanceof LanSecoSubDeviceAddActivity);
        host.tap("add");
        // Tapping add with every field blank must raise a toast.
        assertTrue(ShadowToast.getLatestToast() != null);
        enter("name", "2号空调");
        // With a name but no SN, the form must stay open and nothing may reach the gateway.
        host.tap("add");
        pass(1);
        assertTrue(host.top() instanceof LanSecoSubDeviceAddActivity);
        assertFalse(get("/v1/api/slave").contains(b64("2号空调")));
    }

    /** Taps the screen's scan button and shows the scanner a QR code of the text, as the camera would. */
    private void scan(String text) throws Exception {
        // Encodes the text as a 300 by 300 QR matrix, then paints each module black or white into
        // an ARGB bitmap.
        BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
        Bitmap qr = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 300; x++) for (int y = 0; y < 300; y++) qr.setPixel(x, y, m.get(x, y) ? 0xFF000000 : 0xFFFFFFFF);
        // Granting the camera permission up front lets the scanner open without a permission
        // prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        host.tap("scan");
        host.await("scanner", () -> host.top() instanceof QRCodeScanActivity);
        // feed hands the bitmap to the scanner's bound analyzer and reports false when no analyzer
        // is bound.
        assertTrue("no analyzer bound", ImageAnalysis.feed(qr));
        host.settle();
    }

    @Test
    public void secoAddWithScannedSnThenEdit() throws Exception {
        openList("SECO");
        host.tap("tvAddSubDevice");
        host.await("add screen", () -> host.top() instanceof LanSecoSubDeviceAddActivity);
        enter("name", "2号空调");
        scan("CK9LR00000000009");
        // The scanned text must land in the sn field of the add form.
        assertEquals("CK9LR00000000009", field("sn"));
        host.tap("add");
        host.await("added", () -> host.top() instanceof LanSubDeviceListActivity && listed("CK9LR00000000009"));
        assertTrue(get("/v1/api/slave").contains(b64("2号空调")));
        // config opens the first row, the seeded 1号空调, for editing in the same add activity.
        host.tap("config");
        host.await("edit screen", () -> host.top() instanceof LanSecoSubDeviceAddActivity && field("name").equals("1号空调"));
        enter("name", "客厅空调");
        host.tap("add");
        host.await("edited", () -> host.top() instanceof LanSubDeviceListActivity && host.shown("客厅空调"));
        assertTrue(get("/v1/api/slave").contains(b64("客厅空调")));
    }

    @Test
    public void awgAddWithScannedSnThenEdit() throws Exception {
        // DB2LAR is the AWG-API kind that offers adding, so the add screen is
        // LanSubDeviceAddActivity.
        openList("DB2LAR");
        host.tap("tvAddSubDevice");
        host.await("add screen", () -> host.top() instanceof LanSubDeviceAddActivity);
        enter("deviceName", "终端2");
        scan("DB4LAR0000000002");
        enter("address", "5");
        host.tap("save");
        host.await("added", () -> host.top() instanceof LanSubDeviceListActivity && listed("DB4LAR0000000002"));
        // The address typed into the form must reach the gateway as "addr":5.
        assertTrue(get("/v1/api/subdevUpload?subdevSN=DB4LAR0000000002").contains("\"addr\":5"));
        host.tap("config");
        // Editing opens LanSubDeviceConfigActivity for the first row, DB2LAR0000000001.
        host.await("edit screen", () -> host.top() instanceof LanSubDeviceConfigActivity && field("deviceSn").equals("DB2LAR0000000001"));
        enter("deviceName", "终端1号");
        enter("deviceAddress", "7");
        host.tap("save");
        host.await("edited", () -> host.top() instanceof LanSubDeviceListActivity && host.shown("终端1号"));
        assertTrue(get("/v1/api/subdevUpload?subdevSN=DB2LAR0000000001").contains("\"addr\":7"));
        host.tap("delete");
        pass(5);
        host.await("deleted", () -> !listed("DB2LAR0000000001") && listed("DB4LAR0000000002"));
        // After deleting the edited device, it must be gone from the gateway's details listing.
        assertFalse(get("/v1/api/subdevDetails").contains("DB2LAR0000000001"));
    }

    private boolean selected(String option) {
        // Option buttons report their chosen state through isSelected.
        return host.find(option).isSelected();
    }

    @Test
    public void remoteControlReachesTheGatewayAndRefreshes() throws Exception {
        openList("SECO");
        host.tap("control");
        host.await("controls", () -> host.shown("空调运行状态"));
        host.tap("断电");
        // Each tap is awaited until the gateway's slave record shows the new field, e.g. POW=0
        // after tapping "断电".
        host.await("power off", () -> get("/v1/api/slave?id=1").contains("POW=0"));
        // Five seconds let the screen refresh from the gateway, so the selection checked next is
        // the value read back, not just the one tapped.
        pass(5);
        assertTrue(selected("断电"));
        host.tap("关机");
        host.await("run off", () -> get("/v1/api/slave?id=1").contains("RUN=0"));
        host.tap("开启");
        host.await("eco on", () -> get("/v1/api/slave?id=1").contains("ECO=1"));
        pass(5);
        // After the refresh, all three earlier choices must still be selected.
        assertTrue(selected("关机") && selected("开启") && selected("断电"));
        host.tap("制热模式");
        host.await("heating", () -> get("/v1/api/slave?id=1").contains("MODE=2"));
        // "btn" opens the temperature choices, from which "18" is tapped.
        host.tap("btn");
        host.tap("18");
        host.await("18 degrees", () -> get("/v1/api/slave?id=1").contains("TEMP=18"));
        host.top().finish();
        host.settle();
        gateway.stop();
        openList("AWG");
        host.tap("control");
        host.await("power control", () -> host.shown("通电状态"));
        host.tap("断电");
        // AWG state is read with a POST to realtimeData carrying the SN array, and checked through
        // SwPoNum.
        host.await("awg power off", () -> post("/v1/api/realtimeData", "{\"subdevSN\":[\"DB2LAR0000000001\"]}").contains("\"SwPoNum\":0"));
        pass(5);
        assertTrue(selected("断电"));
        host.tap("通电");
        host.await("awg power on", () -> post("/v1/api/realtimeData", "{\"subdevSN\":[\"DB2LAR0000000001\"]}").contains("\"SwPoNum\":1"));
        pass(5);
        assertTrue("the gateway's 合闸状态 reads as on", selected("通电"));
    }

    @Test
    public void awgAddRefusesBlanksAndTakesAnAutoAddress() throws Exception {
        openList("DB2LAR"); // an AWG-API gateway that may add sub-devices (the AWG model itself may not)
        host.tap("tvAddSubDevice");
        host.await("add screen", () -> host.top() instanceof LanSubDeviceAddActivity);
        host.tap("save");
        // Saving a blank form must raise the name toast first.
        assertEquals("请输入设备名称", Host.toast());
        enter("deviceName", "终端2");
        host.tap("save");
        // With a name but no SN, the SN toast follows, and nothing may reach the gateway.
        assertEquals("请输入设备SN（16位）", Host.toast());
        assertFalse(get("/v1/api/subdevDetails").contains("终端2"));
        // Keeps the form so the test can tell that reset opened a new activity instead of clearing
        // this one.
        android.app.Activity form = host.top();
        host.tap("reset");
        host.await("reopened blank", () -> host.top() instanceof LanSubDeviceAddActivity && host.top() != form && field("deviceName").isEmpty());
        enter("deviceName", "终端3");
        enter("deviceSn", "DB4LAR0000000002");
        host.tap("addressType");
        // Chooses automatic addressing, which the gateway must record as "assignType":0.
        host.tap("自动分配");
        host.tap("save");
        host.await("added, address auto", () -> host.top() instanceof LanSubDeviceListActivity && listed("DB4LAR0000000002"));
        assertTrue(get("/v1/api/subdevUpload?subdevSN=DB4LAR0000000002").contains("\"assignType\":0"));
    }

    @Test
    public void realtimeDataShowsHeadersAndValues() throws Exception {
        for (String kind : new String[] {"SECO", "AWG"}) {
            // On the first pass the gateway is still null, so only the second kind needs the
            // previous screen and server closed.
            if (gateway != null) {
                host.top().finish();
                host.settle();
                gateway.stop();
            }
            openList(kind);
            host.tap("data");
            // Waits until the data screen has rows before scanning them.
            host.await("data rows", () -> host.top() instanceof LanDeviceDataActivity && !items().isEmpty());
            boolean header = false, value = false;
            for (Object o : items()) {
                RealTimeDataEntity e = (RealTimeDataEntity) o;
                if (e.isHeader()) header = true;
                else if (e.getValue() != null) value = true;
            }
            // Each kind must show at least one header row and at least one row with a value.
            assertTrue(kind, header && value);
            // Duplicates are counted through the entity's equals and hashCode: a set smaller than
            // the list means some row appears twice.
            assertEquals(kind + ": no row twice", new java.util.HashSet<>(items()).size(), items().size());
            assertTrue(host.shown("value"));
            host.top().finish();
            host.settle();
        }
    }

    @Test
    public void thresholdsFillSaveAndReadBack() throws Exception {
        openList("AWG");
        host.tap("threshold");
        // The PTLK_OV field must first be filled with 30 from the gateway.
        host.await("filled", () -> host.top() instanceof LanThresholdActivity && field("PTLK_OV").equals("30"));
        enter("PTLK_OV", "28");
        host.tap("保存");
        // The edited PTLK_OV value is sent to the gateway as rcdEval, so 28 typed shows up as
        // "rcdEval":28.
        host.await("saved", () -> get("/v1/api/SDThrUpload?subdevSN=DB2LAR0000000001").contains("\"rcdEval\":28"));
        host.top().finish();
        host.settle();
        // Reopening the screen reads the thresholds back from the gateway, which must now give 28.
        host.tap("threshold");
        host.await("read back", () -> host.top() instanceof LanThresholdActivity && field("PTLK_OV").equals("28"));
    }
}
