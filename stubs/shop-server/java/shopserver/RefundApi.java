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

/**
 * Shop backend stand-in: refunds and returns, one per order. Status "5" applied, "6" agreed and
 * waiting for the goods, "7" goods sent back, "11" refunded, "-1" refused. The merchant's side
 * has no endpoint in the app, so new applications stay at "5"; the seed holds one order in each
 * state.
 */
class RefundApi {

    private final Shop shop;

    RefundApi(Shop shop) {
        this.shop = shop;
    }

    void register(Map<String, Route> routes) {
        routes.put("wap/order/goods_return_apply.htm", this::form);
        routes.put("wap/order/goods_return_apply_save.htm", r -> save(r, false));
        routes.put("wap/order/goods_return_apply_update.htm", r -> save(r, true));
        routes.put("wap/order/goods_return_apply_detail.htm", this::detail);
        routes.put("wap/order/goods_return_apply_image_path.htm", this::images);
        routes.put("wap/order/goods_return_apply_consensus_his.htm", this::history);
        routes.put("wap/order/goods_return_cancel.htm", this::revoke);
        routes.put("wap/order/goods_return_apply_dc_info.htm", this::returnAddress);
        routes.put("wap/order/DC_return_apply_save.htm", this::sendBack);
    }

    private JSONObject order(Req r, String key) {
        return shop.order(shop.auth(r), r.get(key));
    }

    private JSONObject refund(JSONObject o) {
        JSONObject refund = o.getJSONObject("refund");
        if (refund == null) {
            throw new Fail("该订单没有退款申请");
        }
        return refund;
    }

    private static boolean refundable(JSONObject o) {
        int status = o.getIntValue("status");
        return status == 20 || status == 30 || status == 40;
    }

    private Object form(Req r) {
        JSONObject o = order(r, "orderId");
        if (!refundable(o)) {
            throw new Fail("订单当前状态不能退款");
        }
        JSONArray types = new JSONArray();
        for (String[] type : new String[][]{{"0", "仅退款"}, {"1", "退款退货"}}) {
            JSONObject row = new JSONObject();
            row.put("code", type[0]);
            row.put("value", type[1]);
            types.add(row);
        }
        JSONObject data = new JSONObject();
        data.put("payPrice", o.getDoubleValue("total"));
        data.put("orderPrice", o.getDoubleValue("total"));
        data.put("ship_price", o.getDoubleValue("freight"));
        data.put("refundTypeList", types);
        data.put("refundReasonList", shop.refundReasons);
        return data;
    }

    private String reasonText(String code) {
        for (int i = 0; i < shop.refundReasons.size(); i++) {
            if (shop.refundReasons.getJSONObject(i).getString("code").equals(code)) {
                return shop.refundReasons.getJSONObject(i).getString("value");
            }
        }
        return null;
    }

    /** A new application (or, with update, a changed one); either leaves the refund at "5". */
    private Object save(Req r, boolean update) {
        JSONObject o = order(r, "orderId");
        JSONObject refund = o.getJSONObject("refund");
        if (update) {
            if (refund == null || refund.getIntValue("id") != r.i("id", 0)) {
                throw new Fail("退款申请不存在");
            }
            if (!("5".equals(refund.getString("status")) || "-1".equals(refund.getString("status")) || refund.getBooleanValue("revoked"))) {
                throw new Fail("退款申请当前不能修改");
            }
        } else {
            if (!refundable(o)) {
                throw new Fail("订单当前状态不能退款");
            }
            if (refund != null && refund.getBooleanValue("refuse")) {
                throw new Fail("该订单不能再申请退款");
            }
            if (refund != null && !refund.getBooleanValue("revoked") && !"-1".equals(refund.getString("status"))) {
                throw new Fail("该订单已申请退款");
            }
        }
        if (reasonText(r.get("refundReason")) == null) {
            throw new Fail("请选择退款原因");
        }
        int type = r.i("refundType", -1);
        if (type != 0 && type != 1) {
            throw new Fail("请选择退款类型");
        }
        if (type == 1 && o.getIntValue("status") == 20) {
            throw new Fail("未发货的订单只能仅退款");
        }
        if (!r.get("return_phone").matches("1\\d{10}")) {
            throw new Fail("请填写正确的手机号");
        }
        double price = r.d("revertPrice", 0);
        if (price < 0.01 || price > o.getDoubleValue("total") + 0.001) {
            throw new Fail("退款金额有误");
        }
        JSONArray images = new JSONArray();
        if (r.has("goodsReturnImage")) {
            JSONObject holder;
            try {
                holder = JSON.parseObject(r.get("goodsReturnImage"));
            } catch (RuntimeException e) {
                throw new Fail("图片数据有误");
            }
            int kept = 0;
            for (JSONObject image : Shop.list(holder, "goodsReturnImage")) {
                String content = image.getString("image");
                if (update && (content == null || content.isEmpty())) {
                    // A photo the app shows from the earlier upload comes back without content: kept.
                    if (kept < refund.getJSONArray("images").size()) {
                        images.add(refund.getJSONArray("images").get(kept++));
                    }
                    continue;
                }
                images.add(shop.storeImage("refund", content, image.getString("suffix")));
            }
        }
        if (type == 1 && images.isEmpty() && (!update || refund.getJSONArray("images").isEmpty())) {
            throw new Fail("请上传图片");
        }
        if (!update) {
            List<Integer> used = new ArrayList<>();
            for (JSONObject other : shop.orders.values()) {
                if (other.getJSONObject("refund") != null) {
                    used.add(other.getJSONObject("refund").getIntValue("id"));
                }
            }
            refund = new JSONObject();
            refund.put("id", shop.nextId("refund", used));
            refund.put("history", new JSONArray());
            refund.put("images", new JSONArray());
            refund.put("refuse", false);
            o.put("refund", refund);
        }
        refund.put("status", "5");
        refund.put("revoked", false);
        refund.put("type", type);
        refund.put("reason", r.get("refundReason"));
        refund.put("content", r.get("returnGoodsContent"));
        refund.put("phone", r.get("return_phone"));
        refund.put("price", Shop.round2(price));
        refund.put("time", shop.now());
        if (!images.isEmpty()) {
            refund.put("images", images);
        }
        refund.getJSONArray("history").add(shop.historyRow("1", (update ? "买家修改了退款申请：" : "买家申请")
                + (type == 0 ? "仅退款" : "退款退货") + "，金额" + Shop.plain(price) + "元，原因：" + reasonText(r.get("refundReason")), shop.now()));
        return null;
    }

    private Object detail(Req r) {
        JSONObject o = order(r, "orderId");
        JSONObject refund = refund(o);
        JSONObject g = shop.goods.get(o.getInteger("goodsId"));
        JSONObject info = new JSONObject();
        info.put("refund_reason", refund.getString("reason"));
        info.put("refund_type", refund.getIntValue("type"));
        info.put("return_order_num", o.getString("num"));
        info.put("return_order_id", o.getIntValue("id"));
        info.put("return_apply_time", Shop.date(refund.getLongValue("time"), "yyyy-MM-dd HH:mm:ss"));
        info.put("return_goods_price", Shop.plain(refund.getDoubleValue("price")));
        info.put("return_goods_count", String.valueOf(o.getIntValue("count")));
        info.put("return_order_price", Shop.plain(o.getDoubleValue("total")));
        info.put("order_status", o.getIntValue("status"));
        JSONArray infos = new JSONArray();
        infos.add(info);
        JSONObject data = new JSONObject();
        data.put("id", refund.getIntValue("id"));
        data.put("goods_return_status", refund.getString("status"));
        data.put("is_revocation", String.valueOf(refund.getBooleanValue("revoked")));
        data.put("refundType", refund.getIntValue("type"));
        data.put("refund_reason", reasonText(refund.getString("reason")));
        data.put("return_content", refund.getString("content"));
        data.put("return_phone", refund.getString("phone"));
        data.put("return_price", Shop.plain(refund.getDoubleValue("price")));
        data.put("goods_img_url_prefix", r.base + "img/");
        data.put("goods_id", g.getIntValue("id"));
        data.put("goods_name", g.getString("name"));
        data.put("goods_mainphoto_path", r.img(g.getJSONArray("photos").getString(0)));
        data.put("goods_count", String.valueOf(o.getIntValue("count")));
        data.put("order_status", o.getIntValue("status"));
        data.put("addTime", refund.getLongValue("time"));
        JSONObject dc = refund.getJSONObject("dc");
        data.put("express_code", dc == null ? "" : dc.getString("code"));
        data.put("return_express_info", dc == null ? "" : dc.getString("name") + " " + dc.getString("no"));
        data.put("self_address", shop.settings.getJSONObject("returnAddress").getString("address"));
        data.put("return_goods_info", infos);
        return data;
    }

    private Object images(Req r) {
        JSONObject user = shop.auth(r);
        for (JSONObject o : shop.ordersOf(user)) {
            JSONObject refund = o.getJSONObject("refund");
            if (refund != null && refund.getIntValue("id") == r.i("return_goods_id", 0)) {
                JSONArray rows = new JSONArray();
                for (Object p : refund.getJSONArray("images")) {
                    String path = (String) p;
                    JSONObject row = new JSONObject();
                    row.put("filePath", path.substring(0, path.lastIndexOf('/') + 1));
                    row.put("fileName", path.substring(path.lastIndexOf('/') + 1));
                    rows.add(row);
                }
                return rows;
            }
        }
        throw new Fail("退款申请不存在");
    }

    private Object history(Req r) {
        JSONArray rows = new JSONArray();
        for (Object row : refund(order(r, "order_id")).getJSONArray("history")) {
            rows.add(0, row);
        }
        return rows;
    }

    private Object revoke(Req r) {
        JSONObject refund = refund(order(r, "orderId"));
        String status = refund.getString("status");
        if (refund.getBooleanValue("revoked") || !("5".equals(status) || "6".equals(status))) {
            throw new Fail("退款申请当前不能撤销");
        }
        refund.put("revoked", true);
        refund.getJSONArray("history").add(shop.historyRow("1", "买家撤销了退款申请", shop.now()));
        return null;
    }

    private JSONObject waitingForGoods(Req r) {
        JSONObject refund = refund(order(r, "orderId"));
        if (refund.getBooleanValue("revoked") || !"6".equals(refund.getString("status"))) {
            throw new Fail("退款申请当前无需寄回商品");
        }
        return refund;
    }

    private Object returnAddress(Req r) {
        JSONObject o = order(r, "orderId");
        waitingForGoods(r);
        JSONObject address = shop.settings.getJSONObject("returnAddress");
        JSONObject data = new JSONObject();
        data.put("receiv_name", address.getString("name"));
        data.put("receiv_phone", address.getString("phone"));
        data.put("self_address", address.getString("address"));
        data.put("orderPrice", o.getDoubleValue("total"));
        data.put("dc_info", shop.couriers);
        return data;
    }

    private Object sendBack(Req r) {
        JSONObject refund = waitingForGoods(r);
        JSONObject courier = null;
        for (int i = 0; i < shop.couriers.size(); i++) {
            if (shop.couriers.getJSONObject(i).getString("dc_code").equals(r.get("dc_code"))) {
                courier = shop.couriers.getJSONObject(i);
            }
        }
        if (courier == null) {
            throw new Fail("请选择物流公司");
        }
        if (!r.has("dc_order_no")) {
            throw new Fail("请填写物流单号");
        }
        if (!r.get("return_phone").matches("1\\d{10}")) {
            throw new Fail("请填写正确的手机号码");
        }
        JSONObject dc = new JSONObject();
        dc.put("code", courier.getString("dc_code"));
        dc.put("name", courier.getString("dc_name"));
        dc.put("no", r.get("dc_order_no"));
        dc.put("phone", r.get("return_phone"));
        refund.put("dc", dc);
        refund.put("status", "7");
        refund.getJSONArray("history").add(shop.historyRow("1", "买家已寄回商品：" + dc.getString("name") + " " + dc.getString("no"), shop.now()));
        return null;
    }
}
