// Stand-in for the UDP device that net/UdpApi.kt talks to (not served here), on 127.0.0.1.
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;

/**
 * Takes one JSON datagram per request, {"action": ..., "type": 1, "params": {...}}, and answers the sender with
 * a BaseData envelope built from the device's own id and SN: isOnline gives {id, sn, isOnline} for the SN in
 * params (this device when none is given), getSn gives {sn}. Any datagram that is not a JSON object is a
 * heartbeat (the app's payload is one zero byte) and is only counted.
 */
public class UdpDevice {

    private final long id = 1;
    private final String sn = "UDP0000000000001";
    private final DatagramSocket socket;
    private volatile int heartbeats;

    private UdpDevice(int port) throws IOException {
        socket = new DatagramSocket(port, InetAddress.getByName("127.0.0.1"));
        new Thread(this::serve, "udp-device").start();
    }

    public static UdpDevice start(int port) throws IOException {
        return new UdpDevice(port);
    }

    public int port() {
        return socket.getLocalPort();
    }

    public int heartbeats() {
        return heartbeats;
    }

    public void stop() {
        socket.close();
    }

    public static void main(String[] args) throws IOException {
        UdpDevice device = start(args.length > 0 ? Integer.parseInt(args[0]) : 5678);
        System.out.println("UDP device stand-in on 127.0.0.1:" + device.port());
    }

    private void serve() {
        byte[] buffer = new byte[4096];
        while (!socket.isClosed()) {
            DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
            try {
                socket.receive(packet);
                String text = new String(packet.getData(), 0, packet.getLength(), StandardCharsets.UTF_8).trim();
                if (!text.startsWith("{")) {
                    heartbeats++;
                    continue;
                }
                byte[] reply = answer(JsonParser.parseString(text).getAsJsonObject()).toString().getBytes(StandardCharsets.UTF_8);
                socket.send(new DatagramPacket(reply, reply.length, packet.getSocketAddress()));
            } catch (IOException e) {
                // socket closed by stop()
            }
        }
    }

    private JsonObject answer(JsonObject request) {
        JsonElement p = request.get("params");
        JsonObject params = p != null && p.isJsonObject() ? p.getAsJsonObject() : new JsonObject();
        String action = request.has("action") ? request.get("action").getAsString() : "";
        JsonObject data = new JsonObject();
        JsonObject reply = new JsonObject();
        if (action.equals("isOnline")) {
            String asked = params.has("sn") ? params.get("sn").getAsString() : sn;
            if (asked.equals(sn)) data.addProperty("id", id);
            data.addProperty("sn", asked);
            data.addProperty("isOnline", asked.equals(sn));
        } else if (action.equals("getSn")) {
            data.addProperty("sn", sn);
        } else {
            reply.addProperty("code", "404");
            reply.addProperty("msg", "unknown action: " + action);
            return reply;
        }
        reply.addProperty("code", "200");
        reply.addProperty("msg", "success");
        reply.add("data", data);
        return reply;
    }
}
