package com.talvalia.jiadian;

import com.google.gson.JsonParser;
import com.talvalia.jiadian.global.AppCache;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import standin.ConsoleServer;

/** The cloud console stand-in, one per test sandbox (HttpApi keeps the host it first sees), set as AppCache.host. */
public final class Console {
    private static ConsoleServer server;

    public static synchronized String use() {
        if (server == null) server = ConsoleServer.start(0);
        String host = "http://127.0.0.1:" + server.port() + "/";
        AppCache.INSTANCE.setHost(host);
        return host;
    }

    /** Logged in as the stand-in's admin (admin / 123456), as LoginActivity leaves it. */
    public static void loggedIn() throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(use() + "user-service/login/loginByPassword").openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            out.write("userName=admin&password=123456".getBytes(StandardCharsets.UTF_8));
        }
        try (InputStreamReader in = new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)) {
            AppCache.INSTANCE.setToken(JsonParser.parseReader(in).getAsJsonObject().get("data").getAsString());
        }
        AppCache.INSTANCE.setLogin(true);
    }
}
