package com.talvalia.jiadian.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import com.talvalia.jiadian.AppRunner;
import com.talvalia.jiadian.Console;
import com.talvalia.jiadian.Host;
import com.talvalia.jiadian.MainActivity;
import com.talvalia.jiadian.global.AppCache;
import com.talvalia.jiadian.global.AppData;
import com.talvalia.jiadian.ui.adapter.MainAlertAdapter;
import com.talvalia.jiadian.ui.user.UserInfoActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(AppRunner.class)
public class ConsoleTest {
    private final Host host = new Host();

    private void login(String password) {
        Console.use();
        AppCache.INSTANCE.clearUser();
        host.launch(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        host.type("account", "admin");
        host.type("password", password);
        host.tap("save");
        host.tap("login");
    }

    @Test
    public void wrongPasswordShowsTheServersMessageAndStays() {
        login("nope");
        host.await(() -> ShadowToast.getLatestToast() != null);
        assertEquals("用户名或密码错误", toastText());
        assertTrue(host.top() instanceof LoginActivity);
        assertFalse(AppCache.INSTANCE.isLogin());
    }

    @Test
    public void loginOpensMainAndRemembersTheAccount() {
        login("123456");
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
    }

    /** The latest toast's text (utilcode's toast shows its text in a custom view). */
    static String toastText() {
        android.widget.Toast toast = ShadowToast.getLatestToast();
        if (toast.getView() == null) return ShadowToast.getTextOfLatestToast();
        return ((android.widget.TextView) toast.getView().findViewById(android.R.id.message)).getText().toString();
    }

    /** The shown alert list (the page of the selected alert tab). */
    private static RecyclerView alertList(View v) {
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
