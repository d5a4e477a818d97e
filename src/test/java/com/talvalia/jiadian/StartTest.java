/*
 * Starts the app at SplashActivity through Host and checks where it lands. A logged-out launch
 * must reach LoginActivity with its account, password, platform and login views. A refused app
 * check must show a dialog, and pressing its positive button must leave no activity on the stack.
 */
package com.talvalia.jiadian;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import androidx.appcompat.app.AlertDialog;
import com.talvalia.jiadian.ui.LoginActivity;
import com.talvalia.jiadian.ui.SplashActivity;
import com.talvalia.lib.core.check.AppCheck;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import standin.CheckServer;

@RunWith(AppRunner.class)
public class StartTest {
    private final Host host = new Host();

    private void start() {
        host.launch(new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class));
    }

    @Test
    public void launcherOpensLoginWhenLoggedOut() {
        start();
        assertTrue(host.top() instanceof LoginActivity);
        for (String id : new String[] {"account", "password", "platform", "login"}) host.find(id);
    }

    @Test
    public void refusedCheckShowsTheMessageAndEndsTheApp() throws Exception {
        CheckServer server = CheckServer.start(0);
        try {
            start();
            // Points AppCheck at the local CheckServer on the port it reports, so check() asks
            // that server and not the configured host.
            AppCheck.INSTANCE.setHost("http://127.0.0.1:" + server.port());
            AppCheck.INSTANCE.check(RuntimeEnvironment.getApplication());
            // Settles at most 200 rounds, stopping as soon as any dialog has been shown.
            for (int i = 0; i < 200 && ShadowDialog.getLatestDialog() == null; i++) host.settle();
            host.find("应用已过期，请联系管理员");
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            host.settle();
            assertNull(host.top());
        } finally {
            server.stop();
        }
    }
}
