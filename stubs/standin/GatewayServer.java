// Stand-in for the LAN gateway device (not served here): SECO (net/SecoApi.kt) or the AWG family (net/AwgApi.kt), on 127.0.0.1.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Answers the gateway's local HTTP API from what it holds: its own identity, platform, Wi-Fi, Ethernet and 4G
 * settings, the devices wired to its bus and the ones bound as sub-devices (with thresholds and switch/AC
 * states), uploaded firmware and a restart count. Kind "SECO" serves /v1/api/system, /v1/api/slave and
 * /v1/api/ota*; any other kind (AWG, ESsocket, CK2LR, CK4LR, DB2LAR, DB4LAR, HLS, TSM) serves the AWG API and
 * reports that kind as its type code. Names that the SECO app side decodes are sent Base64-encoded.
 */
public class GatewayServer {

    /** A device on the gateway's bus; bound ones are the gateway's sub-devices. Readings are in V, A, Hz, °C, mA, kWh. */
    private static final class Sub {
        final String sn, model, type, fw, fw2;
        final double[] u, i;
        final Double pf, frq, temp, lek, kwh;
        int id, pid, addr, assignType = 1, tempEnv, pow = 1, run = 1, eco, mode = 1, setTemp = 26;
        String name;
        JsonObject thresholds;

        Sub(String sn, String model, String type, String fw, String fw2, double[] u, double[] i,
            Double pf, Double frq, Double temp, Double lek, Double kwh) {
            this.sn = sn; this.model = model; this.type = type; this.fw = fw; this.fw2 = fw2;
            this.u = u; this.i = i; this.pf = pf; this.frq = frq; this.temp = temp; this.lek = lek; this.kwh = kwh;
        }

        /** The current flows only while the circuit is closed and the load runs. */
        double current(int phase) {
            return pow == 1 && run == 1 ? i[phase] : 0;
        }
    }

    private static final double[] NONE = {};
    private static final String DEFAULT_THRESHOLDS = "{\"leakPen\":1,\"rcdEval\":30,\"leakAlarm\":1,\"rcdAvla\":25,"
            + "\"hvPen\":1,\"hvEval\":264,\"hvRval\":253,\"hvAlarm\":1,\"hvEdelay\":5,\"hvDelay\":5,"
            + "\"lvPen\":1,\"lvEval\":176,\"lvRval\":187,\"lvAlarm\":1,\"lvEdelay\":5,\"lvDelay\":5,"
            + "\"hcPen\":1,\"hcEval\":63,\"hcAlarm\":1,\"hcAvla\":50,\"htPen\":1,\"htEval\":85,\"htAlarm\":1,\"htAvla\":70,"
            + "\"arcPen\":0,\"arcAge\":0,\"arcAgi\":0,\"arcAlarm\":0,\"arcAgr\":0,\"arcAgt\":0,"
            + "\"bcPen\":0,\"bcCurrent\":0,\"bcAlarm\":0,\"bcVoltage\":0,"
            + "\"openingLock\":0,\"lpaPen\":0,\"lpaAlarm\":0,\"imbPen\":0,\"imbAlarm\":0}";
    private static final String LUA_SCRIPT = "-- energy saving: keep the return air above 26 degrees\n"
            + "if RET_T < 26 then set('RUN', 0) end\n";

    private final HttpServer server;
    private final String kind;
    private final boolean seco;
    private final String sn, model, name, fw = "1.3.2";
    private final List<Sub> bus = new ArrayList<>();
    private final List<Sub> bound = new ArrayList<>();
    private final Map<String, JsonObject> thresholds = new HashMap<>();
    private final JsonObject platform = new JsonObject();
    private final JsonObject wifi = new JsonObject();
    private final JsonObject eth = new JsonObject();
    private final JsonArray otaFiles = new JsonArray(), otaList = new JsonArray(), luaList = new JsonArray();
    private String firmwareName;
    private int firmwareSize, restarts;

    // 4G module (held as plain values)
    private final int lteState = 1;
    private final String simState = "READY", lteStateName = "CONNECTED", lteModel = "LTE-CAT1", lteFw = "1.0.8",
            rssi = "-71", lbs = "460,0,4A21,1B3F", imei = "861234050012345", imsi = "460001234567890",
            iccid = "89860012345678901234", lteIp = "198.51.100.7", apn = "CMNET";

    private GatewayServer(int port, String kind) throws IOException {
        this.kind = kind;
        this.seco = kind.equals("SECO");
        this.sn = (kind + "0000000000000000").substring(0, 15) + "1";
        this.model = kind;
        this.name = kind + "-" + sn.substring(12);
        for (String key : new String[]{"addr", "licence", "common_licence", "activation_code", "subdev_code", "gw_code"}) {
            platform.addProperty(key, "");
        }
        wifi.addProperty("STAState", 0);
        wifi.addProperty("STASSID", "");
        wifi.addProperty("STAPass", "");
        wifi.addProperty("APState", 1);
        wifi.addProperty("APPass", "12345678");
        eth.addProperty("netDHCP", 1);
        eth.addProperty("IP", "192.0.2.10");
        eth.addProperty("netmask", "255.255.255.0");
        eth.addProperty("gateway", "192.0.2.1");
        byte[] lua = LUA_SCRIPT.getBytes(StandardCharsets.UTF_8);
        luaList.add(fileEntry("energy.lua", lua, lua.length));
        if (seco) {
            bus.add(new Sub("CK2LR00000000001", "WSCK2-AIRC-2LR", "CK2LR", "1.0.3", "2.0.1",
                    new double[]{221.4}, new double[]{4.36}, 0.93, 50.01, 27.5, 1.2, null));
            bus.add(new Sub("CK4LR00000000002", "WSCK2-AIRC-4LR", "CK4LR", "1.0.3", "2.0.1",
                    new double[]{230.1, 229.8, 231.0}, new double[]{6.1, 5.9, 6.3}, 0.91, 49.98, 29.0, 2.4, null));
            bus.add(new Sub("TSM0000000000003", "TSM", "TSM", "1.0.0", null, NONE, NONE, null, null, 24.5, null, null));
            bind("CK2LR00000000001", b64("1号空调"), 0, 1);
            bind("TSM0000000000003", b64("1号温感"), 1, 2).tempEnv = 1;
        } else {
            bus.add(new Sub("DB2LAR0000000001", "DB2LAR", "DB2LAR", "1.2.0", "1.0.5",
                    new double[]{220.8}, new double[]{2.15}, 0.97, 50.0, 31.2, 3.5, 1532.7));
            bus.add(new Sub("DB4LAR0000000002", "DB4LAR", "DB4LAR", "1.2.0", "1.0.5",
                    new double[]{229.5, 230.2, 228.9}, new double[]{10.2, 9.8, 10.5}, 0.89, 50.02, 35.4, 4.8, 8741.2));
            bind("DB2LAR0000000001", "配电终端1", 0, 1);
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public static GatewayServer start(int port, String kind) throws IOException {
        return new GatewayServer(port, kind);
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public synchronized int restarts() {
        return restarts;
    }

    /** Name and size of the last firmware upload, or null. */
    public synchronized String firmware() {
        return firmwareName == null ? null : firmwareName + " (" + firmwareSize + " bytes)";
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8091;
        String kind = args.length > 1 ? args[1] : "SECO";
        GatewayServer gateway = start(port, kind);
        System.out.println("gateway stand-in (" + kind + ") on 127.0.0.1:" + gateway.port());
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        byte[] body = ex.getRequestBody().readAllBytes();
        Map<String, String> q = new HashMap<>();
        String raw = ex.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            String[] kv = pair.split("=", 2);
            q.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
        String route = ex.getRequestMethod() + " " + ex.getRequestURI().getPath();
        JsonObject reply = seco ? seco(route, q, body, ex) : awg(route, q, body, ex);
        byte[] out = (reply == null ? fail("404", "no such path") : reply).toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(reply == null ? 404 : 200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    // ---------------------------------------------------------------- SECO

    private JsonObject seco(String route, Map<String, String> q, byte[] body, HttpExchange ex) {
        switch (route) {
            case "GET /v1/api/system": {
                JsonObject d = new JsonObject();
                switch (String.valueOf(q.get("part"))) {
                    case "sncode": d.addProperty("sncode", sn); return ok(d);
                    case "aucode": d.addProperty("aucode", str(platform, "licence")); return ok(d);
                    case "fwver": d.addProperty("fwver", fw); return ok(d);
                    case "platform": d.addProperty("address", str(platform, "addr")); return ok(d);
                    case "ctlerst": d.add("info", controller()); return ok(d);
                    case "ltestate": return ok(lte());
                    case "otafiles": return list(otaFiles);
                    case "otalist": return list(otaList);
                    case "lualist": return list(luaList);
                    case "slvTempAppId": {
                        JsonArray a = new JsonArray();
                        String[] envs = {"室内", "室外", "回风口", "出风口"};
                        for (int k = 0; k < envs.length; k++) {
                            JsonObject t = new JsonObject();
                            t.addProperty("name", b64(envs[k]));
                            t.addProperty("val", k + 1);
                            a.add(t);
                        }
                        return list(a);
                    }
                    default: return fail("400", "unknown part");
                }
            }
            case "POST /v1/api/system": {
                JsonObject req = json(body);
                JsonObject p = req.getAsJsonObject("params");
                if (str(req, "action").equals("restart")) {
                    // A restart here only raises the count that restarts() returns; every setting,
                    // binding and upload stays as it was, and the server keeps answering, unlike a
                    // gateway that actually reboots.
                    restarts++;
                    return ok(null);
                }
                if (str(req, "action").equals("new") && str(p, "part").equals("aucode")) {
                    if (p.has("aucode")) platform.addProperty("licence", str(p, "aucode"));
                    return ok(null);
                }
                if (str(req, "action").equals("new") && str(p, "part").equals("platform")) {
                    if (p.has("host")) platform.addProperty("addr", str(p, "host"));
                    return ok(null);
                }
                return fail("400", "unknown action");
            }
            case "GET /v1/api/slave": {
                if (q.containsKey("id")) {
                    Sub s = byId(Integer.parseInt(q.get("id")));
                    if (s == null) return fail("404", "no such sub-device");
                    JsonObject o = secoSub(s);
                    o.add("values", secoValues(s));
                    return ok(o);
                }
                JsonArray a = new JsonArray();
                for (Sub s : bound) a.add(secoSub(s));
                return list(a);
            }
            case "POST /v1/api/slave": return slave(json(body));
            case "POST /v1/api/ota": {
                byte[] data = keepFirmware(ex, body, q.get("name"));
                otaFiles.add(fileEntry(firmwareName, data, data.length));
                return ok(null);
            }
            case "POST /v1/api/otaconfirm": {
                if (otaFiles.size() == 0) return fail("400", "no firmware uploaded");
                // Confirming only copies the last uploaded entry into the OTA list; nothing is
                // installed, and the reported firmware version stays 1.3.2.
                otaList.add(otaFiles.get(otaFiles.size() - 1));
                return ok(null);
            }
            default: return null;
        }
    }

    private JsonObject slave(JsonObject req) {
        JsonObject p = req.getAsJsonObject("params");
        switch (str(req, "action")) {
            case "new": {
                if (bySn(str(p, "sn")) != null) return fail("400", "sub-device already added");
                Sub s = bind(str(p, "sn"), str(p, "name"), num(p, "parentId"), num(p, "485Port"));
                s.tempEnv = num(p.getAsJsonObject("exta"), "tempApplyEnv");
                return ok(null);
            }
            case "mod": {
                Sub s = byId(num(p, "id"));
                if (s == null) return fail("404", "no such sub-device");
                if (!s.sn.equals(str(p, "sn"))) {
                    if (bySn(str(p, "sn")) != null) return fail("400", "sub-device already added");
                    bound.remove(s);
                    int id = s.id;
                    s = bind(str(p, "sn"), null, 0, 0);
                    s.id = id;
                }
                s.name = str(p, "name");
                s.pid = num(p, "pid");
                s.addr = num(p, "485Port");
                s.tempEnv = num(p.getAsJsonObject("exta"), "tempApplyEnv");
                return ok(null);
            }
            case "del": {
                for (JsonElement id : p.getAsJsonArray("id_list")) bound.remove(byId(id.getAsInt()));
                return ok(null);
            }
            case "ctrl": {
                Sub s = byId(num(p, "id"));
                if (s == null) return fail("404", "no such sub-device");
                int value = num(p, "ctrlValue");
                switch (num(p, "ctrlType")) {
                    case 1: s.pow = value; break;
                    case 2: s.run = value; break;
                    case 3: s.eco = value; break;
                    default: return fail("400", "unknown ctrlType");
                }
                s.mode = num(p, "aircMode");
                s.setTemp = num(p, "aircTemp");
                return ok(null);
            }
            case "discst": {
                int found = 0;
                for (Sub s : bus) {
                    if (!bound.contains(s)) {
                        bind(s.sn, b64(s.sn), 0, 0);
                        found++;
                    }
                }
                JsonObject d = new JsonObject();
                d.addProperty("found", found);
                return ok(d);
            }
            default: return fail("400", "unknown action");
        }
    }

    private JsonObject controller() {
        JsonObject o = new JsonObject();
        o.addProperty("name", b64(name));
        o.addProperty("type", kind);
        o.addProperty("model", model);
        o.addProperty("sn", sn);
        o.addProperty("fw", fw);
        o.addProperty("comst", String.valueOf(connected()));
        o.addProperty("rtc", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date()));
        o.addProperty("wifi_ap_st", num(wifi, "APState"));
        o.addProperty("wifi_sta_st", num(wifi, "STAState"));
        o.addProperty("lte_st", lteState);
        return o;
    }

    private JsonObject lte() {
        JsonObject o = new JsonObject();
        o.addProperty("sim_st", b64(simState));
        o.addProperty("rssi", rssi);
        o.addProperty("4g_st", b64(lteStateName));
        o.addProperty("fw_ver", lteFw);
        o.addProperty("lbs", lbs);
        o.addProperty("imei", imei);
        o.addProperty("imsi", imsi);
        o.addProperty("ccid", iccid);
        o.addProperty("ip", lteIp);
        return o;
    }

    private JsonObject secoSub(Sub s) {
        JsonObject o = new JsonObject();
        o.addProperty("id", s.id);
        o.addProperty("name", s.name);
        o.addProperty("sn", s.sn);
        o.addProperty("pid", s.pid);
        o.addProperty("model", s.model);
        o.addProperty("type", s.type);
        o.addProperty("485Port", s.addr);
        o.addProperty("fwver", s.fw);
        o.addProperty("fwver2", s.fw2);
        o.addProperty("online", bus.contains(s) ? 1 : 0);
        o.addProperty("exta-tempApplyEnv", s.tempEnv);
        return o;
    }

    private JsonObject secoValues(Sub s) {
        JsonObject v = new JsonObject();
        if (!bus.contains(s)) return v;
        if (s.u.length > 0) {
            v.addProperty("STA", "ECO=" + s.eco + ", RUN=" + s.run + ", POW=" + s.pow);
            v.addProperty("CTL", "MODE=" + s.mode + ", TEMP=" + s.setTemp);
        }
        if (s.temp != null) v.addProperty("TEMP", f(s.temp));
        if (s.frq != null) v.addProperty("FRQ", f(s.frq));
        if (s.lek != null) v.addProperty("LEK", f(s.lek));
        double pt = 0, qt = 0, st = 0;
        for (int k = 0; k < s.u.length; k++) {
            double sk = s.u[k] * s.current(k), pk = sk * s.pf, qk = Math.sqrt(sk * sk - pk * pk);
            double yu = (360 - 120 * k) % 360;
            pt += pk; qt += qk; st += sk;
            v.addProperty("U-" + k, f(s.u[k]));
            v.addProperty("I-" + k, f(s.current(k)));
            v.addProperty("P-" + k, f(pk));
            v.addProperty("Q-" + k, f(qk));
            v.addProperty("S-" + k, f(sk));
            v.addProperty("PF-" + k, f(sk == 0 ? 0 : s.pf));
            v.addProperty("YU-" + k, f(yu));
            v.addProperty("YI-" + k, f((yu - Math.toDegrees(Math.acos(s.pf)) + 360) % 360));
        }
        if (s.u.length > 0) {
            v.addProperty("PT", f(pt));
            v.addProperty("QT", f(qt));
            v.addProperty("ST", f(st));
            v.addProperty("PFT", f(st == 0 ? 0 : pt / st));
        }
        return v;
    }

    // ---------------------------------------------------------------- AWG family

    private JsonObject awg(String route, Map<String, String> q, byte[] body, HttpExchange ex) {
        switch (route) {
            // As on the SECO side, a restart only raises the count; the held state is kept and the
            // server keeps answering.
            case "GET /v1/api/restart": restarts++; return ok(null);
            case "GET /v1/api/devDetails": {
                JsonObject o = new JsonObject();
                boolean sta = num(wifi, "STAState") == 1, ap = num(wifi, "APState") == 1;
                o.addProperty("4GState", lteState);
                o.addProperty("appVer", fw);
                o.addProperty("childNum", bound.size());
                o.addProperty("devSn", sn);
                o.addProperty("devType", kind);
                o.addProperty("devModel", model);
                o.addProperty("ethernetState", str(eth, "IP").isEmpty() ? 0 : 1);
                o.addProperty("wifiState", sta && !str(wifi, "STASSID").isEmpty() ? 1 : 0);
                o.addProperty("wifiType", sta && ap ? 0 : sta ? 2 : 1);
                o.addProperty("masterName", name);
                return ok(o);
            }
            case "POST /v1/api/platInfSet": {
                for (Map.Entry<String, JsonElement> e : json(body).entrySet()) {
                    if (!e.getValue().isJsonNull()) platform.add(e.getKey(), e.getValue());
                }
                return ok(null);
            }
            case "GET /v1/api/platInfUpload": {
                JsonObject o = platform.deepCopy();
                o.addProperty("isConnect", connected());
                o.addProperty("isRegistered", str(platform, "licence").isEmpty() ? 0 : 1);
                return ok(o);
            }
            case "GET /v1/api/wifiDetails": return ok(wifi);
            case "POST /v1/api/subSTAWrite": {
                JsonObject w = json(body);
                wifi.addProperty("STAState", num(w, "STAState"));
                wifi.addProperty("STASSID", str(w, "STASSID"));
                wifi.addProperty("STAPass", str(w, "STAPass"));
                return ok(null);
            }
            case "POST /v1/api/APPassSet": wifi.addProperty("APPass", str(json(body), "APPass")); return ok(null);
            case "GET /v1/api/networkDetail": return ok(eth);
            case "POST /v1/api/networkSet": {
                for (Map.Entry<String, JsonElement> e : json(body).entrySet()) eth.add(e.getKey(), e.getValue());
                return ok(null);
            }
            case "GET /v1/api/4GNetdetail": {
                JsonObject o = new JsonObject();
                o.addProperty("netState", lteState);
                o.addProperty("state", simState);
                o.addProperty("model", lteModel);
                o.addProperty("LBS", lbs);
                o.addProperty("IMEI", imei);
                o.addProperty("IMSI", imsi);
                o.addProperty("RSSI", rssi);
                o.addProperty("IP", lteIp);
                o.addProperty("APN", apn);
                return ok(o);
            }
            case "GET /v1/api/subdevDetails": {
                JsonArray a = new JsonArray();
                for (Sub s : bound) {
                    JsonObject o = new JsonObject();
                    o.addProperty("id", String.valueOf(s.id));
                    o.addProperty("deviceName", s.name);
                    o.addProperty("subdevSN", s.sn);
                    o.addProperty("addr", String.valueOf(s.addr));
                    o.addProperty("subdevMod", s.model);
                    o.addProperty("subdevType", s.type);
                    o.addProperty("MAVer", s.fw);
                    o.addProperty("COVer", s.fw2);
                    o.addProperty("pid", String.valueOf(s.pid));
                    a.add(o);
                }
                return ok(a);
            }
            case "GET /v1/api/subdevUpload": {
                Sub s = bySn(q.get("subdevSN"));
                if (s == null) return fail("404", "no such sub-device");
                JsonObject o = new JsonObject();
                o.addProperty("subdevName", s.name);
                o.addProperty("subdevSN", s.sn);
                o.addProperty("assignType", s.assignType);
                o.addProperty("addr", s.addr);
                return ok(o);
            }
            case "POST /v1/api/subdevWrite": {
                JsonObject w = json(body);
                Sub s = bySn(str(w, "subdevSN"));
                if (s == null) s = bind(str(w, "subdevSN"), null, 0, 0);
                s.name = str(w, "subdevName");
                s.assignType = num(w, "assignType");
                if (s.assignType == 1) s.addr = num(w, "addr");
                else if (s.addr == 0) s.addr = bound.stream().mapToInt(b -> b.addr).max().orElse(0) + 1;
                return ok(null);
            }
            case "GET /v1/api/delSubdev": {
                Sub s = bySn(q.get("subdevSN"));
                if (s == null) return fail("404", "no such sub-device");
                bound.remove(s);
                return ok(null);
            }
            case "POST /v1/api/switchNum": {
                JsonObject w = json(body);
                Sub s = bySn(str(w, "subdevSN"));
                if (s == null) return fail("404", "no such sub-device");
                s.pow = num(w, "swiType");
                return ok(null);
            }
            case "POST /v1/api/realtimeData": {
                JsonArray a = new JsonArray();
                for (JsonElement e : json(body).getAsJsonArray("subdevSN")) {
                    Sub s = bySn(e.getAsString());
                    if (s != null) a.add(awgValues(s));
                }
                return ok(a);
            }
            case "GET /v1/api/SDThrUpload": {
                String key = q.get("subdevSN");
                if (!key.equals(sn) && bySn(key) == null) return fail("404", "no such sub-device");
                return ok(thresholds.computeIfAbsent(key, k -> JsonParser.parseString(DEFAULT_THRESHOLDS).getAsJsonObject()));
            }
            case "POST /v1/api/SDThrSET": {
                JsonObject w = json(body);
                String key = str(w, "subdevSN");
                if (!key.equals(sn) && bySn(key) == null) return fail("404", "no such sub-device");
                JsonObject held = thresholds.computeIfAbsent(key, k -> JsonParser.parseString(DEFAULT_THRESHOLDS).getAsJsonObject());
                for (Map.Entry<String, JsonElement> e : w.getAsJsonObject("data").entrySet()) held.add(e.getKey(), e.getValue());
                return ok(null);
            }
            case "POST /v1/api/otaUpload":
            case "POST /ota": {
                keepFirmware(ex, body, q.get("type"));
                return ok(null);
            }
            default: return null;
        }
    }

    private JsonObject awgValues(Sub s) {
        JsonObject o = new JsonObject();
        o.addProperty("sn", s.sn);
        o.addProperty("SwPoNum", s.pow);
        if (!bus.contains(s)) return o;
        o.addProperty("S_time", System.currentTimeMillis() / 1000);
        double pt = 0, qt = 0, st = 0;
        for (int k = 0; k < s.u.length; k++) {
            String phase = "ABC".substring(k, k + 1);
            double sk = s.u[k] * s.current(k);
            pt += sk * s.pf;
            st += sk;
            qt += Math.sqrt(sk * sk - sk * s.pf * sk * s.pf);
            o.addProperty("PhV_phs" + phase, Math.round(s.u[k]));
            o.addProperty("A_phs" + phase, (float) s.current(k));
        }
        if (s.u.length > 0) {
            o.addProperty("voltage", Math.round(s.u[0] * 10));
            o.addProperty("electricity", Math.round(s.current(0) * 1000));
            o.addProperty("total_active_power", Math.round(pt * 10));
            o.addProperty("total_reactive_power", Math.round(qt * 10));
            o.addProperty("total_apparent_power", Math.round(st * 10));
            o.addProperty("total_power_factor", Math.round((st == 0 ? 0 : pt / st) * 10000));
        }
        if (s.frq != null) o.addProperty("power_frequency", Math.round(s.frq * 100));
        if (s.temp != null) {
            o.addProperty("Tmp", Math.round(s.temp));
            o.addProperty("collector_temp", Math.round(s.temp * 100));
        }
        if (s.lek != null) {
            o.addProperty("PTLK", Math.round(s.lek));
            o.addProperty("electric_leakage", Math.round(s.lek * 10));
        }
        if (s.kwh != null) {
            o.addProperty("TotEne", Math.round(s.kwh));
            o.addProperty("SupWh", Math.round(s.kwh * 1000));
        }
        return o;
    }

    // ---------------------------------------------------------------- shared

    /** Binds the bus device with this SN (or an unknown one, offline) as a sub-device with the next free id. */
    private Sub bind(String subSn, String subName, int pid, int addr) {
        Sub s = bus.stream().filter(b -> b.sn.equals(subSn)).findFirst()
                .orElseGet(() -> new Sub(subSn, null, null, null, null, NONE, NONE, null, null, null, null, null));
        s.id = bound.stream().mapToInt(b -> b.id).max().orElse(0) + 1;
        s.name = subName;
        s.pid = pid;
        s.addr = addr;
        bound.add(s);
        return s;
    }

    private Sub bySn(String subSn) {
        return bound.stream().filter(s -> s.sn.equals(subSn)).findFirst().orElse(null);
    }

    private Sub byId(int id) {
        return bound.stream().filter(s -> s.id == id).findFirst().orElse(null);
    }

    private int connected() {
        return str(platform, "addr").isEmpty() || str(platform, "licence").isEmpty() ? 0 : 1;
    }

    private JsonObject ok(JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", seco ? "1000" : "200");
        o.addProperty("msg", "success");
        if (data != null) o.add("data", data);
        return o;
    }

    /** The list shape of SecoBaseListData: data.list and data.count. */
    private JsonObject list(JsonArray items) {
        JsonObject d = new JsonObject();
        d.add("list", items);
        d.addProperty("count", items.size());
        return ok(d);
    }

    private static JsonObject fail(String code, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        return o;
    }

    private static JsonObject fileEntry(String fileName, byte[] data, int received) {
        JsonObject o = new JsonObject();
        o.addProperty("name", fileName);
        try {
            StringBuilder md5 = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(data)) md5.append(String.format("%02x", b));
            o.addProperty("md5", md5.toString());
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
        o.addProperty("fsize", data.length);
        o.addProperty("dsize", received);
        o.addProperty("offset", received);
        return o;
    }

    /**
     * Keeps the name and size of the uploaded file and returns its bytes: the first part of a multipart body,
     * or the whole body. The name comes from the part's or the request's Content-Disposition (a bare file name
     * is taken as is), else the given default.
     */
    private byte[] keepFirmware(HttpExchange ex, byte[] body, String defaultName) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        String name = defaultName;
        String cd = ex.getRequestHeaders().getFirst("Content-Disposition");
        if (cd != null) name = fileName(cd, name);
        String ct = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        int b = ct.indexOf("boundary=");
        if (ct.startsWith("multipart/") && b >= 0) {
            String sep = "--" + ct.substring(b + 9).replace("\"", "");
            int start = text.indexOf(sep), head = text.indexOf("\r\n\r\n", start), end = text.indexOf("\r\n" + sep, head);
            if (start >= 0 && head >= 0 && end >= 0) {
                name = fileName(text.substring(start, head), name);
                text = text.substring(head + 4, end);
            }
        }
        firmwareName = name;
        firmwareSize = text.length();
        return text.getBytes(StandardCharsets.ISO_8859_1);
    }

    private static String fileName(String header, String defaultName) {
        Matcher m = Pattern.compile("filename=\"?([^\";\r\n]+)").matcher(header);
        if (m.find()) return m.group(1);
        return header.contains("=") || header.contains(":") ? defaultName : header.trim();
    }

    private static JsonObject json(byte[] body) {
        return JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static int num(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? 0 : e.getAsInt();
    }

    private static String b64(String plain) {
        return Base64.getEncoder().encodeToString(plain.getBytes(StandardCharsets.UTF_8));
    }

    private static String f(double value) {
        return String.format(Locale.ROOT, "%.2f", value);
    }
}
