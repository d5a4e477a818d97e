/*
 * Drives the LAN gateway screens against a GatewayServer started for one gateway kind, reached
 * through the address stored with AppCache.setLanDeviceIp. connect walks the type-select,
 * connection and details screens as a user would. The tests then read what the details and form
 * screens show, write values, and check them through served, which sends GET requests straight to
 * the server. The PingHelp heartbeat and the server are stopped in done and again in tearDown,
 * because some tests loop over kinds and start a new server each round.
 */
package com.talvalia.jiadian.ui.deviceMana;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.interfaces.BaseDialog;
import com.talvalia.jiadian.Host;
import com.talvalia.jiadian.global.AppCache;
import com.talvalia.jiadian.global.PingHelp;
import com.talvalia.jiadian.port.IDeviceConfig;
import androidx.recyclerview.widget.RecyclerView;
import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import com.talvalia.jiadian.AppRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import standin.GatewayServer;

/** The LAN gateway screens, each driven against the gateway stand-in. */
@RunWith(AppRunner.class)
public class LanGatewayTest {
    private final Host host = new Host();
    /**
     * Server of the current round; tearDown stops it if a test fails before done clears it.
     */
    private GatewayServer gateway;

    @After
    public void tearDown() {
        // Runs even after a failure, so neither the heartbeat nor the server outlives the test.
        PingHelp.INSTANCE.stopHeartbeat();
        if (gateway != null) gateway.stop();
    }

    private void awaitTop(Class<?> screen) {
        host.await(screen.getSimpleName(), () -> screen.isInstance(host.top()));
    }

    /** Opens the details of a gateway of this kind as a user does: its type picked on the type-select screen. */
    private void connect(String kind, String license, String address) throws Exception {
        // Port 0 is passed and the real port is read back; that port becomes the app's LAN device
        // address.
        gateway = GatewayServer.start(0, kind);
        AppCache.INSTANCE.setLanDeviceIp("127.0.0.1:" + gateway.port());
        host.launch(new Intent(RuntimeEnvironment.getApplication(), LanDeviceTypeSelectActivity.class)
                .putExtra("license", license).putExtra("address", address));
        // The type row is found by the deviceName of the config for this type code, which is the
        // label the list shows.
        host.tap(IDeviceConfig.Companion.findDeviceConfigByTypeCode(kind).deviceName());
        host.tap("next");
        host.tap("connBtn");
        awaitTop(LanDeviceDetailsActivity.class);
        // The details screen counts as loaded once device_sn has text.
        host.await("details loaded", () -> !host.text("device_sn").isEmpty());
    }

    /** Whether the gateway's reply to this GET holds every part. */
    private boolean served(String path, String... parts) {
        try (InputStream in = new URL("http://127.0.0.1:" + gateway.port() + path).openStream()) {
            String reply = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            // Every part must appear as a substring of the UTF-8 body. An I/O failure is rethrown
            // unchecked, so inside an await it ends the wait with an error instead of counting as
            // false.
            for (String part : parts) if (!reply.contains(part)) return false;
            return true;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private void done() {
        // Also clears the field, so tearDown does not stop the same server again.
        PingHelp.INSTANCE.stopHeartbeat();
        gateway.stop();
        gateway = null;
    }

    @Test
    public void connectFromTypeSelectKeepsTheAddressAndOpensDetails() throws Exception {
        gateway = GatewayServer.start(0, "SECO");
        AppCache.INSTANCE.setLanDeviceIp("127.0.0.1:" + gateway.port());
        host.launch(new Intent(RuntimeEnvironment.getApplication(), LanDeviceTypeSelectActivity.class));
        assertEquals("every gateway type is offered", 9, ((RecyclerView) host.find("recyclerView")).getAdapter().getItemCount());
        // With no type tapped, next still opens LanDeviceConnActivity, its address field filled
        // from AppCache.
        host.tap("next");
        assertTrue(host.top() instanceof LanDeviceConnActivity);
        assertEquals("127.0.0.1:" + gateway.port(), host.text("defaultIp"));
        host.type("defaultIp", "");
        // An emptied address field makes connBtn show the toast checked below.
        host.tap("connBtn");
        assertEquals("请输入IP地址", Host.toast());
        host.type("defaultIp", "127.0.0.1:" + gateway.port());
        host.tap("connBtn");
        awaitTop(LanDeviceDetailsActivity.class);
        assertEquals("http://127.0.0.1:" + gateway.port(), AppCache.INSTANCE.getLanDeviceIp());
        host.await("heartbeat ran", () -> host.shown("未注册"));
    }

    @Test
    public void silentGatewayShowsTimeoutAndReconnect() throws Exception {
        int port;
        // Binds a free port and closes it at once, leaving a port with nothing listening for the
        // app to connect to.
        try (ServerSocket s = new ServerSocket(0)) {
            port = s.getLocalPort();
        }
        host.launch(new Intent(RuntimeEnvironment.getApplication(), LanDeviceConnActivity.class).putExtra("deviceTypeCode", "AWG"));
        host.type("defaultIp", "127.0.0.1:" + port);
        host.tap("connBtn");
        // The failure shows connTimeout and changes the connect button's text.
        host.await("timeout shown", () -> host.shown("connTimeout"));
        assertEquals("重新连接", host.text("connBtn"));
    }

    @Test
    public void heartbeatShowsUnregisteredOnlineAndOffline() throws Exception {
        for (String kind : new String[] {"AWG", "SECO"}) {
            connect(kind, "LIC-1", "203.0.113.5:1883");
            host.await(kind + " unregistered", () -> host.shown("未注册"));
            host.tap("写入设备");
            // pollHeartbeat runs a heartbeat straight away after the write; the await expects the
            // online text and a connected status.
            PingHelp.INSTANCE.pollHeartbeat();
            host.await(kind + " online", () -> host.shown("在线") && host.text("connStatus").equals("已连接"));
            gateway.stop();
            // With the server down, the main looper's clock moves on 6 s five times, 30 s in all,
            // settling each time so the scheduled heartbeats run and fail.
            for (int i = 0; i < 5; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
                host.settle();
            }
            host.await(kind + " offline", () -> host.text("connStatus").equals("未连接"));
            // A new server is started so done has one to stop before the next kind.
            gateway = GatewayServer.start(0, kind);
            done();
        }
    }

    @Test
    public void awgDetailsShowTheGatewayAndWriteLicence() throws Exception {
        connect("AWG", "LIC-2", "203.0.113.5:1883");
        assertEquals("AWG-0001", host.text("deviceName"));
        assertEquals("AWG", host.text("deviceModel"));
        assertEquals("AWG0000000000001", host.text("device_sn"));
        assertEquals("1", host.text("subDeviceCount"));
        assertEquals("1.3.2", host.text("firmwareVersion"));
        assertEquals("已连接", host.text("mobileState"));
        assertEquals("未连接", host.text("wifi_conn_status"));
        assertEquals("已连接", host.text("enet_conn_status"));
        ((android.widget.TextView) host.find("device_sn")).setText("");
        host.tap("refresh");
        host.await("reloaded", () -> host.text("device_sn").equals("AWG0000000000001"));
        host.tap("写入设备");
        // The reply to GET /v1/api/platInfUpload must hold both the licence and address JSON
        // pairs.
        host.await("licence written", () -> served("/v1/api/platInfUpload", "\"licence\":\"LIC-2\"", "\"addr\":\"203.0.113.5:1883\""));
        done();
        // The server is gone after done, so the pull fails; the await passes once the refresh
        // layout is back in its None state.
        com.scwang.smart.refresh.layout.SmartRefreshLayout pull = (com.scwang.smart.refresh.layout.SmartRefreshLayout) host.find("smartRefreshLayout");
        pull.autoRefresh();
        host.await("a failed pull ends", () -> pull.getState() == com.scwang.smart.refresh.layout.constant.RefreshState.None);
    }

    @Test
    public void secoDetailsShowSensorsAndFiles() throws Exception {
        connect("SECO", "LIC-3", "203.0.113.5:1883");
        assertEquals("SECO-0001", host.text("deviceName"));
        assertEquals("SECO000000000001", host.text("device_sn"));
        assertEquals("2", host.text("subDeviceCount"));
        assertEquals("1.3.2", host.text("firmwareVersion"));
        host.await("sensors and files", () -> host.shown("1号温感") && host.shown("energy.lua") && host.shown("LUA文件"));
        host.tap("写入设备");
        // SECO takes the licence and the address through two parts of /v1/api/system, checked with
        // one GET each.
        host.await("licence written", () -> served("/v1/api/system?part=aucode", "LIC-3") && served("/v1/api/system?part=platform", "203.0.113.5:1883"));
    }

    @Test
    public void platformFormReadsAndSaves() throws Exception {
        for (String kind : new String[] {"AWG", "SECO"}) {
            // No licence or address extras; only the platform form is used here.
            connect(kind, null, null);
            host.tap("modifyPlatform");
            host.await(kind + " form", () -> host.shown("content"));
            host.type("content", "NEW-1");
            host.tap("save");
            awaitTop(LanDeviceDetailsActivity.class);
            host.tap("modifyPlatform");
            // Opening the form again after save must show NEW-1 in content.
            host.await(kind + " read back", () -> host.shown("content") && host.text("content").equals("NEW-1"));
            host.top().finish();
            done();
        }
    }

    @Test
    public void firmwareUploadAndRestart() throws Exception {
        for (String kind : new String[] {"AWG", "SECO"}) {
            connect(kind, null, null);
            Activity details = host.top();
            File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "fw.bin");
            // Four bytes, so the server's record of the upload ends with (4 bytes).
            Files.write(file.toPath(), new byte[] {1, 2, 3, 4});
            // Robolectric has no document picker: open it, then hand back a file as the picker would.
            Method open = LanDeviceDetailsActivity.class.getDeclaredMethod("openFilePicker");
            open.setAccessible(true);
            open.invoke(details);
            // openFilePicker must have started an activity for a result; that request is answered
            // with RESULT_OK and the file's Uri as the picked data.
            ShadowActivity.IntentForResult picked = shadowOf(details).getNextStartedActivityForResult();
            shadowOf(details).receiveResult(picked.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
            host.await(kind + " uploaded", () -> gateway.firmware() != null);
            assertTrue(gateway.firmware(), gateway.firmware().endsWith("(4 bytes)"));
            if (kind.equals("AWG")) host.await("upgrade shown", () -> ShadowToast.getLatestToast() != null && "升级成功".equals(Host.toast())); // SECO answers after 30 s
            host.tap("restart");
            // The confirm box is not laid into the screen under Robolectric: press its OK as the box would.
            List<BaseDialog> dialogs = BaseDialog.getRunningDialogList();
            // The latest running DialogX dialog is taken as the confirm box, and its OK listener
            // is called directly with a null view.
            MessageDialog confirm = (MessageDialog) dialogs.get(dialogs.size() - 1);
            assertEquals("确定重启设备吗？", confirm.getMessage().toString());
            confirm.getOkButtonClickListener().onClick(confirm, null);
            // The server counts restart requests, and exactly one is expected for each kind.
            host.await(kind + " restarted", () -> gateway.restarts() == 1);
            done();
        }
    }

    @Test
    public void awgWifiEthAnd4gReadSaveReadBack() throws Exception {
        connect("AWG", null, null);
        host.tap("wifiDetail");
        // The wifi form counts as loaded once apPassword holds its value.
        host.await("wifi read", () -> host.text("apPassword").equals("12345678"));
        host.type("ssid", "office");
        host.type("password", "pw123456");
        host.tap("save");
        // Save returns to the details screen, and the form is opened again to read back what the
        // server kept.
        awaitTop(LanDeviceDetailsActivity.class);
        host.tap("wifiDetail");
        host.await("wifi read back", () -> host.text("ssid").equals("office"));
        host.top().finish();
        awaitTop(LanDeviceDetailsActivity.class);
        host.tap("enet_detail");
        host.await("eth read", () -> host.text("ip").equals("192.0.2.10"));
        host.type("ip", "192.0.2.20");
        host.tap("save");
        awaitTop(LanDeviceDetailsActivity.class);
        host.tap("enet_detail");
        host.await("eth read back", () -> host.text("ip").equals("192.0.2.20"));
        host.top().finish();
        awaitTop(LanDeviceDetailsActivity.class);
        host.tap("mobileConnDetail");
        // The 4G screen is only read here: IMEI, APN and connection status.
        host.await("4G read", () -> host.text("imei").equals("861234050012345"));
        assertEquals("CMNET", host.text("apn"));
        assertEquals("已连接", host.text("connStatus"));
    }
}
