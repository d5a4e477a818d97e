package com.talvalia.jiadian.ui.deviceMana;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.interfaces.BaseDialog;
import com.talvalia.jiadian.Host;
import com.talvalia.jiadian.global.AppCache;
import com.talvalia.jiadian.global.PingHelp;
import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import com.talvalia.jiadian.AppRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import standin.GatewayServer;

/** The LAN gateway jobs, each driven through the screens against the gateway stand-in. */
@RunWith(AppRunner.class)
public class LanGatewayTest {
    private final Host host = new Host();
    private GatewayServer gateway;

    @After
    public void tearDown() {
        PingHelp.INSTANCE.stopHeartbeat();
        if (gateway != null) gateway.stop();
    }

    private void await(String what, BooleanSupplier condition) {
        host.await(what, condition);
    }

    private boolean shown(String key) {
        return host.shown(key);
    }

    private void awaitTop(Class<?> screen) {
        await(screen.getSimpleName(), () -> screen.isInstance(host.top()));
    }

    private static String toastText(View v) {
        if (v instanceof TextView) return ((TextView) v).getText().toString();
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            String t = toastText(((ViewGroup) v).getChildAt(i));
            if (t != null) return t;
        }
        return null;
    }

    private String text(String id) {
        return ((TextView) host.find(id)).getText().toString();
    }

    /** Opens the details of a gateway of this kind as a user does; SECO is picked on the type-select screen. */
    private void connect(String kind, String license, String address) throws Exception {
        gateway = GatewayServer.start(0, kind);
        AppCache.INSTANCE.setLanDeviceIp("127.0.0.1:" + gateway.port());
        Intent select = new Intent(RuntimeEnvironment.getApplication(), LanDeviceTypeSelectActivity.class)
                .putExtra("license", license).putExtra("address", address);
        if (kind.equals("SECO")) {
            host.launch(select);
            host.tap("next");
        } else {
            host.launch(select.setClass(RuntimeEnvironment.getApplication(), LanDeviceConnActivity.class).putExtra("deviceTypeCode", kind));
        }
        host.tap("connBtn");
        awaitTop(LanDeviceDetailsActivity.class);
        await("details loaded", () -> !text("device_sn").isEmpty());
    }

    /** Whether the gateway's reply to this GET holds every part. */
    private boolean served(String path, String... parts) {
        try (InputStream in = new URL("http://127.0.0.1:" + gateway.port() + path).openStream()) {
            String reply = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            for (String part : parts) if (!reply.contains(part)) return false;
            return true;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private void done() {
        PingHelp.INSTANCE.stopHeartbeat();
        gateway.stop();
        gateway = null;
    }

    @Test
    public void connectFromTypeSelectKeepsTheAddressAndOpensDetails() throws Exception {
        gateway = GatewayServer.start(0, "SECO");
        AppCache.INSTANCE.setLanDeviceIp("127.0.0.1:" + gateway.port());
        host.launch(new Intent(RuntimeEnvironment.getApplication(), LanDeviceTypeSelectActivity.class));
        host.tap("next");
        assertTrue(host.top() instanceof LanDeviceConnActivity);
        assertEquals("127.0.0.1:" + gateway.port(), text("defaultIp"));
        host.type("defaultIp", "");
        host.tap("connBtn");
        assertEquals("请输入IP地址", toastText(ShadowToast.getLatestToast().getView()));
        host.type("defaultIp", "127.0.0.1:" + gateway.port());
        host.tap("connBtn");
        awaitTop(LanDeviceDetailsActivity.class);
        assertEquals("http://127.0.0.1:" + gateway.port(), AppCache.INSTANCE.getLanDeviceIp());
        await("heartbeat ran", () -> shown("未注册"));
    }

    @Test
    public void silentGatewayShowsTimeoutAndReconnect() throws Exception {
        int port;
        try (ServerSocket s = new ServerSocket(0)) {
            port = s.getLocalPort();
        }
        host.launch(new Intent(RuntimeEnvironment.getApplication(), LanDeviceConnActivity.class).putExtra("deviceTypeCode", "AWG"));
        host.type("defaultIp", "127.0.0.1:" + port);
        host.tap("connBtn");
        await("timeout shown", () -> shown("connTimeout"));
        assertEquals("重新连接", text("connBtn"));
    }

    @Test
    public void heartbeatShowsUnregisteredOnlineAndOffline() throws Exception {
        for (String kind : new String[] {"AWG", "SECO"}) {
            connect(kind, "LIC-1", "203.0.113.5:1883");
            await(kind + " unregistered", () -> shown("未注册"));
            host.tap("写入设备");
            PingHelp.INSTANCE.pollHeartbeat();
            await(kind + " online", () -> shown("在线") && text("connStatus").equals("已连接"));
            gateway.stop();
            for (int i = 0; i < 5; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
                host.settle();
            }
            await(kind + " offline", () -> text("connStatus").equals("未连接"));
            gateway = GatewayServer.start(0, kind);
            done();
        }
    }

    @Test
    public void awgDetailsShowTheGatewayAndWriteLicence() throws Exception {
        connect("AWG", "LIC-2", "203.0.113.5:1883");
        assertEquals("AWG-0001", text("deviceName"));
        assertEquals("AWG", text("deviceModel"));
        assertEquals("AWG0000000000001", text("device_sn"));
        assertEquals("1", text("subDeviceCount"));
        assertEquals("1.3.2", text("firmwareVersion"));
        assertEquals("已连接", text("mobileState"));
        assertEquals("未连接", text("wifi_conn_status"));
        assertEquals("已连接", text("enet_conn_status"));
        host.tap("写入设备");
        await("licence written", () -> served("/v1/api/platInfUpload", "\"licence\":\"LIC-2\"", "\"addr\":\"203.0.113.5:1883\""));
    }

    @Test
    public void secoDetailsShowSensorsAndFiles() throws Exception {
        connect("SECO", "LIC-3", "203.0.113.5:1883");
        assertEquals("SECO-0001", text("deviceName"));
        assertEquals("SECO000000000001", text("device_sn"));
        assertEquals("2", text("subDeviceCount"));
        assertEquals("1.3.2", text("firmwareVersion"));
        await("sensors and files", () -> shown("1号温感") && shown("energy.lua"));
        host.tap("写入设备");
        await("licence written", () -> served("/v1/api/system?part=aucode", "LIC-3") && served("/v1/api/system?part=platform", "203.0.113.5:1883"));
    }

    @Test
    public void platformFormReadsAndSaves() throws Exception {
        for (String kind : new String[] {"AWG", "SECO"}) {
            connect(kind, null, null);
            host.tap("modifyPlatform");
            await(kind + " form", () -> shown("content"));
            host.type("content", "NEW-1");
            host.tap("save");
            awaitTop(LanDeviceDetailsActivity.class);
            host.tap("modifyPlatform");
            await(kind + " read back", () -> shown("content") && text("content").equals("NEW-1"));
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
            Files.write(file.toPath(), new byte[] {1, 2, 3, 4});
            // Robolectric has no document picker: open it, then hand back a file as the picker would.
            Method open = LanDeviceDetailsActivity.class.getDeclaredMethod("openFilePicker");
            open.setAccessible(true);
            open.invoke(details);
            ShadowActivity.IntentForResult picked = shadowOf(details).getNextStartedActivityForResult();
            shadowOf(details).receiveResult(picked.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
            await(kind + " uploaded", () -> gateway.firmware() != null);
            assertTrue(gateway.firmware(), gateway.firmware().endsWith("(4 bytes)"));
            host.tap("restart");
            // The confirm box is not laid into the screen under Robolectric: press its OK as the box would.
            List<BaseDialog> dialogs = BaseDialog.getRunningDialogList();
            MessageDialog confirm = (MessageDialog) dialogs.get(dialogs.size() - 1);
            assertEquals("确定重启设备吗？", confirm.getMessage().toString());
            confirm.getOkButtonClickListener().onClick(confirm, null);
            await(kind + " restarted", () -> gateway.restarts() == 1);
            done();
        }
    }

    @Test
    public void awgWifiEthAnd4gReadSaveReadBack() throws Exception {
        connect("AWG", null, null);
        host.tap("wifiDetail");
        await("wifi read", () -> text("apPassword").equals("12345678"));
        host.type("ssid", "office");
        host.type("password", "pw123456");
        host.tap("save");
        awaitTop(LanDeviceDetailsActivity.class);
        host.tap("wifiDetail");
        await("wifi read back", () -> text("ssid").equals("office"));
        host.top().finish();
        awaitTop(LanDeviceDetailsActivity.class);
        host.tap("enet_detail");
        await("eth read", () -> text("ip").equals("192.0.2.10"));
        host.type("ip", "192.0.2.20");
        host.tap("save");
        awaitTop(LanDeviceDetailsActivity.class);
        host.tap("enet_detail");
        await("eth read back", () -> text("ip").equals("192.0.2.20"));
        host.top().finish();
        awaitTop(LanDeviceDetailsActivity.class);
        host.tap("mobileConnDetail");
        await("4G read", () -> text("imei").equals("861234050012345"));
        assertEquals("CMNET", text("apn"));
        assertEquals("已连接", text("connStatus"));
    }
}
