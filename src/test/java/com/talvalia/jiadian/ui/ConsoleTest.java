/*
 * Drives the app's logged-in screens through Host: login, the platform picker, home tabs, the user
 * page, alert rows, pinned stations, the work-order tab and logout. Tests begin with Console.use
 * or Console.loggedIn, launch a screen, and read AppCache, AppData and EventBus to see what the
 * app stored. Most tests wait with host.await for state that arrives after launch returns. Helpers
 * turn view centres into synthetic touches on a RecyclerView so a drag can be replayed, and they
 * find the alert list now shown.
 */
package com.talvalia.jiadian.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.talvalia.jiadian.AppRunner;
import com.talvalia.jiadian.Console;
import com.talvalia.jiadian.Host;
import com.talvalia.jiadian.MainActivity;
import com.talvalia.jiadian.R;
import com.talvalia.jiadian.global.AppCache;
import com.talvalia.jiadian.global.AppData;
import com.talvalia.jiadian.ui.adapter.MainAlertAdapter;
import com.talvalia.jiadian.ui.alert.AlertDetailsActivity;
import com.talvalia.jiadian.ui.user.UserInfoActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(AppRunner.class)
public class ConsoleTest {
    /**
     * A new Host for each test; its constructor closes any screens the previous test's Host left
     * open.
     */
    private final Host host = new Host();

    private void login(String password) {
        Console.use();
        AppCache.INSTANCE.clearUser();
        host.launch(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        host.type("account", "admin");
        host.type("password", password);
        // Taps save, then login; each tap settles, but the login reply can come later, which is
        // why callers wait afterwards.
        host.tap("save");
        host.tap("login");
    }

    @Test
    public void wrongPasswordShowsTheServersMessageAndStays() {
        login("nope");
        // Waits up to ten seconds of wall time for any toast; Host.toast then takes the text from
        // the toast's custom view when it has one.
        host.await(() -> ShadowToast.getLatestToast() != null);
        assertEquals("用户名或密码错误", Host.toast());
        assertTrue(host.top() instanceof LoginActivity);
        assertFalse(AppCache.INSTANCE.isLogin());
    }

    @Test
    public void platformPickerSetsTheHost() {
        host.launch(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        // Taps the platform view, then the entry whose text is Demo; the picked platform's base
        // URL is then read back from AppCache.
        host.tap("platform");
        host.tap("Demo");
        assertEquals("http://203.0.113.10:6011/", AppCache.INSTANCE.getHost());
        Console.use();
    }

    @Test
    public void loginOpensMainAndRemembersTheAccount() {
        login("123456");
        // This form of await returns silently after ten seconds, so the asserts below are what
        // fail if MainActivity or the model map never arrives.
        host.await(() -> host.top() instanceof MainActivity && !AppData.INSTANCE.getModelMap().isEmpty());
        assertTrue(host.top() instanceof MainActivity);
        assertTrue(AppCache.INSTANCE.isLogin());
        assertEquals("admin", AppCache.INSTANCE.getAccount());
        assertFalse(AppData.INSTANCE.getModelMap().isEmpty());
    }

    @Test
    public void homeShowsStationsAndAlertTabs() throws Exception {
        Console.loggedIn();
        host.launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        host.await(() -> !AppData.INSTANCE.getModelMap().isEmpty() && com.talvalia.jiadian.global.EventBus.INSTANCE.getStationListLiveData().getValue() != null);
        assertFalse(AppData.INSTANCE.getModelMap().isEmpty());
        assertFalse(com.talvalia.jiadian.global.EventBus.INSTANCE.getStationListLiveData().getValue().isEmpty());
        for (String tab : new String[] {"device", "environment", "power"}) {
            host.tap(tab);
            host.await(() -> alertList(host.top().getWindow().getDecorView()).getAdapter().getItemCount() > 0);
            RecyclerView list = alertList(host.top().getWindow().getDecorView());
            assertTrue(tab, list.getAdapter().getItemCount() > 0);
        }
    }

    @Test
    public void avatarOpensUserInfo() throws Exception {
        Console.loggedIn();
        host.launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        host.tap("user");
        assertTrue(host.top() instanceof UserInfoActivity);
        host.await(() -> AppData.INSTANCE.getUserLiveData().getValue() != null);
        host.find("admin");
        host.find("杭州远能电力运维有限公司");
        assertEquals("the manifest's version", "1.0.0", host.text("version"));
    }

    @Test
    public void alertRowExpandsFoldsAndOpensItsDetails() throws Exception {
        Console.loggedIn();
        host.launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        host.tap("device");
        host.await("alert rows", () -> host.shown("alarmTime"));
        // A tap on alarmTime expands the row and collapse folds it; the two taps in a row then
        // expand it again and open its details.
        host.tap("alarmTime");
        host.await("expanded", () -> host.shown("detailsGroup"));
        host.tap("collapse");
        host.await("folded", () -> !host.shown("detailsGroup"));
        host.tap("alarmTime");
        host.tap("alarmTime");
        // The details screen passes only once the sn text contains SD2023, so a screen still
        // waiting for its data does not pass.
        host.await("details", () -> host.top() instanceof AlertDetailsActivity
                && ((TextView) host.find("sn")).getText().toString().contains("SD2023"));
    }

    @Test
    public void logoutAsksThenClearsTheUserAndReturnsToLogin() throws Exception {
        Console.loggedIn();
        host.launch(new Intent(RuntimeEnvironment.getApplication(), UserInfoActivity.class));
        // logout first asks in a dialog. Host finds the dialog's text because it searches the
        // latest showing dialog before the activity. The user stays logged in until the confirm
        // button is tapped.
        host.tap("logout");
        host.await("asked", () -> host.shown("确定退出登录吗？"));
        assertTrue(AppCache.INSTANCE.isLogin());
        host.tap("确定");
        host.await("login", () -> host.top() instanceof LoginActivity);
        assertFalse(AppCache.INSTANCE.isLogin());
    }

    /** Where the view's centre is on the screen. */
    private static float[] centre(View v) {
        // getLocationOnScreen gives the top-left corner, and half the size is added: a view at
        // (100, 400) sized 200 by 80 gives (200, 440).
        int[] p = new int[2];
        v.getLocationOnScreen(p);
        return new float[] {p[0] + v.getWidth() / 2f, p[1] + v.getHeight() / 2f};
    }

    /** A finger at this screen point on the list, which then draws itself as the screen would. */
    private static void touch(RecyclerView list, int action, float x, float y) {
        int[] p = new int[2];
        list.getLocationOnScreen(p);
        long now = android.os.SystemClock.uptimeMillis();
        // MotionEvent coordinates are relative to the list, so its screen origin is subtracted:
        // (200, 440) on a list at (0, 300) becomes (200, 140).
        android.view.MotionEvent e = android.view.MotionEvent.obtain(now, now, action, x - p[0], y - p[1], 0);
        list.dispatchTouchEvent(e);
        e.recycle();
        // Draws the list into a throwaway bitmap after each event, so whatever the list does while
        // drawing runs between touches, as it would between frames.
        list.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(list.getWidth(), list.getHeight(), android.graphics.Bitmap.Config.ARGB_8888)));
    }

    private String firstPinned() {
        // The menu list's first child, or null when it has no children or no name view; the awaits
        // below read null as not pinned yet.
        View slot = ((RecyclerView) host.find("menuRecyclerView")).getChildAt(0);
        TextView name = slot == null ? null : slot.findViewById(R.id.name);
        return name == null ? null : name.getText().toString();
    }

    @Test
    public void dragPinsAStationThatStaysAfterARestartAndXUnpinsIt() throws Exception {
        Console.loggedIn();
        AppCache.INSTANCE.setFastStationIds(null);
        host.launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        host.tap("configGroup");
        RecyclerView config = (RecyclerView) host.find("configRecyclerView");
        host.await("stations", () -> config.getChildCount() > 0);
        View row = config.getChildAt(0);
        String name = ((TextView) row.findViewById(R.id.name)).getText().toString();
        // The finger goes down on the row's drag handle but moves by the offset from the row's
        // centre to the first menu slot's group view, so the row's centre ends over that slot.
        float[] from = centre(row.findViewById(R.id.drag)), rowAt = centre(row);
        float[] slot = centre(((RecyclerView) host.find("menuRecyclerView")).getChildAt(0).findViewById(R.id.group));
        touch(config, android.view.MotionEvent.ACTION_DOWN, from[0], from[1]);
        // Ten MOVE steps of a tenth of the offset each, so an offset of (0, -300) moves 30 px up
        // per step, then UP at the full offset.
        for (int i = 1; i <= 10; i++) {
            touch(config, android.view.MotionEvent.ACTION_MOVE, from[0] + (slot[0] - rowAt[0]) * i / 10, from[1] + (slot[1] - rowAt[1]) * i / 10);
        }
        touch(config, android.view.MotionEvent.ACTION_UP, from[0] + slot[0] - rowAt[0], from[1] + slot[1] - rowAt[1]);
        host.await("pinned", () -> AppCache.INSTANCE.getFastStationIds() != null && AppCache.INSTANCE.getFastStationIds().size() == 1);
        assertEquals(name, firstPinned());
        // Finishing MainActivity and launching it again builds a new menu, so seeing the same name
        // first shows the pin was kept.
        host.top().finish();
        host.settle();
        host.launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        host.await("pin kept", () -> name.equals(firstPinned()));
        host.tap("group");
        // Tapping group opens the pinned station's page; its first device row opens
        // DeviceDetailsActivity, which is then finished to return to the main screen.
        host.await("station page", () -> host.shown("areaRecyclerView") && ((RecyclerView) host.find("deviceRecyclerView")).getChildCount() > 0);
        ((RecyclerView) host.find("deviceRecyclerView")).getChildAt(0).performClick();
        host.await("device details", () -> host.top() instanceof com.talvalia.jiadian.ui.device.DeviceDetailsActivity);
        host.top().finish();
        host.settle();
        host.tap("configGroup");
        host.tap("delete");
        host.await("unpinned", () -> AppCache.INSTANCE.getFastStationIds().isEmpty());
        assertTrue(((RecyclerView) host.find("configRecyclerView")).getAdapter().getItemCount() > 0);
        // Two pinned, the list's last first: the menu keeps that order, and X puts the last back at the list's end.
        java.util.List<com.talvalia.jiadian.entity.StationEntity> all = com.talvalia.jiadian.global.EventBus.INSTANCE.getStationListLiveData().getValue();
        AppCache.INSTANCE.setFastStationIds(java.util.Arrays.asList(all.get(all.size() - 1).getId(), all.get(0).getId()));
        host.top().finish();
        host.settle();
        host.launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        host.await("saved order", () -> all.get(all.size() - 1).getName().equals(firstPinned()));
        host.tap("configGroup");
        host.tap("delete");
        host.await("last unpinned", () -> AppCache.INSTANCE.getFastStationIds().equals(java.util.Collections.singletonList(all.get(0).getId())));
    }

    private static String text(View page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    @Test
    public void workOrderTabShowsTheUserAndPullReloadsIt() throws Exception {
        Console.loggedIn();
        host.launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        host.tap("工单");
        // The page is the view of the WorkOrderFragment among the activity's fragments, and it
        // stays null if none is attached.
        View page = null;
        for (androidx.fragment.app.Fragment f : ((androidx.fragment.app.FragmentActivity) host.top()).getSupportFragmentManager().getFragments()) {
            if (f instanceof com.talvalia.jiadian.ui.home.WorkOrderFragment) page = f.requireView();
        }
        View tab = page;
        host.await("header", () -> "admin".equals(text(tab, R.id.userName)) && !text(tab, R.id.userJobTitle).isEmpty());
        // Sets the user LiveData to a user named old, parsed by Gson, so the header must follow it
        // and the pull below must bring admin back.
        AppData.INSTANCE.getUserLiveData().setValue(new com.google.gson.Gson().fromJson("{\"username\":\"old\"}", com.talvalia.jiadian.entity.User.class));
        host.settle();
        assertEquals("old", text(tab, R.id.userName));
        ((com.scwang.smart.refresh.layout.SmartRefreshLayout) tab.findViewById(R.id.smartRefreshLayout)).autoRefresh();
        host.await("reloaded", () -> "admin".equals(text(tab, R.id.userName)));
    }

    /** The shown alert list (the page of the selected alert tab). */
    private static RecyclerView alertList(View v) {
        // Depth-first search for the first RecyclerView with a MainAlertAdapter that isShown.
        // isShown needs the view and all its ancestors visible, so lists on hidden pages are
        // passed over. Returns null when no such list is shown.
        if (v instanceof RecyclerView && v.isShown() && ((RecyclerView) v).getAdapter() instanceof MainAlertAdapter) return (RecyclerView) v;
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                RecyclerView r = alertList(((android.view.ViewGroup) v).getChildAt(i));
                if (r != null) return r;
            }
        }
        return null;
    }
}
