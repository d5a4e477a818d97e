// Stand-in for the app's expiry-check server (not served here): answers every check with a refusal, the app
// expired and the check enforced, so the start shows AppCheck in force.
package standin;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

public class CheckServer {
    private final HttpServer server;

    private CheckServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/app/check", exchange -> {
            String query = exchange.getRequestURI().getQuery();
            String packageName = query != null && query.startsWith("packageName=") ? query.substring(12) : null;
            long now = System.currentTimeMillis();
            Map<String, Object> model = new LinkedHashMap<>();
            model.put("createTime", now - 400L * 86_400_000);
            model.put("updateTime", now - 30L * 86_400_000);
            model.put("expireTime", now - 30L * 86_400_000);
            model.put("serverTime", now);
            model.put("offlineJudge", 1);
            model.put("enforceCheck", 1);
            model.put("status", 0);
            model.put("packageName", packageName);
            model.put("remindMessage", "应用已过期，请联系管理员");
            Map<String, Object> body = new LinkedHashMap<>();
            body.put("code", "200");
            body.put("message", "expired");
            body.put("data", model);
            byte[] bytes = new Gson().toJson(body).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
    }

    public static CheckServer start(int port) throws IOException {
        return new CheckServer(port);
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        CheckServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8092);
        System.out.println("check stand-in on http://127.0.0.1:" + s.port());
    }
}
