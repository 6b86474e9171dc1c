package shopserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import shopserver.ShopServer.Fail;
import shopserver.ShopServer.Req;
import shopserver.ShopServer.Route;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Shop backend stand-in: distribution (commission on shared sales): the user's level and
 * balances, the goods that pay commission, earnings by month, the balance log, bank cards and
 * withdrawals against the available balance.
 */
class DistributionApi {

    private final Shop shop;

    DistributionApi(Shop shop) {
        this.shop = shop;
    }

    void register(Map<String, Route> routes) {
        routes.put("wap/dis/isDisUser.htm", this::info);
        routes.put("wap/dis/goodsList.htm", this::goods);
        routes.put("wap/dis/disRecImages.htm", this::rule);
        routes.put("wap/dis/myDistributeLog.htm", this::earnings);
        routes.put("wap/dis/myAvailableLog.htm", this::balanceLog);
        routes.put("wap/dis/userBindedBankCard.htm", this::cards);
        routes.put("wap/dis/queryBankList.htm", this::banks);
        routes.put("wap/dis/bindBank.htm", this::bind);
        routes.put("wap/dis/withdraw.htm", this::withdraw);
    }

    private Object info(Req r) {
        JSONObject user = shop.auth(r);
        JSONObject data = new JSONObject();
        data.put("isDisUser", user.getIntValue("disLevel"));
        data.put("disTotalGain", user.getDoubleValue("disTotalGain"));
        data.put("freezeBlance", user.getDoubleValue("freeze"));
        data.put("availableBalance", user.getDoubleValue("balance"));
        data.put("withdrawFeeRate", shop.settings.getDoubleValue("withdrawFeeRate"));
        return data;
    }

    private List<JSONObject> disGoods() {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject g : shop.goods.values()) {
            if (g.getIntValue("dis") == 1 && g.getBooleanValue("onSale")) {
                rows.add(g);
            }
        }
        return rows;
    }

    private Object goods(Req r) {
        JSONArray rows = new JSONArray();
        for (JSONObject g : Shop.page(disGoods(), r.i("index", 0), r.i("size", 20))) {
            JSONObject row = new JSONObject();
            row.put("id", String.valueOf(g.getIntValue("id")));
            row.put("goods_name", g.getString("name"));
            row.put("goods_photos", r.img(g.getJSONArray("photos").getString(0)));
            row.put("goods_salenum", g.getIntValue("sales"));
            row.put("goods_price", g.getDoubleValue("price"));
            row.put("firstFee", g.getDoubleValue("firstFee"));
            row.put("secondFee", g.getDoubleValue("secondFee"));
            rows.add(row);
        }
        JSONObject data = new JSONObject();
        data.put("goods_list", rows);
        return data;
    }

    private Object rule(Req r) {
        JSONArray images = new JSONArray();
        for (JSONObject g : disGoods()) {
            JSONObject row = new JSONObject();
            row.put("id", g.getIntValue("id"));
            row.put("goods_photos", r.img(g.getJSONArray("photos").getString(0)));
            images.add(row);
        }
        JSONObject data = new JSONObject();
        data.put("dis_rule", shop.settings.getString("disRule"));
        data.put("dis_goods_image", images);
        return data;
    }

    private Object earnings(Req r) {
        JSONObject user = shop.auth(r);
        List<JSONObject> records = Shop.list(user, "earnings");
        records.sort((a, b) -> Long.compare(b.getLongValue("time"), a.getLongValue("time")));
        Map<String, JSONObject> months = new LinkedHashMap<>();
        double total = 0;
        for (JSONObject e : records) {
            String month = Shop.date(e.getLongValue("time"), "yyyy-MM");
            JSONObject m = months.get(month);
            if (m == null) {
                m = new JSONObject();
                m.put("yearMonthStr", month);
                m.put("monthTotalGain", 0.0);
                m.put("recordList", new JSONArray());
                months.put(month, m);
            }
            JSONObject row = new JSONObject();
            row.put("fee", e.getDoubleValue("fee"));
            row.put("goods_name", e.getString("goods_name"));
            row.put("update_time", e.getLongValue("time"));
            m.getJSONArray("recordList").add(row);
            m.put("monthTotalGain", Shop.round2(m.getDoubleValue("monthTotalGain") + e.getDoubleValue("fee")));
            total += e.getDoubleValue("fee");
        }
        JSONObject data = new JSONObject();
        data.put("totalGain", Shop.plain(total));
        data.put("month_record", new ArrayList<>(months.values()));
        return data;
    }

    private Object balanceLog(Req r) {
        JSONObject user = shop.auth(r);
        JSONArray rows = new JSONArray();
        for (JSONObject b : Shop.list(user, "balanceLog")) {
            JSONObject row = new JSONObject();
            row.put("fee_type", b.getIntValue("fee_type"));
            row.put("is_add", b.getIntValue("is_add"));
            row.put("fee", b.getDoubleValue("fee"));
            row.put("update_time", b.getLongValue("time"));
            rows.add(0, row);
        }
        return rows;
    }

    private static JSONObject card(JSONObject c) {
        JSONObject row = new JSONObject();
        row.put("id", c.getIntValue("id"));
        row.put("bank_name", c.getString("bank_name"));
        row.put("bank_card_no", c.getString("bank_card_no"));
        return row;
    }

    private Object cards(Req r) {
        JSONObject user = shop.auth(r);
        JSONArray rows = new JSONArray();
        for (JSONObject c : Shop.list(user, "bankCards")) {
            rows.add(0, card(c));
        }
        return rows;
    }

    private Object banks(Req r) {
        shop.auth(r);
        JSONArray rows = new JSONArray();
        for (Object name : shop.banks) {
            JSONObject row = new JSONObject();
            row.put("bank_name", name);
            rows.add(row);
        }
        return rows;
    }

    private Object bind(Req r) {
        JSONObject user = shop.auth(r);
        if (!r.has("userName")) {
            throw new Fail("请填写持卡人姓名");
        }
        if (!r.get("bankNo").matches("\\d{12,19}")) {
            throw new Fail("请填写正确的银行卡卡号");
        }
        if (!shop.banks.contains(r.get("bankName"))) {
            throw new Fail("请选择发卡行");
        }
        for (JSONObject c : Shop.list(user, "bankCards")) {
            if (c.getString("bank_card_no").equals(r.get("bankNo"))) {
                throw new Fail("该银行卡已绑定");
            }
        }
        List<Integer> used = new ArrayList<>();
        for (JSONObject u : shop.users.values()) {
            for (JSONObject c : Shop.list(u, "bankCards")) {
                used.add(c.getIntValue("id"));
            }
        }
        JSONObject c = new JSONObject();
        c.put("id", shop.nextId("card", used));
        c.put("bank_name", r.get("bankName"));
        c.put("bank_card_no", r.get("bankNo"));
        c.put("holder", r.get("userName"));
        user.getJSONArray("bankCards").add(c);
        return card(c);
    }

    /** Moves money from the available balance into a withdrawal to the chosen card. */
    private Object withdraw(Req r) {
        JSONObject user = shop.auth(r);
        JSONObject card = null;
        for (JSONObject c : Shop.list(user, "bankCards")) {
            if (c.getIntValue("id") == r.i("userBankId", 0)) {
                card = c;
            }
        }
        if (card == null) {
            throw new Fail("请选择打款的银行卡");
        }
        double money = Shop.round2(r.d("money", 0));
        if (money <= 0) {
            throw new Fail("提现金额不能为0");
        }
        if (money > user.getDoubleValue("balance") + 0.001) {
            throw new Fail("提现金额不可大于可用余额");
        }
        user.put("balance", Shop.round2(user.getDoubleValue("balance") - money));
        JSONObject row = new JSONObject();
        row.put("cardId", card.getIntValue("id"));
        row.put("money", money);
        row.put("fee", Shop.round2(money * shop.settings.getDoubleValue("withdrawFeeRate")));
        row.put("time", shop.now());
        user.getJSONArray("withdrawals").add(row);
        return null;
    }
}
