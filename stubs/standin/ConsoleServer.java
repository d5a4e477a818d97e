// Stand-in for the cloud console (not served here): answers every HttpApi path (login, user info, stations and their area trees, devices, models, alerts, electricity, power and chart data, live switch state and switching) from data it holds in memory.
package standin;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.stream.Collectors;

public class ConsoleServer {
    private static final Gson GSON = new Gson();
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final DateTimeFormatter MINUTE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");
    private static final double PF = 0.92; // power factor
    private static final List<Map<String, Object>> TABS = List.of(
            m("viewDescs", "A/B/C三相电流(A)", "viewName", "电流", "viewType", "1"),
            m("viewDescs", "A/B/C三相电压(V)", "viewName", "电压", "viewType", "2"),
            m("viewDescs", "有功/无功/视在功率(kW)", "viewName", "功率", "viewType", "3"));

    private final HttpServer server;
    private final LocalDateTime now = LocalDateTime.now().withNano(0);
    private final Random random = new Random(7);
    private int seq = 1000;

    private final Map<String, String> passwords = new HashMap<>();              // account -> password
    private final Map<String, Map<String, Object>> users = new HashMap<>();     // account -> user
    private final Map<String, Map<String, Object>> tokens = new HashMap<>();    // token -> user
    private final List<Map<String, Object>> stations = new ArrayList<>();
    private final Map<String, Map<String, Object>> trees = new HashMap<>();     // station id -> root node
    private final Map<String, Map<String, Object>> devices = new LinkedHashMap<>(); // id -> device
    private final Map<String, double[]> figures = new HashMap<>(); // id -> {Ua, Ub, Uc, Ia, Ib, Ic, leakage mA}
    private final Map<String, double[]> energy = new HashMap<>();  // id -> kWh per day, [0] = today
    private final List<Map<String, Object>> models = new ArrayList<>();
    private final List<Map<String, Object>> alerts = new ArrayList<>();
    private final Map<String, Integer> alertTypes = new HashMap<>(); // alert id -> list type 1, 2 or 3

    private ConsoleServer(int port) throws IOException {
        buildUsersAndModels();
        buildStations();
        buildAlerts();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public static ConsoleServer start(int port) {
        try {
            return new ConsoleServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) {
        ConsoleServer console = start(args.length > 0 ? Integer.parseInt(args[0]) : 8090);
        System.out.println("console stand-in on http://127.0.0.1:" + console.port());
    }

    // ---- data ----

    private void buildUsersAndModels() {
        Map<String, Object> company = m("id", "c1", "createTime", "2021-03-15 09:00:00", "name", "杭州远能电力运维有限公司",
                "code", "HZYN", "address", "杭州市滨江区长河路88号", "contactPerson", "王海", "contactPhone", "0571-86000000",
                "email", "ops@example.com", "companyType", "2");
        user("admin", "123456", m("id", "u1", "name", "张伟", "username", "admin", "roleNames", "运维工程师",
                "dictCodeName", "运维工程师", "company", company));
        user("zhoulei", "654321", m("id", "u2", "name", "周磊", "username", "zhoulei", "roleNames", "值班员",
                "dictCodeName", "值班员", "company", company));
        model("AWG-G1", "电力网关", "AWG", "ESS");
        model("SECO-G1", "空调节能智能网关", "SECO", "EEE");
        model("DB4LAR-380", "电力安全终端380V", "DB4LAR", "ESS");
        model("DB2LAR-220", "电力安全终端220V", "DB2LAR", "ESS");
        model("CK4LR-A1", "二代三相空调电气采集终端", "CK4LR", "EEE");
    }

    private void user(String account, String password, Map<String, Object> user) {
        passwords.put(account, password);
        users.put(account, user);
    }

    private void model(String code, String typeName, String typeCode, String business) {
        models.add(m("name", typeName + " " + code, "code", code, "businessId", "b" + business,
                "businessName", business.equals("EEE") ? "空调节能" : "电力安全", "businessCode", business,
                "typeCode", typeCode, "typeName", typeName));
    }

    private void buildStations() {
        Map<String, Object> root = station("滨江储能电站", "浙江省", "杭州市", "滨江区", "江南大道1588号");
        gateway(root, true, "AWG-G1", "DB4LAR-380", 2, true);
        gateway(area(root, "1号配电房"), false, "AWG-G1", "DB2LAR-220", 3, true);
        gateway(area(area(root, "2号配电房"), "空调机房"), true, "SECO-G1", "CK4LR-A1", 2, true);
        Map<String, Object> binjiang = root;
        root = station("西湖光储充电站", "浙江省", "杭州市", "西湖区", "文三路259号");
        gateway(area(root, "充电区"), true, "AWG-G1", "DB4LAR-380", 2, true);
        gateway(area(root, "办公楼"), false, "AWG-G1", "DB2LAR-220", 2, true);
        Map<String, Object> xihu = root;
        root = station("萧山工业园电站", "浙江省", "杭州市", "萧山区", "建设四路1号");
        gateway(area(root, "A栋厂房"), true, "AWG-G1", "DB4LAR-380", 3, true);
        gateway(area(root, "B栋厂房"), false, "SECO-G1", "CK4LR-A1", 1, false);
        root = station("余杭数据中心站", "浙江省", "杭州市", "余杭区", "文一西路969号");
        gateway(area(root, "主机房"), true, "SECO-G1", "CK4LR-A1", 2, true);
        gateway(area(binjiang, "3号配电房"), false, "SECO-G1", "CK4LR-A1", 2, true);
        Map<String, Object> unregistered = gateway(area(xihu, "空调机房"), true, "SECO-G1", "CK4LR-A1", 2, true);
        unregistered.put("activeStatus", 1);
        unregistered.put("registerStatus", 0);
    }

    private Map<String, Object> station(String name, String province, String city, String county, String street) {
        String id = "st" + (++seq);
        String created = now.minusDays(400 - stations.size() * 30L).format(TIME);
        stations.add(m("id", id, "name", name, "select", false, "itemType", 1, "isShowDelete", false,
                "address", province + city + county + street, "city", city, "companyId", "c1", "county", county,
                "createTime", created, "organizationId", "org1", "organizationName", "杭州远能电力运维有限公司",
                "province", province, "startTime", created, "stationStructureId", "ss" + id, "status", 1,
                "updateTime", created));
        Map<String, Object> root = m("id", id, "name", name, "parentId", "0", "stationId", id, "createTime", created,
                "level", 1, "childs", new ArrayList<>(), "devices", new ArrayList<>(), "deviceMasters", new ArrayList<>());
        trees.put(id, root);
        return root;
    }

    private Map<String, Object> area(Map<String, Object> parent, String name) {
        Map<String, Object> area = m("id", "a" + (++seq), "name", name, "parentId", parent.get("id"),
                "stationId", parent.get("stationId"), "createTime", parent.get("createTime"),
                "level", (Integer) parent.get("level") + 1, "childs", new ArrayList<>(), "devices", new ArrayList<>(),
                "deviceMasters", new ArrayList<>());
        list(parent, "childs").add(area);
        return area;
    }

    /** New gateways (name/sn set) go to the node's deviceMasters, old ones (deviceName/deviceSn only) to devices. */
    private Map<String, Object> gateway(Map<String, Object> node, boolean isNew, String model, String subModel, int subs, boolean online) {
        String stationId = (String) node.get("stationId");
        Map<String, Object> gw = device(stationId, isNew, model, online, null);
        List<Map<String, Object>> children = new ArrayList<>();
        double[] sum = new double[400];
        for (int i = 0; i < subs; i++) {
            Map<String, Object> sub = device(stationId, isNew, subModel, online, gw);
            children.add(sub);
            double[] e = energy.get((String) sub.get("id"));
            for (int k = 0; k < sum.length; k++) sum[k] = r(sum[k] + e[k]);
        }
        gw.put("childList", children);
        energy.put((String) gw.get("id"), sum);
        list(node, isNew ? "deviceMasters" : "devices").add(gw);
        return gw;
    }

    private Map<String, Object> device(String stationId, boolean isNew, String model, boolean online, Map<String, Object> master) {
        String id = "d" + (++seq);
        String sn = (master == null ? "GW" : "SD") + "2023" + seq;
        Map<String, Object> mdl = models.stream().filter(x -> model.equals(x.get("code"))).findFirst().orElseThrow();
        String label = mdl.get("typeName") + "-" + (seq - 1000);
        String created = now.minusDays(200 + seq % 60).format(TIME);
        Object masterSn = master == null ? null : master.get("deviceSn");
        Map<String, Object> d = m("id", id, "typeName", mdl.get("typeName"), "activeStatus", 2, "registerStatus", 1,
                "activeTime", created, "appVersion", "V2.1.0", "businessType", mdl.get("businessCode"), "deviceModelId", model,
                "deviceName", label, "name", isNew ? label : null, "license", "LIC" + sn, "deviceSn", sn,
                "sn", isNew ? sn : null, "masterSn", masterSn, "ip", "192.0.2." + seq % 250,
                "deviceType", master == null ? "1" : "2", "deviceTypeId", mdl.get("typeCode"), "modelName", model,
                "linkDevice", master == null ? sn : masterSn, "onlineStatus", online ? 1 : 0,
                "controlStatus", master == null ? null : online && seq % 4 != 0 ? "1" : "0",
                "masterId", master == null ? null : master.get("id"), "stationId", stationId,
                "updateTime", now.format(TIME), "createTime", created, "registerTime", created);
        devices.put(id, d);
        double volt = 220 + rnd(-3, 3);
        if (master == null) {
            figures.put(id, new double[]{volt, volt, volt, 0, 0, 0, 0});
        } else {
            figures.put(id, new double[]{volt, 220 + rnd(-3, 3), 220 + rnd(-3, 3), rnd(2, 15), rnd(2, 15), rnd(2, 15), rnd(0, 8)});
            double[] e = new double[400];
            double base = rnd(5, 40);
            for (int k = 0; k < e.length; k++) e[k] = r(base * (0.7 + 0.6 * random.nextDouble()));
            energy.put(id, e);
        }
        return d;
    }

    private void buildAlerts() {
        String[][] cats = {{"1", "过流告警", "OVER_CURRENT"}, {"2", "漏电告警", "LEAKAGE"}, {"3", "过温告警", "OVER_TEMP"},
                {"4", "设备离线", "OFFLINE"}};
        int k = 0;
        for (Map<String, Object> sub : devices.values()) {
            if (sub.get("masterId") == null) continue;
            Map<String, Object> gw = devices.get((String) sub.get("masterId"));
            Map<String, Object> st = station((String) sub.get("stationId"));
            String[] cat = (Integer) sub.get("onlineStatus") == 0 ? cats[3] : cats[(k / 2) % 3];
            int type = k % 3 + 1;
            LocalDateTime created = now.minusHours(3 + 5L * k);
            String id = "al" + (++seq);
            alerts.add(m("address", st.get("address"), "categoryCode", cat[2], "categoryId", Integer.valueOf(cat[0]),
                    "categoryName", cat[1], "createTime", created.format(TIME),
                    "deviceNameStr", gw.get("deviceName") + "/" + sub.get("deviceName"), "funcId", k % 2 + 1,
                    "funcName", sub.get("typeName"), "handleStatus", new int[]{1, 3, 4}[type - 1], "id", id,
                    "level", 1 + (k / 3) % 3, "masterId", gw.get("id"), "masterName", gw.get("deviceName"),
                    "masterSn", gw.get("deviceSn"), "stationId", st.get("id"), "stationName", st.get("name"),
                    "subsetId", sub.get("id"), "subsetName", sub.get("deviceName"), "subsetSn", sub.get("deviceSn"),
                    "updateTime", created.plusMinutes(30L * type).format(TIME)));
            alertTypes.put(id, type);
            k++;
        }
    }

    // ---- http ----

    private void handle(HttpExchange ex) throws IOException {
        Map<String, String> q = params(ex.getRequestURI().getRawQuery());
        q.putAll(params(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
        String path = ex.getRequestURI().getPath();
        Map<String, Object> user = tokens.get(ex.getRequestHeaders().getFirst("Token"));
        Object reply;
        try {
            if (path.equals("/user-service/login/loginByPassword")) reply = login(q);
            else if (user == null) reply = fail("401", "登录已失效，请重新登录");
            else reply = route(path, q, user);
        } catch (RuntimeException e) {
            reply = fail("400", "参数错误");
        }
        byte[] body = GSON.toJson(reply).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, body.length);
        ex.getResponseBody().write(body);
        ex.close();
    }

    private Object login(Map<String, String> q) {
        String account = q.getOrDefault("userName", "");
        if (!q.getOrDefault("password", "").equals(passwords.get(account))) return fail("400", "用户名或密码错误");
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, users.get(account));
        return ok(token);
    }

    private Object route(String path, Map<String, String> q, Map<String, Object> user) {
        String prefix = "/device-service/deviceBack/getInfoById/";
        if (path.startsWith(prefix)) return details(path.substring(prefix.length()));
        switch (path) {
            case "/user-service/login/info":
                return ok(user);
            case "/device-service/w/device/findWaitInstallStationList":
                return ok(stations);
            case "/device-service/w/device/findStationDeviceList":
                Map<String, Object> root = trees.get(q.get("stationId"));
                return root == null ? fail("404", "电站不存在") : ok(List.of(business(root, q.getOrDefault("businessType", ""))));
            case "/device-service/upgrade/modelList":
                return ok(models);
            case "/device-service/w/alarm/findAlarmRecordPage":
                return alertPage(Integer.parseInt(q.get("type")), Integer.parseInt(q.get("curPage")),
                        Integer.parseInt(q.get("pageSize")));
            case "/device-service/w/alarm/findAlarmRecordDetail":
                Map<String, Object> alert = alerts.stream().filter(a -> a.get("id").equals(q.get("id"))).findFirst().orElse(null);
                return alert == null ? fail("404", "告警不存在") : ok(alert);
            case "/device-service/w/stationchartTieta/getSubsetElectricDataByMaster":
                Map<String, Object> sub = child(devices.get(q.get("masterId")), q.get("subsetSn"));
                return sub == null ? fail("404", "设备不存在") : ok(state(sub));
            case "/device-service/w/stationchart/getSubsetElectricDataByMaster":
                Map<String, Object> gw = bySn(q.get("masterSn"));
                if (gw == null) return fail("404", "设备不存在");
                List<Map<String, Object>> states = new ArrayList<>();
                for (Map<String, Object> c : list(gw, "childList")) {
                    if (q.getOrDefault("subsetSn", "").isEmpty() || c.get("deviceSn").equals(q.get("subsetSn"))) states.add(state(c));
                }
                return ok(states);
            case "/device-service/deviceBack/statusUpdate":
                return deviceSwitch(q.get("masterSn"), q.get("subsetSn"), Integer.parseInt(q.get("status")));
        }
        Map<String, Object> d = devices.get(q.get("subsetId"));
        if (d == null) return fail("404", path.startsWith("/device-service/w/stationchart/") ? "设备不存在" : "接口不存在");
        switch (path) {
            case "/device-service/w/stationchart/getSubsetElectricData":
                return ok(powerData(d));
            case "/device-service/w/stationchart/getSubsetChartViewTypeList":
                return ok(TABS);
            case "/device-service/w/stationchart/getSubsetChartData":
                return tabChart(d, q.getOrDefault("viewType", ""));
            case "/device-service/w/stationchart/getSubsetActiveEnergyData":
                return ok(electricity(d));
        }
        return fail("404", "接口不存在");
    }

    private Object alertPage(int type, int curPage, int pageSize) {
        List<Map<String, Object>> records = new ArrayList<>();
        for (Map<String, Object> a : alerts) {
            if (alertTypes.get((String) a.get("id")) != type) continue;
            Map<String, Object> item = new LinkedHashMap<>();
            for (String key : new String[]{"id", "address", "categoryId", "categoryName", "createTime", "level",
                    "stationId", "stationName", "updateTime", "subsetName"}) item.put(key, a.get(key));
            item.put("handleStatus", String.valueOf(a.get("handleStatus")));
            records.add(item);
        }
        int from = Math.min(records.size(), Math.max(0, (curPage - 1) * pageSize));
        return ok(m("records", records.subList(from, Math.min(records.size(), from + pageSize))));
    }

    private Object details(String id) {
        Map<String, Object> d = devices.get(id);
        if (d == null) return fail("404", "设备不存在");
        Map<String, Object> copy = new LinkedHashMap<>(d);
        copy.put("refStation", station((String) d.get("stationId")));
        return ok(copy);
    }

    private Object deviceSwitch(String masterSn, String subsetSn, int status) {
        Map<String, Object> sub = child(bySn(masterSn), subsetSn);
        if (sub == null) return fail("404", "设备不存在");
        if (status != 0 && status != 1) return fail("400", "参数错误");
        if ((Integer) sub.get("onlineStatus") != 1) return fail("500", "设备离线，指令下发失败");
        sub.put("controlStatus", String.valueOf(status));
        sub.put("updateTime", LocalDateTime.now().format(TIME));
        return ok(null);
    }

    private static Map<String, Object> state(Map<String, Object> sub) {
        return m("subsetId", sub.get("id"), "controlStatus", sub.get("controlStatus"));
    }

    /** Phase currents: a gateway's are the sum of its sub-devices'; live ones are 0 while switched off or offline. */
    private double[] amps(Map<String, Object> d, boolean live) {
        List<Map<String, Object>> children = list(d, "childList");
        double[] a = new double[3];
        if (children != null) {
            for (Map<String, Object> c : children) {
                double[] ca = amps(c, live);
                for (int k = 0; k < 3; k++) a[k] += ca[k];
            }
            return a;
        }
        boolean on = "1".equals(d.get("controlStatus")) && (Integer) d.get("onlineStatus") == 1;
        return live && !on ? a : Arrays.copyOfRange(figures.get((String) d.get("id")), 3, 6);
    }

    private Map<String, Object> powerData(Map<String, Object> d) {
        double[] f = figures.get((String) d.get("id")), a = amps(d, true), p = new double[3];
        double s = 0;
        for (int k = 0; k < 3; k++) {
            s += f[k] * a[k];
            p[k] = f[k] * a[k] * PF;
        }
        Object ctl = d.get("controlStatus");
        return m("controlStatus", ctl == null ? d.get("onlineStatus") : Integer.valueOf((String) ctl),
                "electricity", r(a[0] + a[1] + a[2]), "electricityA", (int) Math.round(a[0]),
                "electricityB", (int) Math.round(a[1]), "electricityC", r(a[2]), "leakage", s > 0 ? f[6] : 0.0,
                "pa", (int) Math.round(p[0]), "pb", (int) Math.round(p[1]), "pc", r(p[2]), "powerSupplyType", 2,
                "subsetId", d.get("id"), "totalActivePower", r(s * PF / 1000), "totalApparentPower", r(s / 1000),
                "totalReactivePower", r(s * Math.sqrt(1 - PF * PF) / 1000), "voltage", r((f[0] + f[1] + f[2]) / 3),
                "voltageA", r(f[0]), "voltageB", r(f[1]), "voltageC", r(f[2]));
    }

    /** The last 24 hours, hourly, from the held figures shaped by a daily load curve. */
    private Object tabChart(Map<String, Object> d, String viewType) {
        String[] keys;
        switch (viewType) {
            case "1": keys = new String[]{"A相电流", "B相电流", "C相电流"}; break;
            case "2": keys = new String[]{"A相电压", "B相电压", "C相电压"}; break;
            case "3": keys = new String[]{"有功功率", "无功功率", "视在功率"}; break;
            default: return fail("404", "视图类型不存在");
        }
        double[] f = figures.get((String) d.get("id")), a = amps(d, false);
        LocalDateTime start = now.truncatedTo(ChronoUnit.HOURS).minusHours(23);
        List<Map<String, Object>> items = new ArrayList<>();
        for (int h = 0; h < 24; h++) {
            LocalDateTime t = start.plusHours(h);
            double load = 0.75 + 0.25 * Math.sin((t.getHour() - 6) * Math.PI / 12);
            double s = (f[0] * a[0] + f[1] * a[1] + f[2] * a[2]) * load / 1000;
            double[] v = viewType.equals("1") ? new double[]{a[0] * load, a[1] * load, a[2] * load}
                    : viewType.equals("2") ? new double[]{f[0] * (1.01 - 0.02 * load), f[1] * (1.01 - 0.02 * load), f[2] * (1.01 - 0.02 * load)}
                    : new double[]{s * PF, s * Math.sqrt(1 - PF * PF), s};
            List<Map<String, Object>> values = new ArrayList<>();
            for (int k = 0; k < 3; k++) values.add(m("key", keys[k], "value", r(v[k])));
            items.add(m("time", t.format(MINUTE), "values", values));
        }
        return ok(m("startTime", start.format(TIME), "endTime", start.plusHours(23).format(TIME),
                "subsetId", d.get("id"), "nodeItems", items));
    }

    private Map<String, Object> electricity(Map<String, Object> d) {
        double[] e = energy.get((String) d.get("id"));
        LocalDate today = now.toLocalDate();
        int dom = today.getDayOfMonth(), last = today.minusMonths(1).lengthOfMonth();
        double month = 0, year = 0;
        for (int k = 0; k < today.getDayOfYear(); k++) {
            year += e[k];
            if (k < dom) month += e[k];
        }
        List<Map<String, Object>> current = new ArrayList<>(), previous = new ArrayList<>();
        for (int day = 1; day <= dom; day++) current.add(m("day", day, "value", e[dom - day]));
        for (int day = 1; day <= last; day++) previous.add(m("day", day, "value", e[dom + last - day]));
        return m("currentMonthNodeItems", current, "lastMonthNodeItems", previous, "dayValue", e[0],
                "monthValue", r(month), "yearValue", r(year));
    }

    // ---- helpers ----

    /** The node and its areas with only the devices of this business type; none named: all. */
    private static Map<String, Object> business(Map<String, Object> node, String type) {
        if (type.isEmpty()) return node;
        Map<String, Object> copy = new LinkedHashMap<>(node);
        copy.put("childs", list(node, "childs").stream().map(c -> business(c, type)).collect(Collectors.toList()));
        for (String key : new String[]{"devices", "deviceMasters"}) {
            copy.put(key, list(node, key).stream().filter(d -> type.equals(d.get("businessType"))).collect(Collectors.toList()));
        }
        return copy;
    }

    private Map<String, Object> station(String id) {
        return stations.stream().filter(s -> s.get("id").equals(id)).findFirst().orElse(null);
    }

    private Map<String, Object> bySn(String sn) {
        return devices.values().stream().filter(d -> d.get("deviceSn").equals(sn)).findFirst().orElse(null);
    }

    private static Map<String, Object> child(Map<String, Object> master, String sn) {
        if (master == null || list(master, "childList") == null) return null;
        return list(master, "childList").stream().filter(c -> c.get("deviceSn").equals(sn)).findFirst().orElse(null);
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> list(Map<String, Object> map, String key) {
        return (List<Map<String, Object>>) map.get(key);
    }

    private static Map<String, Object> ok(Object data) {
        return m("code", "000000", "message", "success", "msg", "success", "data", data);
    }

    private static Map<String, Object> fail(String code, String message) {
        return m("code", code, "message", message, "msg", message);
    }

    private static Map<String, Object> m(Object... kv) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) map.put((String) kv[i], kv[i + 1]);
        return map;
    }

    private static Map<String, String> params(String s) {
        Map<String, String> p = new HashMap<>();
        if (s == null || s.isEmpty()) return p;
        for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) p.put(URLDecoder.decode(kv.substring(0, i), StandardCharsets.UTF_8),
                    URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
        }
        return p;
    }

    private double rnd(double from, double to) {
        return r(from + (to - from) * random.nextDouble());
    }

    private static double r(double v) {
        return Math.round(v * 100) / 100.0;
    }
}
