/*
 * Robolectric tests of the main screen's Manager and Monitor tabs, run after Console.loggedIn.
 * They cover the station tree, the station picker dialog, pull-to-refresh, navigation to device
 * screens, and the sub-device switches with their confirmation. Views are found by resource entry
 * name or by text, counting visible views only, and waited for through host.await. A click goes to
 * the nearest clickable ancestor of the view found. One test swaps WindowConfig's toast
 * implementation to record messages, and the After method puts back the implementation captured
 * when the instance was built.
 */
package com.talvalia.jiadian.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.talvalia.jiadian.AppRunner;
import com.talvalia.jiadian.Console;
import com.talvalia.jiadian.Host;
import com.talvalia.jiadian.MainActivity;
import com.talvalia.jiadian.global.AppCache;
import com.talvalia.jiadian.global.EventBus;
import com.talvalia.jiadian.ui.device.DeviceDetailsActivity;
import com.talvalia.jiadian.ui.device.GatewayDetailsActivity;
import com.talvalia.jiadian.ui.deviceMana.LanDeviceTypeSelectActivity;
import com.talvalia.lib.core.config.WindowConfig;
import com.talvalia.lib.core.ui.JToast;
import com.talvalia.lib.ui.widget.SwitchView;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The Manager and Monitor tabs against the console stand-in. */
@RunWith(AppRunner.class)
public class CloudTabsTest {
    private final Host host = new Host();
    /**
     * Filled only while the recording toast implementation is installed.
     */
    private final List<String> toasts = new java.util.ArrayList<>();
    /**
     * Captured at construction, before any test swaps it, so restoreToasts can put it back.
     */
    private final WindowConfig.IToast shownToasts = WindowConfig.INSTANCE.getToastImpl();

    @org.junit.After
    public void restoreToasts() {
        WindowConfig.INSTANCE.setToastImpl(shownToasts);
    }

    /** Opens a tab and returns its page fragment (whose child is the station content page). */
    private Fragment tab(String text, Class<? extends Fragment> type) throws Exception {
        Console.loggedIn();
        host.launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        host.tap(text);
        // The tab's fragment is searched among the top activity's fragments. of throws if no
        // fragment of the given type is there.
        return of(((FragmentActivity) host.top()).getSupportFragmentManager().getFragments(), type);
    }

    private static Fragment of(List<Fragment> fragments, Class<? extends Fragment> type) {
        // Returns the first fragment of the type, or fails with an AssertionError naming the type.
        for (Fragment f : fragments) if (type.isInstance(f)) return f;
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The n-th visible view under root whose id name or text is key, once it shows. */
    private View in(View root, String key, int n) {
        List<View> all = new java.util.ArrayList<>();
        // The list is cleared on each poll, so matches are counted afresh and do not pile up. For
        // example, n = 0 needs one match.
        host.await(() -> {
            all.clear();
            collect(root, key, all);
            return all.size() > n;
        });
        // Fails with the key and index if the wait ends without n + 1 matches.
        if (all.size() <= n) throw new AssertionError("no " + key + " #" + n);
        return all.get(n);
    }

    /** Whether a view under root with this id name or text is visible now. */
    private static boolean visible(View root, String key) {
        List<View> all = new java.util.ArrayList<>();
        collect(root, key, all);
        return !all.isEmpty();
    }

    private static void collect(View v, String key, List<View> out) {
        // A view that is not visible is skipped together with all of its children.
        if (v.getVisibility() != View.VISIBLE) return;
        // Only ids with package byte 0x7f are turned into entry names, e.g. 0x7f0a0123 >>> 24
        // gives 0x7f. Views with NO_ID or ids from other packages match by text alone.
        String id = v.getId() != View.NO_ID && (v.getId() >>> 24) == 0x7f ? v.getResources().getResourceEntryName(v.getId()) : null;
        // && binds tighter than ||, so a view matches either by id name or, if it is a TextView,
        // by its text.
        if (key.equals(id) || v instanceof TextView && key.contentEquals(((TextView) v).getText())) out.add(v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), key, out);
    }

    private void click(View v) {
        while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        // Climbs to the first clickable ancestor, since a row's text view is usually not what
        // holds the listener.
        v.performClick();
        host.settle();
    }

    private void pickStation(View content, int index) {
        click(in(content, "name", 0));
        // The station picker opens as a dialog, and its first ListView is found in the latest
        // dialog's decor view.
        ListView list = (ListView) in(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class);
        // getChildAt counts only laid-out rows, so the index works while the list is unscrolled.
        list.performItemClick(list.getChildAt(index), index, index);
        host.settle();
    }

    private static View in(View v, Class<?> type) {
        if (type.isInstance(v)) return v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            View found = in(((ViewGroup) v).getChildAt(i), type);
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void managerTabListsTheStationTreeAndOpensDevices() throws Exception {
        Fragment manager = tab("设备管理", DeviceManagerFragment.class);
        View page = manager.getView(), content = of(manager.getChildFragmentManager().getFragments(), DeviceManagerContentFragment.class).getView();
        // A device type group must already be selected, and must stay selected after tapping
        // "空调节能".
        assertTrue("a device type is selected from the start", in(page, "group", 0).isSelected());
        click(in(page, "空调节能", 0));
        assertTrue(in(page, "group", 0).isSelected());
        assertEquals("滨江储能电站", ((TextView) in(content, "name", 0)).getText().toString());
        // Waits for the "2号配电房" row of the first station.
        in(content, "2号配电房", 0);
        pickStation(content, 1);
        assertEquals("西湖光储充电站", ((TextView) in(content, "name", 0)).getText().toString());
        click(in(content, "充电区", 0));
        // Within "充电区", the ESS gateway must not be listed under "空调节能".
        assertFalse("an ESS gateway is left out of 空调节能", visible(content, "电力网关-17"));
        ((androidx.recyclerview.widget.RecyclerView) in(content, "recyclerView", 0)).scrollToPosition(2);
        // The scroll brings the "空调机房" row into layout before it is tapped.
        host.settle();
        click(in(content, "空调机房", 0));
        // a gateway not registered yet shows its sub-devices under it
        in(content, "二代三相空调电气采集终端-44", 0);
        in(content, "二代三相空调电气采集终端-45", 0);
        click(in(content, "空调节能智能网关-43", 0));
        assertTrue(host.top() instanceof LanDeviceTypeSelectActivity);
        // Tapping an unregistered gateway opens type selection with its license, and with
        // AppCache's host as the address.
        assertEquals("LICGW20231043", host.top().getIntent().getStringExtra("license"));
        assertEquals(AppCache.INSTANCE.getHost(), host.top().getIntent().getStringExtra("address"));
        host.top().finish();
        host.settle();
        SmartRefreshLayout refresh = (SmartRefreshLayout) in(page, SmartRefreshLayout.class);
        Object stations = EventBus.INSTANCE.getStationListLiveData().getValue();
        // The refresh layout has no public call to enter the refreshing state, so its private
        // setter is called by reflection.
        java.lang.reflect.Method pulled = SmartRefreshLayout.class.getDeclaredMethod("setStateRefreshing", boolean.class);
        pulled.setAccessible(true);
        pulled.invoke(refresh, true); // as a pull released past the header
        for (int i = 0; i < 2; i++) {
            // Two three-second steps give the reload time to finish and the header time to close.
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
            host.settle();
        }
        // A reload must replace the LiveData value with a new object rather than keep the old one.
        assertNotSame("stations reloaded", stations, EventBus.INSTANCE.getStationListLiveData().getValue());
        assertNotEquals("refresh finished", RefreshState.Refreshing, refresh.getState());
        // The station picked earlier must still be shown after the refresh.
        assertEquals("西湖光储充电站", ((TextView) in(content, "name", 0)).getText().toString());
        click(in(content, "deviceLink", 0));
        assertTrue(host.top() instanceof LanDeviceTypeSelectActivity);
        // The deviceLink entry opens type selection with no license or address extras.
        assertNull(host.top().getIntent().getStringExtra("license"));
        assertNull(host.top().getIntent().getStringExtra("address"));
    }

    @Test
    public void monitorTabListsGatewaysAndOpensTheirDetails() throws Exception {
        Fragment monitor = tab("设备监控", DeviceMonitorFragment.class);
        View content = of(monitor.getChildFragmentManager().getFragments(), DeviceMonitorContentFragment.class).getView();
        // The Monitor tab also starts with a type group selected.
        assertTrue(in(monitor.getView(), "group", 0).isSelected());
        in(content, "空调节能智能网关-12", 0);
        in(content, "二代三相空调电气采集终端-13", 0);
        assertEquals("在线", ((TextView) in(content, "online", 0)).getText().toString());
        assertFalse("an ESS gateway is left out of 空调节能", visible(content, "电力网关-2"));
        click(in(content, "二代三相空调电气采集终端-13", 0));
        assertTrue(host.top() instanceof DeviceDetailsActivity);
        // Tapping a sub-device opens its details, carrying the console id d1013.
        assertEquals("d1013", host.top().getIntent().getStringExtra("id"));
        host.top().finish();
        host.settle();
        pickStation(content, 1);
        androidx.recyclerview.widget.RecyclerView gateways = (androidx.recyclerview.widget.RecyclerView) in(content, "recyclerView", 0);
        // The second station only has an unregistered gateway, so its list must empty out.
        host.await("the unregistered gateway is left out", () -> gateways.getAdapter().getItemCount() == 0);
        pickStation(content, 2);
        assertEquals("离线", ((TextView) in(content, "offline", 0)).getText().toString());
        click(in(content, "空调节能智能网关-31", 0));
        // Tapping the offline gateway opens the gateway details with id d1031.
        assertTrue(host.top() instanceof GatewayDetailsActivity);
        assertEquals("d1031", host.top().getIntent().getStringExtra("id"));
    }

    /** The switch on the sub-device row showing this SN, scrolling the gateway list to the given row first. */
    private SwitchView switchOf(View content, int row, String sn) {
        ((androidx.recyclerview.widget.RecyclerView) in(content, "recyclerView", 0)).scrollToPosition(row);
        // Settling after the scroll lets the target row be laid out before its SN is searched for.
        host.settle();
        // Climbs from the SN text until the enclosing row also holds a SwitchView.
        View v = in(content, sn, 0);
        while (in(v, SwitchView.class) == null) v = (View) v.getParent();
        return (SwitchView) in(v, SwitchView.class);
    }

    @Test
    public void subDeviceSwitchAsksThenSwitchesAndTheConsoleKeepsIt() throws Exception {
        // Records every toast instead of showing it, so the outcome message can be asserted.
        WindowConfig.INSTANCE.setToastImpl(new WindowConfig.IToast() {
            @Override public void toast(Object msg) { toasts.add(String.valueOf(msg)); }
            @Override public void toastTip(JToast.Type type, Object msg) { toasts.add(String.valueOf(msg)); }
        });
        Fragment monitor = tab("设备监控", DeviceMonitorFragment.class);
        View content = of(monitor.getChildFragmentManager().getFragments(), DeviceMonitorContentFragment.class).getView();
        // a new device (name set), on: closing is asked, then it is off, on the console too
        assertTrue(switchOf(content, 0, "SD20231013").isEnabled());
        click(switchOf(content, 0, "SD20231013"));
        host.await(() -> host.shown("确定关闭"));
        host.tap("确定关闭");
        // Waits for the operation's toast and checks the latest message is "操作成功".
        host.await(() -> !toasts.isEmpty());
        assertEquals("操作成功", toasts.get(toasts.size() - 1));
        assertFalse(switchOf(content, 0, "SD20231013").isEnabled());
        // Picking the same station again reloads it, so the off state is read back from the
        // console rather than kept from the tap.
        pickStation(content, 0);
        assertFalse(switchOf(content, 0, "SD20231013").isEnabled());
        click(switchOf(content, 0, "SD20231013"));
        host.await(() -> host.shown("确定开启"));
        host.tap("确定开启");
        // Confirming "确定开启" turns the switch back on.
        assertTrue(switchOf(content, 0, "SD20231013").isEnabled());
        // an old device (deviceSn only) under 3号配电房's gateway, on
        assertTrue(switchOf(content, 1, "SD20231041").isEnabled());
        click(switchOf(content, 1, "SD20231041"));
        host.await(() -> host.shown("确定关闭"));
        host.tap("确定关闭");
        // After another reload, the old-style device must also stay off.
        pickStation(content, 0);
        assertFalse(switchOf(content, 1, "SD20231041").isEnabled());
    }
}
