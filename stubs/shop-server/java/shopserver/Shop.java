package shopserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;

import shopserver.ShopServer.Fail;
import shopserver.ShopServer.Req;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

/**
 * State of the shop backend stand-in: everything the seed file holds, kept in memory as fastjson
 * objects and changed by the endpoints, plus the helpers they share (login check, prices, order
 * totals, images). All access runs under the lock ShopServer takes on this object.
 */
class Shop {

    static final long HOUR = 3600_000L;

    final long start = System.currentTimeMillis();
    final Random random = new Random();
    final JSONObject settings;
    final Map<String, byte[]> images = new HashMap<>();
    final JSONArray areaTree;
    final Map<Integer, JSONObject> areas = new HashMap<>();
    final Map<Integer, Integer> areaParent = new HashMap<>();
    final JSONArray classes;
    final Map<Integer, JSONObject> goods = new LinkedHashMap<>();
    final JSONObject templates;
    final JSONObject topics;
    final Map<Integer, JSONObject> coupons = new LinkedHashMap<>();
    final Map<Integer, JSONObject> users = new LinkedHashMap<>();
    final Map<Integer, JSONObject> groups = new LinkedHashMap<>();
    final Map<Integer, JSONObject> orders = new LinkedHashMap<>();
    final List<JSONObject> reviews = new ArrayList<>();
    final List<JSONObject> messages = new ArrayList<>();
    final JSONArray refundReasons;
    final JSONArray couriers;
    final JSONArray banks;
    final List<JSONObject> business = new ArrayList<>();
    final Map<String, Integer> tokens = new HashMap<>();
    final Map<String, String> codes = new HashMap<>();
    private final Map<String, Integer> lastIds = new HashMap<>();

    Shop(Path seedFile) throws IOException {
        JSONObject seed = JSON.parseObject(new String(Files.readAllBytes(seedFile), StandardCharsets.UTF_8), Feature.OrderedField);
        settings = seed.getJSONObject("settings");
        JSONObject colours = seed.getJSONObject("images");
        for (String path : colours.keySet()) {
            images.put(path, solidPng(colours.getString(path)));
        }
        areaTree = seed.getJSONArray("areas");
        indexAreas(areaTree, 0);
        classes = seed.getJSONArray("classes");
        templates = seed.getJSONObject("templates");
        topics = seed.getJSONObject("topics");
        refundReasons = seed.getJSONArray("refundReasons");
        couriers = seed.getJSONArray("couriers");
        banks = seed.getJSONArray("banks");
        for (JSONObject g : list(seed, "goods")) {
            g.put("createTime", at(g, "createdAt"));
            goods.put(g.getInteger("id"), g);
        }
        for (JSONObject c : list(seed, "coupons")) {
            coupons.put(c.getInteger("id"), c);
        }
        for (JSONObject u : list(seed, "users")) {
            for (String key : new String[]{"addresses", "coupons", "favorites", "pointLog", "earnings", "balanceLog", "bankCards", "services"}) {
                if (u.getJSONArray(key) == null) {
                    u.put(key, new JSONArray());
                }
            }
            for (String key : new String[]{"coupons", "pointLog", "earnings", "balanceLog", "services"}) {
                for (JSONObject row : list(u, key)) {
                    row.put("time", at(row, "at"));
                }
            }
            u.put("withdrawals", new JSONArray());
            users.put(u.getInteger("id"), u);
        }
        for (JSONObject g : list(seed, "groups")) {
            g.put("endTime", at(g, "endAt"));
            groups.put(g.getInteger("id"), g);
        }
        for (JSONObject m : list(seed, "messages")) {
            m.put("beginTime", at(m, "at"));
            messages.add(m);
        }
        for (JSONObject r : list(seed, "reviews")) {
            r.put("time", at(r, "at"));
            if (r.containsKey("addAt")) {
                r.put("addTime", at(r, "addAt"));
            }
            reviews.add(r);
        }
        for (JSONObject o : list(seed, "orders")) {
            seedOrder(o);
        }
    }

    // ---- ids, times, numbers

    int nextId(String kind, Iterable<Integer> used) {
        int max = lastIds.getOrDefault(kind, 0);
        for (Integer id : used) {
            max = Math.max(max, id);
        }
        lastIds.put(kind, max + 1);
        return max + 1;
    }

    long now() {
        return System.currentTimeMillis();
    }

    private long at(JSONObject row, String key) {
        return start + (long) (row.getDoubleValue(key) * HOUR);
    }

    static String date(long time, String pattern) {
        return new SimpleDateFormat(pattern).format(new Date(time));
    }

    static double round2(double v) {
        return BigDecimal.valueOf(v).setScale(2, RoundingMode.HALF_UP).doubleValue();
    }

    /** A money value as plain text: 59.9 gives "59.9", 10.0 gives "10". */
    static String plain(double v) {
        return BigDecimal.valueOf(round2(v)).stripTrailingZeros().toPlainString();
    }

    static List<JSONObject> list(JSONObject holder, String key) {
        List<JSONObject> rows = new ArrayList<>();
        JSONArray array = holder.getJSONArray(key);
        if (array != null) {
            for (int i = 0; i < array.size(); i++) {
                rows.add(array.getJSONObject(i));
            }
        }
        return rows;
    }

    static <T> List<T> page(List<T> rows, int from, int size) {
        if (from < 0 || from >= rows.size()) {
            return new ArrayList<>();
        }
        return new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + size)));
    }

    // ---- users and the login token

    JSONObject user(int id) {
        return users.get(id);
    }

    JSONObject userByName(String name) {
        for (JSONObject u : users.values()) {
            if (u.getString("userName").equals(name)) {
                return u;
            }
        }
        return null;
    }

    /**
     * The user of the login-token header. A user_id (or userId) in the request must name that
     * user: an unknown id answers -404 用户不存在, a missing or other token -404 验证信息错误.
     */
    JSONObject auth(Req r) {
        String given = r.has("user_id") ? r.get("user_id") : r.get("userId");
        if (!given.isEmpty() && users.get(parseId(given)) == null) {
            throw new Fail(-404, "用户不存在");
        }
        Integer uid = r.token == null ? null : tokens.get(r.token);
        if (uid == null || (!given.isEmpty() && parseId(given) != uid)) {
            throw new Fail(-404, "验证信息错误");
        }
        return users.get(uid);
    }

    /** The logged-in user when the token is valid, else null (public endpoints). */
    JSONObject authOptional(Req r) {
        try {
            return auth(r);
        } catch (Fail f) {
            return null;
        }
    }

    static int parseId(String text) {
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    String displayName(JSONObject user) {
        String nick = user.getString("nickName");
        return nick == null || nick.isEmpty() ? user.getString("userName") : nick;
    }

    void addPoints(JSONObject user, int delta, String why) {
        user.put("points", user.getIntValue("points") + delta);
        JSONObject row = new JSONObject();
        row.put("content", why + (delta >= 0 ? " +" : " ") + delta);
        row.put("time", now());
        user.getJSONArray("pointLog").add(row);
    }

    void addBalance(JSONObject user, double delta, int feeType) {
        user.put("balance", round2(user.getDoubleValue("balance") + delta));
        JSONObject row = new JSONObject();
        row.put("fee_type", feeType);
        row.put("is_add", delta >= 0 ? 1 : 0);
        row.put("fee", round2(Math.abs(delta)));
        row.put("time", now());
        user.getJSONArray("balanceLog").add(row);
    }

    // ---- goods, prices, areas

    JSONObject goods(String id) {
        JSONObject g = goods.get(parseId(id));
        if (g == null) {
            throw new Fail("商品不存在");
        }
        return g;
    }

    /** The pricelist entry of a spec choice "optId_optId" (the app's gsp). */
    JSONObject priceEntry(JSONObject g, String gsp) {
        String key = gsp.endsWith("_") ? gsp : gsp + "_";
        for (JSONObject p : list(g, "prices")) {
            if (p.getString("key").equals(key)) {
                return p;
            }
        }
        throw new Fail("请选择规格");
    }

    /** "重量：5kg<br>果径：大果<br>" for the options of a gsp. */
    String specText(JSONObject g, String gsp) {
        StringBuilder text = new StringBuilder();
        for (String opt : gsp.split("_")) {
            for (JSONObject spec : list(g, "specGroup")) {
                for (Object o : spec.getJSONArray("options")) {
                    JSONArray pair = (JSONArray) o;
                    if (pair.getString(0).equals(opt)) {
                        text.append(spec.getString("name")).append("：").append(pair.getString(1)).append("<br>");
                    }
                }
            }
        }
        return text.toString();
    }

    int inventory(JSONObject g) {
        int sum = 0;
        for (JSONObject p : list(g, "prices")) {
            sum += p.getIntValue("count");
        }
        return sum;
    }

    double freight(JSONObject g, int count) {
        JSONObject f = g.getJSONObject("freight");
        int type = f.getIntValue("type");
        return type == 1 ? f.getDoubleValue("price") : type == 2 ? round2(f.getDoubleValue("price") * count) : 0;
    }

    private void indexAreas(JSONArray level, int parent) {
        for (int i = 0; i < level.size(); i++) {
            JSONObject a = level.getJSONObject(i);
            areas.put(a.getInteger("id"), a);
            areaParent.put(a.getInteger("id"), parent);
            if (a.getJSONArray("children") != null) {
                indexAreas(a.getJSONArray("children"), a.getInteger("id"));
            }
        }
    }

    /** "广东省 广州市 天河区" for a district (or any level) id. */
    String areaText(int id) {
        List<String> names = new ArrayList<>();
        for (int a = id; areas.containsKey(a); a = areaParent.get(a)) {
            names.add(0, areas.get(a).getString("name"));
        }
        return String.join(" ", names);
    }

    int province(int areaId) {
        int a = areaId;
        while (areaParent.getOrDefault(a, 0) != 0) {
            a = areaParent.get(a);
        }
        return a;
    }

    JSONObject address(JSONObject user, int addrId) {
        for (JSONObject a : list(user, "addresses")) {
            if (a.getIntValue("addr_id") == addrId) {
                return a;
            }
        }
        throw new Fail("收货地址不存在");
    }

    boolean delivers(JSONObject g, int areaId) {
        return !g.getJSONArray("noDeliver").contains(province(areaId));
    }

    // ---- coupons

    /** The user's holding of coupon template id (one claim per template), or null. */
    JSONObject holding(JSONObject user, int couponId) {
        for (JSONObject h : list(user, "coupons")) {
            if (h.getIntValue("couponId") == couponId) {
                return h;
            }
        }
        return null;
    }

    /** 0 unused, 1 used, -1 expired (an unused coupon past its end date). */
    int couponState(JSONObject holding) {
        JSONObject c = coupons.get(holding.getInteger("couponId"));
        if (holding.getIntValue("status") == 0 && c.getString("end").compareTo(date(now(), "yyyy-MM-dd")) < 0) {
            return -1;
        }
        return holding.getIntValue("status");
    }

    boolean couponFits(JSONObject c, int goodsId, double amount) {
        JSONArray only = c.getJSONArray("goods");
        return (only == null || only.isEmpty() || only.contains(goodsId)) && amount >= c.getDoubleValue("orderAmount");
    }

    // ---- orders

    /** Finds the user's order by id or by order number (the app sends either under one key). */
    JSONObject order(JSONObject user, String idOrNumber) {
        for (JSONObject o : orders.values()) {
            if (!o.getBooleanValue("deleted") && o.getIntValue("userId") == user.getIntValue("id")
                    && (o.getString("num").equals(idOrNumber) || String.valueOf(o.getIntValue("id")).equals(idOrNumber))) {
                expire(o);
                return o;
            }
        }
        throw new Fail("订单不存在");
    }

    /** The user's orders, newest first. */
    List<JSONObject> ordersOf(JSONObject user) {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject o : orders.values()) {
            if (!o.getBooleanValue("deleted") && o.getIntValue("userId") == user.getIntValue("id")) {
                expire(o);
                rows.add(o);
            }
        }
        rows.sort((a, b) -> Long.compare(b.getLongValue("addTime"), a.getLongValue("addTime")));
        return rows;
    }

    /** An unpaid order past its payment time is cancelled. */
    void expire(JSONObject o) {
        if (o.getIntValue("status") == 10 && now() > o.getLongValue("addTime") + settings.getIntValue("unpaidHours") * HOUR) {
            cancel(o);
        }
    }

    /** Cancels an unpaid order: stock, coupon, points and balance go back. */
    void cancel(JSONObject o) {
        JSONObject user = users.get(o.getInteger("userId"));
        JSONObject g = goods.get(o.getInteger("goodsId"));
        JSONObject p = priceEntry(g, o.getString("gsp"));
        p.put("count", p.getIntValue("count") + o.getIntValue("count"));
        if (o.getIntValue("couponId") > 0) {
            holding(user, o.getIntValue("couponId")).put("status", 0);
        }
        if (o.getIntValue("pointsUsed") > 0) {
            addPoints(user, o.getIntValue("pointsUsed"), "取消订单退还积分");
        }
        if (o.getDoubleValue("disPrice") > 0) {
            addBalance(user, o.getDoubleValue("disPrice"), 3);
        }
        o.put("status", 0);
    }

    /** Marks an order paid: a single order waits for shipping, a group order joins its group. */
    void paid(JSONObject o) {
        o.put("payTime", now());
        JSONObject g = goods.get(o.getInteger("goodsId"));
        g.put("sales", g.getIntValue("sales") + o.getIntValue("count"));
        if (!o.getBooleanValue("group")) {
            o.put("status", 20);
            return;
        }
        g.put("groupSales", g.getIntValue("groupSales") + o.getIntValue("count"));
        JSONObject group = groups.get(o.getInteger("groupId"));
        group.getJSONArray("members").add(o.getInteger("userId"));
        o.put("status", 90);
        if (group.getJSONArray("members").size() >= group.getIntValue("groupCount")) {
            for (JSONObject member : orders.values()) {
                if (member.getIntValue("groupId") == group.getIntValue("id") && member.getIntValue("status") == 90) {
                    member.put("status", 20);
                }
            }
        }
    }

    /**
     * Fills an order's money and display fields from its goods, spec, count and address: the unit
     * price (group price for group orders), freight, coupon, points and total.
     */
    void price(JSONObject o, JSONObject user) {
        JSONObject g = goods.get(o.getInteger("goodsId"));
        JSONObject p = priceEntry(g, o.getString("gsp"));
        double unit = o.getBooleanValue("group") ? p.getDoubleValue("groupprice") : p.getDoubleValue("price");
        int count = o.getIntValue("count");
        JSONObject addr = address(user, o.getIntValue("addrId"));
        JSONObject receiver = new JSONObject();
        receiver.put("name", addr.getString("trueName"));
        receiver.put("mobile", addr.getString("mobile"));
        receiver.put("area", areaText(addr.getIntValue("areaId")));
        receiver.put("areaInfo", addr.getString("areaInfo"));
        receiver.put("zip", addr.getString("zip"));
        o.put("receiver", receiver);
        o.put("unitPrice", unit);
        o.put("gspVal", specText(g, o.getString("gsp")));
        o.put("freight", freight(g, count));
        double goodsTotal = round2(unit * count);
        o.put("total", round2(Math.max(0, goodsTotal - o.getDoubleValue("couponPrice") - o.getDoubleValue("integralPrice")) + o.getDoubleValue("freight")));
        o.put("num", date(o.getLongValue("addTime"), "yyyyMMddHHmmss") + String.format("%04d", o.getIntValue("id")));
    }

    private void seedOrder(JSONObject s) {
        JSONObject o = new JSONObject();
        for (String key : new String[]{"id", "userId", "goodsId", "gsp", "count", "status", "addrId", "group", "groupId", "commentCount"}) {
            if (s.containsKey(key)) {
                o.put(key, s.get(key));
            }
        }
        o.put("addTime", at(s, "at"));
        o.put("couponPrice", s.getDoubleValue("coupon"));
        o.put("integralPrice", s.getDoubleValue("integral"));
        o.put("message", "");
        if (o.getIntValue("status") != 10 && o.getIntValue("status") != 0) {
            o.put("payTime", o.getLongValue("addTime") + 60_000);
        }
        if (s.containsKey("shipAt")) {
            o.put("shipTime", at(s, "shipAt"));
        }
        JSONArray waybills = new JSONArray();
        for (JSONObject w : list(s, "waybills")) {
            JSONObject bill = new JSONObject();
            bill.put("no", w.getString("no"));
            bill.put("name", w.getString("name"));
            JSONArray trace = new JSONArray();
            for (Object step : w.getJSONArray("trace")) {
                JSONArray pair = (JSONArray) step;
                JSONObject row = new JSONObject();
                row.put("info", pair.getString(0));
                row.put("time", start + (long) (pair.getDoubleValue(1) * HOUR));
                trace.add(row);
            }
            bill.put("trace", trace);
            waybills.add(bill);
        }
        o.put("waybills", waybills);
        price(o, users.get(o.getInteger("userId")));
        JSONObject r = s.getJSONObject("refund");
        if (r != null) {
            JSONObject refund = new JSONObject();
            refund.put("id", r.getInteger("id"));
            refund.put("status", r.getString("status"));
            refund.put("type", r.getIntValue("type"));
            refund.put("reason", r.getString("reason"));
            refund.put("content", r.getString("content"));
            refund.put("phone", users.get(o.getInteger("userId")).getString("userName"));
            refund.put("price", r.getDoubleValue("price"));
            refund.put("time", at(r, "at"));
            refund.put("revoked", false);
            refund.put("refuse", r.getBooleanValue("refuse"));
            refund.put("images", r.getJSONArray("images") == null ? new JSONArray() : r.getJSONArray("images"));
            refund.put("dc", r.getJSONObject("dc"));
            JSONArray history = new JSONArray();
            history.add(historyRow("1", "买家申请" + (refund.getIntValue("type") == 0 ? "仅退款" : "退款退货") + "，金额" + refund.getDoubleValue("price") + "元", refund.getLongValue("time")));
            String status = refund.getString("status");
            if (!"5".equals(status)) {
                history.add(historyRow("2", "-1".equals(status) ? "商家拒绝了退款申请" : "商家同意了退款申请", refund.getLongValue("time") + HOUR));
            }
            if ("7".equals(status)) {
                history.add(historyRow("1", "买家已寄回商品，运单号" + refund.getJSONObject("dc").getString("no"), refund.getLongValue("time") + 2 * HOUR));
            }
            if ("11".equals(status)) {
                history.add(historyRow("2", "退款已完成", refund.getLongValue("time") + 2 * HOUR));
            }
            refund.put("history", history);
            o.put("refund", refund);
        }
        orders.put(o.getInteger("id"), o);
    }

    JSONObject historyRow(String code, String message, long time) {
        JSONObject row = new JSONObject();
        row.put("code", code);
        row.put("message", message);
        row.put("createTime", time);
        return row;
    }

    // ---- images

    /** Stores an uploaded image (base64, with or without a data: prefix) and returns its path. */
    String storeImage(String kind, String base64, String suffix) {
        String data = base64.substring(base64.indexOf(',') + 1);
        byte[] bytes;
        try {
            bytes = Base64.getMimeDecoder().decode(data);
        } catch (IllegalArgumentException e) {
            throw new Fail("图片数据有误");
        }
        if (bytes.length == 0) {
            throw new Fail("图片数据有误");
        }
        String ext = suffix == null || suffix.isEmpty() ? "png" : suffix.replace(".", "");
        String path = "upload/" + kind + "/" + nextId("image", new ArrayList<>()) + "." + ext;
        images.put(path, bytes);
        return path;
    }

    /** A tiny PNG of one colour ("#rrggbb"), so placeholders need no binary files. */
    static byte[] solidPng(String colour) {
        int rgb = Integer.parseInt(colour.substring(1), 16);
        int size = 96;
        try {
            ByteArrayOutputStream raw = new ByteArrayOutputStream();
            try (DeflaterOutputStream z = new DeflaterOutputStream(raw)) {
                for (int y = 0; y < size; y++) {
                    z.write(0);
                    for (int x = 0; x < size; x++) {
                        z.write(rgb >> 16);
                        z.write(rgb >> 8);
                        z.write(rgb);
                    }
                }
            }
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            png.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
            chunk(png, "IHDR", ByteBuffer.allocate(13).putInt(size).putInt(size).put((byte) 8).put((byte) 2)
                    .put((byte) 0).put((byte) 0).put((byte) 0).array());
            chunk(png, "IDAT", raw.toByteArray());
            chunk(png, "IEND", new byte[0]);
            return png.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void chunk(ByteArrayOutputStream png, String type, byte[] data) throws IOException {
        byte[] name = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(name);
        crc.update(data);
        png.write(ByteBuffer.allocate(4).putInt(data.length).array());
        png.write(name);
        png.write(data);
        png.write(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }
}
