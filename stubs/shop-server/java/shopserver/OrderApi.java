/*
 * Maps the app's address, checkout, order, logistics, payment and review paths to handlers over
 * the in-memory Shop. create checks every condition before it changes stock, groups, coupons,
 * points or balance, so a refused order leaves the shop as it was.
 */
package shopserver;

import com.alibaba.fastjson.JSON;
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
 * Shop backend stand-in: addresses and the area tree, checkout (delivery check, freight, order
 * creation), the order list and detail, cancel, delete, urge, receipt, logistics, the payment
 * hand-over for Alipay and WeChat, and appraisals.
 */
class OrderApi {

    private final Shop shop;

    OrderApi(Shop shop) {
        this.shop = shop;
    }

    void register(Map<String, Route> routes) {
        routes.put("wap/buyer/address.htm", this::addresses);
        routes.put("wap/buyer/address_save.htm", this::saveAddress);
        routes.put("wap/buyer/address_default_set.htm", this::defaultAddress);
        routes.put("wap/buyer/address_delete.htm", this::deleteAddress);
        routes.put("wap/area/load.htm", this::areas);
        routes.put("wap/order/checkAddress.htm", this::checkAddress);
        routes.put("wap/order/getFreight.htm", this::freight);
        routes.put("wap/order/new_order.htm", r -> create(r, false));
        routes.put("wap/grouporder/new_order.htm", r -> create(r, true));
        routes.put("wap/order/order_list.htm", this::list);
        routes.put("wap/order/order_detail.htm", this::detail);
        routes.put("wap/order/order_cancel.htm", this::cancel);
        routes.put("wap/order/order_cofirm.htm", this::confirm);
        routes.put("wap/order/order_delete.htm", this::delete);
        routes.put("wap/order/reminder.htm", this::urge);
        routes.put("wap/logistics/courierInfo.htm", this::waybills);
        routes.put("wap/logistics/waybillTrace.htm", this::trace);
        routes.put("wap/pay/appapy.htm", this::alipay);
        routes.put("wap/order/unifiedOrder.htm", this::wechat);
        routes.put("wap/evaluate/submit.htm", this::appraise);
        routes.put("wap/evaluate/add.htm", this::appraiseAgain);
    }

    // ---- addresses and areas

    private Object addresses(Req r) {
        JSONObject user = shop.auth(r);
        JSONArray rows = new JSONArray();
        for (JSONObject a : Shop.list(user, "addresses")) {
            JSONObject row = new JSONObject();
            row.put("addr_id", a.getIntValue("addr_id"));
            row.put("trueName", a.getString("trueName"));
            row.put("mobile", a.getString("mobile"));
            row.put("telephone", a.getString("mobile"));
            row.put("area", shop.areaText(a.getIntValue("areaId")));
            row.put("areaInfo", a.getString("areaInfo"));
            row.put("areaId", a.getIntValue("areaId"));
            row.put("zip", a.getString("zip") == null ? "" : a.getString("zip"));
            row.put("default", a.getBooleanValue("default"));
            rows.add(row);
        }
        JSONObject data = new JSONObject();
        data.put("address_list", rows);
        return data;
    }

    private void makeDefault(JSONObject user, JSONObject address) {
        for (JSONObject a : Shop.list(user, "addresses")) {
            a.put("default", a == address);
        }
    }

    /** default_val is sent inverted by the app: "false" asks for the default address. */
    private Object saveAddress(Req r) {
        JSONObject user = shop.auth(r);
        if (!r.has("trueName") || !r.has("area_info")) {
            throw new Fail("请填写收货人和详细地址");
        }
        if (!r.get("mobile").matches("1\\d{10}")) {
            throw new Fail("请填写正确的手机号");
        }
        int areaId = r.i("area_id", 0);
        if (!shop.areas.containsKey(areaId)) {
            throw new Fail("请选择省市区");
        }
        JSONObject a;
        if (r.has("addr_id")) {
            a = shop.address(user, r.i("addr_id", 0));
        } else {
            a = new JSONObject();
            List<Integer> used = new ArrayList<>();
            for (JSONObject u : shop.users.values()) {
                for (JSONObject other : Shop.list(u, "addresses")) {
                    used.add(other.getIntValue("addr_id"));
                }
            }
            a.put("addr_id", shop.nextId("address", used));
            a.put("default", false);
            user.getJSONArray("addresses").add(a);
        }
        a.put("trueName", r.get("trueName"));
        a.put("mobile", r.get("mobile"));
        a.put("areaId", areaId);
        a.put("areaInfo", r.get("area_info"));
        if ("false".equals(r.get("default_val")) || user.getJSONArray("addresses").size() == 1) {
            makeDefault(user, a);
        } else {
            a.put("default", false);
        }
        return null;
    }

    private Object defaultAddress(Req r) {
        JSONObject user = shop.auth(r);
        makeDefault(user, shop.address(user, r.i("addr_id", 0)));
        return null;
    }

    private Object deleteAddress(Req r) {
        JSONObject user = shop.auth(r);
        JSONObject a = shop.address(user, r.i("addr_id", 0));
        JSONArray all = user.getJSONArray("addresses");
        all.remove(a);
        if (a.getBooleanValue("default") && !all.isEmpty()) {
            all.getJSONObject(0).put("default", true);
        }
        return null;
    }

    private Object areas(Req r) {
        JSONArray level = r.has("id") ? (shop.areas.containsKey(r.i("id", 0)) ? shop.areas.get(r.i("id", 0)).getJSONArray("children") : null) : shop.areaTree;
        JSONArray rows = new JSONArray();
        if (level != null) {
            for (int i = 0; i < level.size(); i++) {
                JSONObject row = new JSONObject();
                row.put("id", level.getJSONObject(i).getIntValue("id"));
                row.put("name", level.getJSONObject(i).getString("name"));
                rows.add(row);
            }
        }
        JSONObject data = new JSONObject();
        data.put("area_list", rows);
        return data;
    }

    // ---- checkout

    private int area(Req r) {
        int areaId = r.i("areaId", 0);
        if (!shop.areas.containsKey(areaId)) {
            throw new Fail("收货地区不存在");
        }
        return areaId;
    }

    /** 10000 with data null when the goods can be sent there, else 10000 with the reason. */
    private Object checkAddress(Req r) {
        return shop.delivers(shop.goods(r.get("goodsCode")), area(r)) ? null : "当前地址不在配送区域内,请重新选择收货地址";
    }

    private Object freight(Req r) {
        JSONObject f = shop.goods(r.get("goodsCode")).getJSONObject("freight");
        area(r);
        JSONObject data = new JSONObject();
        data.put("freightType", f.getIntValue("type"));
        data.put("price", f.getDoubleValue("price"));
        return data;
    }

    /**
     * Creates an order from goods, spec, count and address: prices from the pricelist (group
     * price for group orders), coupon, points and freight worked out here, stock taken. Balance
     * pays what it can; an order the balance covers is paid at once (payType false).
     */
    private Object create(Req r, boolean groupOrder) {
        JSONObject user = shop.auth(r);
        JSONObject g = shop.goods(r.get("goodsId"));
        if (!g.getBooleanValue("onSale")) {
            throw new Fail("商品已下架");
        }
        int count = r.i("count", 0);
        if (count < 1) {
            throw new Fail("购买数量有误");
        }
        JSONObject addr = shop.address(user, r.i("addrId", 0));
        if (!shop.delivers(g, addr.getIntValue("areaId"))) {
            throw new Fail("当前地址不在配送区域内,请重新选择收货地址");
        }
        JSONObject entry = shop.priceEntry(g, r.get("gsp"));
        if (entry.getIntValue("count") < count) {
            throw new Fail("库存不足");
        }
        JSONObject group = null;
        if (groupOrder) {
            if (g.getIntValue("groupCount") <= 0) {
                throw new Fail("该商品不支持拼团");
            }
            if (r.has("groupId")) {
                group = shop.groups.get(r.i("groupId", 0));
                if (group == null || group.getIntValue("goodsId") != g.getIntValue("id")
                        || group.getJSONArray("members").size() >= group.getIntValue("groupCount") || group.getLongValue("endTime") <= shop.now()) {
                    throw new Fail("该团已满或已结束");
                }
                if (group.getJSONArray("members").contains(user.getInteger("id"))) {
                    throw new Fail("您已参加该团");
                }
            } else {
                group = new JSONObject();
                group.put("id", shop.nextId("group", shop.groups.keySet()));
                group.put("goodsId", g.getIntValue("id"));
                group.put("leaderId", user.getIntValue("id"));
                group.put("members", new JSONArray());
                group.put("groupCount", g.getIntValue("groupCount"));
                group.put("endTime", shop.now() + 24 * Shop.HOUR);
            }
        }
        double unit = groupOrder ? entry.getDoubleValue("groupprice") : entry.getDoubleValue("price");
        double goodsTotal = Shop.round2(unit * count);
        JSONObject o = new JSONObject();
        o.put("id", shop.nextId("order", shop.orders.keySet()));
        o.put("userId", user.getIntValue("id"));
        o.put("goodsId", g.getIntValue("id"));
        o.put("gsp", r.get("gsp").replaceAll("_+$", ""));
        o.put("count", count);
        o.put("addrId", addr.getIntValue("addr_id"));
        o.put("addTime", shop.now());
        o.put("message", r.get("message"));
        o.put("group", groupOrder);
        o.put("groupId", group == null ? 0 : group.getIntValue("id"));
        o.put("commentCount", 0);
        o.put("waybills", new JSONArray());
        if (r.has("couponId")) {
            JSONObject h = shop.holding(user, r.i("couponId", 0));
            JSONObject c = shop.coupons.get(r.i("couponId", 0));
            if (h == null || shop.couponState(h) != 0 || !shop.couponFits(c, g.getIntValue("id"), goodsTotal)) {
                throw new Fail("优惠券不可用");
            }
            double off = switch (c.getIntValue("amountType")) {
                case 0 -> c.getDoubleValue("amount");
                case 1 -> c.getIntValue("small") + shop.random.nextInt(c.getIntValue("big") - c.getIntValue("small") + 1);
                default -> goodsTotal * (1 - c.getDoubleValue("discount") / 10);
            };
            o.put("couponId", c.getIntValue("id"));
            o.put("couponPrice", Shop.round2(Math.min(off, goodsTotal - 0.01)));
        }
        if ("1".equals(r.get("userIntegral"))) {
            if (o.containsKey("couponId")) {
                throw new Fail("优惠券和积分不能同时使用");
            }
            double off = AccountApi.pointsFor(shop, user, goodsTotal).getDoubleValue("subpay");
            o.put("integralPrice", off);
            o.put("pointsUsed", (int) Math.round(off * shop.settings.getDoubleValue("pointsPerYuan")));
        }
        shop.price(o, user);
        // Nothing is changed before this point, so a refused order leaves no trace.
        o.put("status", 10);
        if (group != null) {
            shop.groups.put(group.getInteger("id"), group);
        }
        entry.put("count", entry.getIntValue("count") - count);
        if (o.containsKey("couponId")) {
            shop.holding(user, o.getIntValue("couponId")).put("status", 1);
        }
        if (o.getIntValue("pointsUsed") > 0) {
            shop.addPoints(user, -o.getIntValue("pointsUsed"), "下单抵扣");
        }
        if ("true".equals(r.get("useDisUserId")) && user.getDoubleValue("balance") > 0) {
            double used = Shop.round2(Math.min(user.getDoubleValue("balance"), o.getDoubleValue("total")));
            o.put("disPrice", used);
            shop.addBalance(user, -used, 1);
        }
        shop.orders.put(o.getInteger("id"), o);
        boolean toPay = o.getDoubleValue("total") - o.getDoubleValue("disPrice") > 0.001;
        if (!toPay) {
            shop.paid(o);
        }
        JSONObject data = new JSONObject();
        data.put("id", o.getIntValue("id"));
        data.put("orderid", o.getString("num"));
        data.put("payType", toPay);
        return data;
    }

    // ---- orders

    static String refundFlag(JSONObject o) {
        JSONObject refund = o.getJSONObject("refund");
        return String.valueOf(refund != null && !refund.getBooleanValue("revoked"));
    }

    static String refundStatus(JSONObject o) {
        return "true".equals(refundFlag(o)) ? o.getJSONObject("refund").getString("status") : "";
    }

    private Object list(Req r) {
        JSONObject user = shop.auth(r);
        String status = r.get("orderStaus");
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject o : shop.ordersOf(user)) {
            if (!status.isEmpty() && !status.equals(String.valueOf(o.getIntValue("status")))) {
                continue;
            }
            JSONObject g = shop.goods.get(o.getInteger("goodsId"));
            JSONObject item = new JSONObject();
            item.put("goods_id", g.getIntValue("id"));
            item.put("goods_name", g.getString("name"));
            item.put("goods_price", o.getDoubleValue("unitPrice"));
            item.put("goods_count", String.valueOf(o.getIntValue("count")));
            item.put("goods_mainphoto_path", g.getJSONArray("photos").getString(0));
            JSONArray goods = new JSONArray();
            goods.add(item);
            JSONObject group = shop.groups.get(o.getIntValue("groupId"));
            JSONObject row = new JSONObject();
            row.put("order_id", o.getIntValue("id"));
            row.put("order_num", o.getString("num"));
            row.put("order_status", o.getIntValue("status"));
            row.put("order_total_price", o.getDoubleValue("total"));
            row.put("ship_price", o.getDoubleValue("freight"));
            row.put("group_code", group == null ? "" : String.valueOf(group.getIntValue("id")));
            row.put("groupCount", group == null ? "0" : String.valueOf(group.getIntValue("groupCount")));
            row.put("groupJoinCount", group == null ? "0" : String.valueOf(group.getJSONArray("members").size()));
            row.put("comment_count", o.getIntValue("commentCount"));
            row.put("isOrderRefund", refundFlag(o));
            row.put("returnOrderStatus", refundStatus(o));
            row.put("addTime", o.getLongValue("addTime"));
            row.put("payType", payText(o));
            row.put("count", String.valueOf(o.getIntValue("count")));
            row.put("goods", goods);
            rows.add(row);
        }
        JSONObject data = new JSONObject();
        data.put("goods_mainphoto_path", r.base + "img");
        data.put("order_list", Shop.page(rows, r.i("beginCount", 0) * 10, 10));
        return data;
    }

    private static String payText(JSONObject o) {
        if (!o.containsKey("payTime")) {
            return "未支付";
        }
        return o.getDoubleValue("disPrice") >= o.getDoubleValue("total") ? "余额支付" : "在线支付";
    }

    private Object detail(Req r) {
        JSONObject user = shop.auth(r);
        JSONObject o = shop.order(user, r.has("id") && !"0".equals(r.get("id")) ? r.get("id") : r.get("orderNum"));
        JSONObject g = shop.goods.get(o.getInteger("goodsId"));
        JSONObject group = shop.groups.get(o.getIntValue("groupId"));
        JSONObject receiver = o.getJSONObject("receiver");
        JSONObject data = new JSONObject();
        data.put("order_id", o.getIntValue("id"));
        data.put("order_num", o.getString("num"));
        data.put("order_status", o.getIntValue("status"));
        data.put("comment_count", o.getIntValue("commentCount"));
        data.put("addTime", o.getLongValue("addTime"));
        data.put("payTime", o.getLongValue("payTime"));
        data.put("shipTime", o.getLongValue("shipTime"));
        data.put("payType", payText(o));
        data.put("receiver_Name", receiver.getString("name"));
        data.put("receiver_mobile", receiver.getString("mobile"));
        data.put("receiver_telephone", receiver.getString("mobile"));
        data.put("receiver_area", receiver.getString("area"));
        data.put("receiver_area_info", receiver.getString("areaInfo"));
        data.put("receiver_zip", receiver.getString("zip"));
        data.put("goods_code", String.valueOf(g.getIntValue("id")));
        data.put("group_code", group == null ? "" : String.valueOf(group.getIntValue("id")));
        data.put("coupon_price", Shop.plain(o.getDoubleValue("couponPrice")));
        data.put("integral_price", o.getDoubleValue("integralPrice"));
        data.put("dis_price", o.getDoubleValue("disPrice"));
        data.put("ship_price", o.getDoubleValue("freight"));
        data.put("order_total_price", o.getDoubleValue("total"));
        data.put("goods_price", Shop.round2(o.getDoubleValue("unitPrice") * o.getIntValue("count")));
        long now = shop.now();
        data.put("cancelOrderCountdown", Math.max(0, o.getLongValue("addTime") + shop.settings.getIntValue("unpaidHours") * Shop.HOUR - now));
        data.put("autoReceiptCountdown", Math.max(0, o.getLongValue("shipTime") + shop.settings.getIntValue("receiptDays") * 24 * Shop.HOUR - now));
        data.put("refundCountdown", group == null ? 0 : Math.max(0, group.getLongValue("endTime") - now));
        data.put("group_end_time", group == null ? 0 : group.getLongValue("endTime"));
        data.put("isOrderRefund", refundFlag(o));
        data.put("returnOrderStatus", refundStatus(o));
        JSONObject refund = o.getJSONObject("refund");
        data.put("is_refuse", String.valueOf(refund != null && refund.getBooleanValue("refuse")));
        JSONArray bills = o.getJSONArray("waybills");
        if (!bills.isEmpty()) {
            JSONObject bill = bills.getJSONObject(0);
            JSONArray trace = bill.getJSONArray("trace");
            JSONObject last = trace.getJSONObject(trace.size() - 1);
            JSONObject step = new JSONObject();
            step.put("waybillNo", bill.getString("no"));
            step.put("processInfo", last.getString("info"));
            step.put("uploadTime", Shop.date(last.getLongValue("time"), "yyyy-MM-dd HH:mm"));
            JSONObject logistics = new JSONObject();
            logistics.put("count", bills.size());
            logistics.put("shipCode", bill.getString("no"));
            logistics.put("waybillprocessinfo", step);
            data.put("logistics", logistics);
        }
        JSONObject item = new JSONObject();
        item.put("goods_id", g.getIntValue("id"));
        item.put("goods_name", g.getString("name"));
        item.put("goods_price", o.getDoubleValue("unitPrice"));
        item.put("goods_count", String.valueOf(o.getIntValue("count")));
        item.put("goods_gsp_val", o.getString("gspVal"));
        item.put("goods_mainphoto_path", r.img(g.getJSONArray("photos").getString(0)));
        item.put("goods_type", "0");
        JSONArray goods = new JSONArray();
        goods.add(item);
        data.put("goods_list", goods);
        return data;
    }

    private JSONObject mine(Req r) {
        return shop.order(shop.auth(r), r.get("orderId"));
    }

    private Object cancel(Req r) {
        JSONObject o = mine(r);
        if (o.getIntValue("status") != 10) {
            throw new Fail("订单当前状态不能取消");
        }
        shop.cancel(o);
        return null;
    }

    private Object confirm(Req r) {
        JSONObject o = mine(r);
        String refund = refundStatus(o);
        if (o.getIntValue("status") != 30 || !(refund.isEmpty() || "-1".equals(refund) || "11".equals(refund))) {
            throw new Fail("订单当前状态不能确认收货");
        }
        o.put("status", 40);
        o.put("finishTime", shop.now());
        return null;
    }

    private Object delete(Req r) {
        JSONObject o = mine(r);
        int status = o.getIntValue("status");
        if (status != 0 && status != 40 && status != 50) {
            throw new Fail("订单当前状态不能删除");
        }
        o.put("deleted", true);
        return null;
    }

    private Object urge(Req r) {
        JSONObject o = mine(r);
        if (o.getIntValue("status") != 20) {
            throw new Fail("订单当前状态无需催单");
        }
        o.put("urgeCount", o.getIntValue("urgeCount") + 1);
        o.put("urgeTime", shop.now());
        return null;
    }

    private Object waybills(Req r) {
        JSONObject o = mine(r);
        JSONArray rows = new JSONArray();
        for (JSONObject bill : Shop.list(o, "waybills")) {
            JSONArray trace = bill.getJSONArray("trace");
            JSONObject last = trace.getJSONObject(trace.size() - 1);
            JSONObject row = new JSONObject();
            row.put("waybillNo", bill.getString("no"));
            row.put("wayName", bill.getString("name"));
            row.put("order_no", o.getString("num"));
            row.put("processInfo", last.getString("info"));
            row.put("uploadTime", Shop.date(last.getLongValue("time"), "yyyy-MM-dd HH:mm"));
            rows.add(row);
        }
        JSONObject data = new JSONObject();
        data.put("logisticsCount", rows.size());
        data.put("logisticsArr", rows);
        return data;
    }

    private Object trace(Req r) {
        JSONObject o = mine(r);
        for (JSONObject bill : Shop.list(o, "waybills")) {
            if (bill.getString("no").equals(r.get("shipCode"))) {
                JSONArray rows = new JSONArray();
                for (JSONObject step : Shop.list(bill, "trace")) {
                    JSONObject row = new JSONObject();
                    row.put("waybillNo", bill.getString("no"));
                    row.put("processInfo", step.getString("info"));
                    row.put("uploadTime", Shop.date(step.getLongValue("time"), "yyyy-MM-dd HH:mm"));
                    rows.add(0, row);
                }
                JSONObject data = new JSONObject();
                data.put("logisticsId", bill.getString("no"));
                data.put("logisticsArr", rows);
                return data;
            }
        }
        throw new Fail("运单不存在");
    }

    // ---- payment hand-over: the order stays unpaid until the outside service says otherwise

    private JSONObject unpaid(Req r) {
        JSONObject o = mine(r);
        if (o.getIntValue("status") != 10) {
            throw new Fail("订单无需支付");
        }
        return o;
    }

    private static String toPay(JSONObject o) {
        return Shop.plain(o.getDoubleValue("total") - o.getDoubleValue("disPrice"));
    }

    /**
     * A real Alipay app-pay order string is signed by the merchant server with its private key, so
     * the Alipay SDK can check it. This stub returns a fixed app_id and sign value and never
     * contacts Alipay, so the order stays unpaid here.
     */
    private Object alipay(Req r) {
        JSONObject o = unpaid(r);
        JSONObject content = new JSONObject(true);
        content.put("out_trade_no", o.getString("num"));
        content.put("total_amount", toPay(o));
        content.put("subject", shop.goods.get(o.getInteger("goodsId")).getString("name"));
        content.put("product_code", "QUICK_MSECURITY_PAY");
        JSONObject data = new JSONObject();
        data.put("orderInfo", "app_id=stand-in&method=alipay.trade.app.pay&charset=utf-8&biz_content=" + content.toJSONString()
                + "&timestamp=" + Shop.date(shop.now(), "yyyy-MM-dd HH:mm:ss") + "&sign=stand-in");
        return data;
    }

    private Object wechat(Req r) {
        JSONObject o = unpaid(r);
        JSONObject data = new JSONObject();
        // The appId is a fixed placeholder, and the prepayId is built locally from the order
        // number. In real WeChat Pay, the unified order call to WeChat returns the prepay id.
        data.put("appId", "YOUR_WECHAT_APP_ID");
        data.put("partnerId", "stand-in");
        data.put("prepayId", "wx" + o.getString("num"));
        data.put("packageStr", "Sign=WXPay");
        data.put("nonceStr", UUID.randomUUID().toString().replace("-", ""));
        data.put("timeStamp", String.valueOf(shop.now() / 1000));
        // WeChat Pay defines paySign as a signature over the request fields made with the merchant
        // key. Here it is only the hex of String.hashCode over the order number and amount, so a
        // real WeChat client would not accept it.
        data.put("paySign", Integer.toHexString((o.getString("num") + toPay(o)).hashCode()));
        return data;
    }

    // ---- appraisals

    private List<JSONObject> entries(Req r) {
        Object parsed;
        try {
            parsed = JSON.parse(r.get("evaluateJson"));
        } catch (RuntimeException e) {
            throw new Fail("评价数据有误");
        }
        List<JSONObject> rows = new ArrayList<>();
        if (parsed instanceof JSONObject) {
            rows.add((JSONObject) parsed);
        } else if (parsed instanceof JSONArray) {
            for (int i = 0; i < ((JSONArray) parsed).size(); i++) {
                rows.add(((JSONArray) parsed).getJSONObject(i));
            }
        }
        if (rows.isEmpty()) {
            throw new Fail("评价数据有误");
        }
        return rows;
    }

    private JSONArray photos(JSONArray images) {
        JSONArray paths = new JSONArray();
        for (int i = 0; images != null && i < images.size(); i++) {
            JSONObject image = images.getJSONObject(i);
            paths.add(shop.storeImage("review", image.getString("image"), image.getString("suffix")));
        }
        return paths;
    }

    private Object appraise(Req r) {
        JSONObject user = shop.auth(r);
        List<JSONObject> entries = entries(r);
        for (JSONObject e : entries) {
            JSONObject o = shop.order(user, String.valueOf(e.getIntValue("orderId")));
            if (o.getIntValue("status") != 40 || o.getIntValue("commentCount") != 0) {
                throw new Fail("该订单不能评价");
            }
            if (e.getString("content") == null || e.getString("content").trim().isEmpty()) {
                throw new Fail("请填写评价信息");
            }
            for (String score : new String[]{"descriptionScore", "shipScore", "serviceScore"}) {
                if (e.getIntValue(score) < 1 || e.getIntValue(score) > 5) {
                    throw new Fail("请选择评分");
                }
            }
        }
        for (JSONObject e : entries) {
            JSONObject o = shop.order(user, String.valueOf(e.getIntValue("orderId")));
            JSONObject review = new JSONObject();
            review.put("goodsId", o.getIntValue("goodsId"));
            review.put("userId", user.getIntValue("id"));
            review.put("orderId", o.getIntValue("id"));
            review.put("time", shop.now());
            review.put("content", e.getString("content").trim());
            review.put("spec", o.getString("gspVal").replaceAll("<br>$", ""));
            review.put("num", o.getIntValue("count"));
            review.put("score", e.getIntValue("descriptionScore"));
            review.put("photos", photos(e.getJSONArray("evaluatePhotos")));
            review.put("reply", "");
            shop.reviews.add(review);
            o.put("commentCount", 1);
        }
        return null;
    }

    private Object appraiseAgain(Req r) {
        JSONObject user = shop.auth(r);
        List<JSONObject> entries = entries(r);
        for (JSONObject e : entries) {
            JSONObject o = shop.order(user, String.valueOf(e.getIntValue("orderId")));
            if (o.getIntValue("status") != 40 || o.getIntValue("commentCount") != 1) {
                throw new Fail("该订单不能追加评价");
            }
            if (e.getString("addContent") == null || e.getString("addContent").trim().isEmpty()) {
                throw new Fail("请填写评价信息");
            }
        }
        for (JSONObject e : entries) {
            JSONObject o = shop.order(user, String.valueOf(e.getIntValue("orderId")));
            for (JSONObject review : shop.reviews) {
                if (review.getIntValue("orderId") == o.getIntValue("id")) {
                    review.put("addInfo", e.getString("addContent").trim());
                    review.put("addTime", shop.now());
                    review.put("addPhotos", photos(e.getJSONArray("addEvaPhotos")));
                }
            }
            o.put("commentCount", 2);
            o.put("status", 50);
        }
        return null;
    }
}
