package shopserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import shopserver.ShopServer.Fail;
import shopserver.ShopServer.Req;
import shopserver.ShopServer.Route;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Shop backend stand-in: accounts (codes, register, log in, password reset), the user centre
 * (profile, avatar, nickname, points, balance, order badges), messages, customer service and
 * feedback.
 */
class AccountApi {

    private final Shop shop;

    AccountApi(Shop shop) {
        this.shop = shop;
    }

    void register(Map<String, Route> routes) {
        routes.put("wap/login/send_register_code_new.htm", this::sendCode);
        routes.put("wap/login/web_register_finish.htm", this::registerUser);
        routes.put("wap/login/iskyshop_user_login.htm", this::accountLogin);
        routes.put("wap/login/iskyshop_user_login_code.htm", this::phoneLogin);
        routes.put("wap/login/web_forgot_password.htm", this::forgotPassword);
        routes.put("wap/login/new_person_big_gift.htm", r -> gift());
        routes.put("app/push_unbind.htm", this::logout);
        routes.put("wap/user_center/buyer_index.htm", this::userInfo);
        routes.put("wap/user_center/order_list_count.htm", this::orderCounts);
        routes.put("wap/user_center/buyer/updateUserNikeName.htm", this::nickname);
        routes.put("wap/user_center/buyer/userUploadImage.htm", this::avatar);
        routes.put("wap/user/get_integral_list.htm", this::pointLog);
        routes.put("wap/user/user_integral.htm", this::loginPoints);
        routes.put("wap/user/get_user_balance.htm", r -> shop.auth(r).getDoubleValue("balance"));
        routes.put("wap/user/user_integral_pay.htm", this::pointsForPrice);
        routes.put("wap/index/msgCenter.htm", this::messages);
        routes.put("wap/msg/get_order_list.htm", this::orderMessages);
        routes.put("wap/customer/serList.htm", this::serviceHistory);
        routes.put("wap/customer/0/comOper.htm", r -> service(r, "0"));
        routes.put("wap/customer/1/comOper.htm", r -> service(r, "1"));
        routes.put("wap/complaint/complaint_save.htm", this::feedback);
    }

    private static String mobile(Req r) {
        String mobile = r.get("mobile");
        if (!mobile.matches("1\\d{10}")) {
            throw new Fail("请输入正确的手机号码");
        }
        return mobile;
    }

    private Object sendCode(Req r) {
        String mobile = mobile(r);
        String code = String.format("%06d", shop.random.nextInt(1_000_000));
        shop.codes.put(mobile, code);
        System.out.println("[shop server] verification code for " + mobile + ": " + code);
        return null;
    }

    private void checkCode(Req r, String mobile) {
        String code = shop.codes.get(mobile);
        if (code == null || !code.equals(r.get("verify_code"))) {
            throw new Fail("验证码错误");
        }
        shop.codes.remove(mobile);
    }

    private static String password(Req r) {
        String password = r.get("password");
        if (password.length() < 6) {
            throw new Fail("密码长度不能少于6位");
        }
        return password;
    }

    private double newUserGift() {
        double sum = 0;
        for (JSONObject c : shop.coupons.values()) {
            if (c.getBooleanValue("newUser")) {
                sum += c.getDoubleValue("amount");
            }
        }
        return sum;
    }

    private Object registerUser(Req r) {
        String mobile = mobile(r);
        if (shop.userByName(mobile) != null) {
            throw new Fail("该手机号已注册");
        }
        String password = password(r);
        checkCode(r, mobile);
        JSONObject u = new JSONObject();
        u.put("id", shop.nextId("user", shop.users.keySet()));
        u.put("userName", mobile);
        u.put("password", password);
        u.put("nickName", "");
        u.put("photo", "");
        u.put("points", 0);
        u.put("balance", 0);
        u.put("freeze", 0);
        u.put("disLevel", 0);
        u.put("disTotalGain", 0);
        u.put("firstLoginDone", false);
        for (String key : new String[]{"addresses", "coupons", "favorites", "pointLog", "earnings", "balanceLog", "bankCards", "services", "withdrawals"}) {
            u.put(key, new JSONArray());
        }
        JSONArray given = new JSONArray();
        for (JSONObject c : shop.coupons.values()) {
            if (c.getBooleanValue("newUser")) {
                JSONObject h = new JSONObject();
                h.put("couponId", c.getInteger("id"));
                h.put("status", 0);
                h.put("time", shop.now());
                u.getJSONArray("coupons").add(h);
                given.add(giftCoupon(c));
            }
        }
        shop.users.put(u.getInteger("id"), u);
        JSONObject data = new JSONObject();
        data.put("user_id", String.valueOf(u.getIntValue("id")));
        data.put("userName", mobile);
        data.put("allprice", newUserGift());
        data.put("conponlist", given);
        return data;
    }

    private JSONObject login(JSONObject u) {
        String token = UUID.randomUUID().toString().replace("-", "");
        shop.tokens.put(token, u.getInteger("id"));
        JSONObject data = new JSONObject();
        data.put("user_id", String.valueOf(u.getIntValue("id")));
        data.put("userName", u.getString("userName"));
        data.put("verify", UUID.randomUUID().toString().replace("-", "").substring(0, 16));
        data.put("token", token);
        // The new-user gift is announced on the first login only.
        data.put("allprice", u.getBooleanValue("firstLoginDone") ? 0 : newUserGift());
        u.put("firstLoginDone", true);
        return data;
    }

    private Object accountLogin(Req r) {
        JSONObject u = shop.userByName(r.get("userName"));
        if (u == null || !u.getString("password").equals(r.get("password"))) {
            throw new Fail("用户名或密码错误");
        }
        return login(u);
    }

    private Object phoneLogin(Req r) {
        String mobile = mobile(r);
        JSONObject u = shop.userByName(mobile);
        if (u == null) {
            throw new Fail("该手机号未注册");
        }
        checkCode(r, mobile);
        return login(u);
    }

    private Object forgotPassword(Req r) {
        String mobile = mobile(r);
        JSONObject u = shop.userByName(mobile);
        if (u == null) {
            throw new Fail("该手机号未注册");
        }
        String password = password(r);
        checkCode(r, mobile);
        u.put("password", password);
        return new JSONObject();
    }

    private JSONObject giftCoupon(JSONObject c) {
        JSONObject row = new JSONObject();
        row.put("id", c.getInteger("id"));
        row.put("coupon_name", c.getString("name"));
        row.put("coupon_amount", c.getDoubleValue("amount"));
        row.put("coupon_order_amount", c.getDoubleValue("orderAmount"));
        row.put("term_day", 30);
        row.put("coupon_rule", 0);
        row.put("coupon_code", "NEW" + c.getInteger("id"));
        row.put("coupon_status", 0);
        return row;
    }

    private Object gift() {
        JSONArray rows = new JSONArray();
        for (JSONObject c : shop.coupons.values()) {
            if (c.getBooleanValue("newUser")) {
                rows.add(giftCoupon(c));
            }
        }
        JSONObject data = new JSONObject();
        data.put("conponlist", rows);
        return data;
    }

    private Object logout(Req r) {
        shop.auth(r);
        shop.tokens.remove(r.token);
        return null;
    }

    private Object userInfo(Req r) {
        JSONObject u = shop.auth(r);
        int usable = 0;
        for (JSONObject h : Shop.list(u, "coupons")) {
            if (shop.couponState(h) == 0) {
                usable++;
            }
        }
        JSONObject data = new JSONObject();
        data.put("photo_url", r.img(u.getString("photo")));
        data.put("nickName", u.getString("nickName"));
        data.put("userName", u.getString("userName"));
        data.put("integral", String.valueOf(u.getIntValue("points")));
        data.put("coupon", String.valueOf(usable));
        return data;
    }

    private Object orderCounts(Req r) {
        JSONObject u = shop.auth(r);
        JSONObject data = new JSONObject();
        for (int status : new int[]{10, 90, 20, 30, 40}) {
            data.put("status_" + status, 0);
        }
        for (JSONObject o : shop.ordersOf(u)) {
            String key = "status_" + o.getIntValue("status");
            if (data.containsKey(key)) {
                data.put(key, data.getIntValue(key) + 1);
            }
        }
        return data;
    }

    private Object nickname(Req r) {
        JSONObject u = shop.auth(r);
        if (!r.has("nick_name")) {
            throw new Fail("请填写昵称");
        }
        u.put("nickName", r.get("nick_name"));
        return null;
    }

    private Object avatar(Req r) {
        JSONObject u = shop.auth(r);
        u.put("photo", shop.storeImage("avatar", r.get("image"), r.get("suffix")));
        return null;
    }

    private Object pointLog(Req r) {
        JSONObject u = shop.auth(r);
        int page = r.i("currentPage", 0);
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject p : Shop.list(u, "pointLog")) {
            JSONObject row = new JSONObject();
            row.put("content", p.getString("content"));
            row.put("addTime", p.getLongValue("time"));
            rows.add(0, row);
        }
        JSONObject data = new JSONObject();
        data.put("result", Shop.page(rows, page * 10, 10));
        // The app reads a load-more answer whose currentPage equals the asked page as the end.
        data.put("currentPage", page + 1);
        return data;
    }

    private Object loginPoints(Req r) {
        if (!r.has("user_id")) {
            return 0;
        }
        JSONObject u = shop.auth(r);
        String today = Shop.date(shop.now(), "yyyy-MM-dd");
        if (today.equals(u.getString("loginPointsDay"))) {
            return 0;
        }
        u.put("loginPointsDay", today);
        int points = shop.settings.getIntValue("loginPoints");
        shop.addPoints(u, points, "每日登录");
        return points;
    }

    /** What the user's points can take off a price: subpay, and pay (the price after it). */
    static JSONObject pointsFor(Shop shop, JSONObject u, double price) {
        double byPoints = u.getIntValue("points") / shop.settings.getDoubleValue("pointsPerYuan");
        double cap = price * shop.settings.getDoubleValue("pointsShare");
        double subpay = Math.floor(Math.min(byPoints, cap) * 100) / 100;
        JSONObject data = new JSONObject();
        data.put("subpay", subpay);
        data.put("pay", Shop.round2(price - subpay));
        return data;
    }

    private Object pointsForPrice(Req r) {
        return pointsFor(shop, shop.auth(r), r.d("price", 0));
    }

    private Object messages(Req r) {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject m : shop.messages) {
            JSONObject row = new JSONObject();
            row.put("title", m.getString("title"));
            row.put("content", m.getString("content"));
            row.put("messageImage", r.img(m.getString("image")));
            row.put("beginTime", m.getLongValue("beginTime"));
            row.put("page", m.getString("page"));
            rows.add(row);
        }
        rows.sort((a, b) -> Long.compare(b.getLongValue("beginTime"), a.getLongValue("beginTime")));
        JSONObject data = new JSONObject();
        data.put("records", rows);
        return data;
    }

    /** Order messages follow the user's orders: one line per order, newest first. */
    private Object orderMessages(Req r) {
        JSONObject u = shop.auth(r);
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject o : shop.ordersOf(u)) {
            int status = o.getIntValue("status");
            JSONObject row = new JSONObject();
            row.put("order_id", o.getIntValue("id"));
            row.put("orderNumber", o.getString("num"));
            row.put("order_status", status == 10 || status == 0 ? "0" : "1");
            row.put("addTime", o.containsKey("payTime") ? o.getLongValue("payTime") : o.getLongValue("addTime"));
            row.put("remind_content", status == 10 ? "订单已提交，请尽快付款" : status == 0 ? "订单已取消"
                    : status == 90 ? "付款成功，拼团进行中" : status == 20 ? "付款成功，商家正在备货" : status == 30 ? "商家已发货，请注意查收" : "交易已完成");
            row.put("goods_main_photo", r.img(shop.goods.get(o.getInteger("goodsId")).getJSONArray("photos").getString(0)));
            rows.add(row);
        }
        JSONObject data = new JSONObject();
        data.put("rows", Shop.page(rows, (Math.max(1, r.i("pageNum", 1)) - 1) * r.i("pageSize", 10), r.i("pageSize", 10)));
        return data;
    }

    private Object serviceHistory(Req r) {
        JSONObject u = shop.auth(r);
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject s : Shop.list(u, "services")) {
            JSONObject row = new JSONObject();
            row.put("createTime", s.getLongValue("time"));
            row.put("type", s.getString("type"));
            row.put("content", s.getString("content"));
            row.put("backContent", s.getString("backContent") == null ? "" : s.getString("backContent"));
            rows.add(0, row);
        }
        JSONObject data = new JSONObject();
        data.put("rows", Shop.page(rows, (Math.max(1, r.i("pageNum", 1)) - 1) * r.i("pageSize", 10), r.i("pageSize", 10)));
        return data;
    }

    /** A customer-service request (type "0") or a business enquiry (type "1"). */
    private Object service(Req r, String type) {
        JSONObject u = "0".equals(type) ? shop.auth(r) : shop.authOptional(r);
        if (!r.has("content")) {
            throw new Fail("请填写内容");
        }
        JSONObject row = new JSONObject();
        row.put("type", type);
        row.put("userName", r.get("userName"));
        row.put("TelMobile", r.get("TelMobile"));
        row.put("email", r.get("email"));
        row.put("content", r.get("content"));
        row.put("backContent", "");
        row.put("time", shop.now());
        if (u != null) {
            u.getJSONArray("services").add(row);
        } else {
            shop.business.add(row);
        }
        return null;
    }

    private Object feedback(Req r) {
        JSONObject u = shop.auth(r);
        if (!r.has("user_content")) {
            throw new Fail("请填写反馈内容");
        }
        JSONArray all = u.getJSONArray("feedback");
        if (all == null) {
            all = new JSONArray();
            u.put("feedback", all);
        }
        JSONObject row = new JSONObject();
        row.put("content", r.get("user_content"));
        row.put("type", r.get("type"));
        row.put("time", shop.now());
        all.add(row);
        return null;
    }
}
