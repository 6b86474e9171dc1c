/*
 * Maps the app's goods paths to handlers that read the in-memory Shop's goods, classes, reviews,
 * groups and coupons and turn them into JSON answers. Favourites and claimed coupons are changed
 * directly on the shared user objects.
 */
package shopserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import shopserver.ShopServer.Fail;
import shopserver.ShopServer.Req;
import shopserver.ShopServer.Route;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * Shop backend stand-in: home, centre, category and topic pages, search, product detail,
 * reviews, recommendations, favourites, group buys and coupons.
 */
class GoodsApi {

    private final Shop shop;

    GoodsApi(Shop shop) {
        this.shop = shop;
    }

    void register(Map<String, Route> routes) {
        routes.put("wap/index/home.htm", r -> page(r, shop.templates.getJSONArray(r.get("templateType"))));
        routes.put("wap/index/loadHtmlPage.htm", r -> page(r, shop.topics.getJSONArray(r.get("htmlPageId"))));
        routes.put("wap/index/tabHome.htm", r -> page(r, shop.templates.getJSONArray(r.get("templateId"))).get("data"));
        routes.put("wap/goods/goodsclass.htm", r -> classes());
        routes.put("wap/index/goods_list.htm", this::classGoods);
        routes.put("wap/index/searchGoods.htm", this::search);
        routes.put("wap/hot_search.json", r -> shop.settings.getString("hotSearch"));
        routes.put("wap/goods/goods.htm", this::detail);
        routes.put("wap/goods/goods_evaluate.htm", this::reviews);
        routes.put("wap/goods/like_goods_list.htm", this::like);
        routes.put("wap/goods/goods_favorite_save.htm", this::favorite);
        routes.put("wap/goods/favorite.htm", this::favorites);
        routes.put("wap/goods/favorite_delete.htm", this::clearFavorites);
        routes.put("wap/group/getgroup_bycood.htm", this::openGroups);
        routes.put("wap/group/getgroupcode.htm", this::groupOfOrder);
        routes.put("wap/group/bygroup_getuser.htm", this::groupMembers);
        routes.put("wap/couponother/get_coupon_bygoods.htm", this::goodsCoupons);
        routes.put("wap/coupon/get_coupon.htm", this::claimCoupon);
        routes.put("wap/coupon/user_coupon.htm", this::userCoupons);
        routes.put("wap/coupon/user_use.htm", this::orderCoupons);
    }

    private List<JSONObject> onSale() {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject g : shop.goods.values()) {
            if (g.getBooleanValue("onSale")) {
                rows.add(g);
            }
        }
        return rows;
    }

    private static String photo(JSONObject g) {
        return g.getJSONArray("photos").getString(0);
    }

    private static double shownGroupPrice(JSONObject g) {
        return g.getIntValue("groupCount") > 0 ? g.getDoubleValue("groupPrice") : 0;
    }

    // ---- pages

    /** A page of sections: images and links as seeded, product sections filled from the goods. */
    private JSONObject page(Req r, JSONArray sections) {
        if (sections == null) {
            throw new Fail("页面不存在");
        }
        JSONArray data = new JSONArray();
        for (int i = 0; i < sections.size(); i++) {
            JSONObject section = sections.getJSONObject(i);
            JSONArray items = new JSONArray();
            if (section.containsKey("goods")) {
                for (Object id : section.getJSONArray("goods")) {
                    JSONObject g = shop.goods.get(((Number) id).intValue());
                    if (g == null || !g.getBooleanValue("onSale")) {
                        continue;
                    }
                    JSONObject card = new JSONObject();
                    card.put("id", String.valueOf(g.getIntValue("id")));
                    card.put("goodsId", String.valueOf(g.getIntValue("id")));
                    card.put("pictureUrl", photo(g));
                    card.put("link", "goods.htm?id=" + g.getIntValue("id"));
                    card.put("name", g.getString("name"));
                    card.put("mobileHot", String.valueOf(g.getIntValue("hot")));
                    card.put("groupCount", g.getIntValue("groupCount"));
                    card.put("salesCount", g.getIntValue("sales"));
                    card.put("salePrice", g.getIntValue("groupCount") > 0 ? g.getDoubleValue("groupPrice") : g.getDoubleValue("price"));
                    items.add(card);
                }
            } else {
                items.addAll(section.getJSONArray("data"));
            }
            JSONObject out = new JSONObject();
            out.put("type", section.getIntValue("type"));
            out.put("data", items);
            data.add(out);
        }
        JSONObject page = new JSONObject();
        page.put("imageWebServer", r.base + "img/");
        page.put("ngItems", new JSONArray());
        page.put("data", data);
        return page;
    }

    private Object classes() {
        JSONObject data = new JSONObject();
        data.put("code", "10000");
        data.put("goodsclass_list", shop.classes);
        return data;
    }

    private Object classGoods(Req r) {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject g : onSale()) {
            if (g.getString("classId").equals(r.get("parent_id"))) {
                JSONObject row = new JSONObject();
                row.put("id", g.getIntValue("id"));
                row.put("goods_name", g.getString("name"));
                row.put("goods_main_photo", r.img(photo(g)));
                row.put("mobile_hot", g.getIntValue("hot"));
                row.put("price", g.getDoubleValue("price"));
                row.put("groupprice", shownGroupPrice(g));
                row.put("group_count", g.getIntValue("groupCount"));
                row.put("goods_salenum", g.getIntValue("sales"));
                rows.add(row);
            }
        }
        JSONObject data = new JSONObject();
        data.put("code", "10000");
        data.put("goods_list", Shop.page(rows, r.i("beginCount", 0), r.i("selectCount", 20)));
        data.put("goods_Carousel_figure", new JSONArray());
        return data;
    }

    /** Search by name or class name, sorted by the asked field, ten a page from page 1. */
    private Object search(Req r) {
        String keyword = r.get("keyword");
        List<JSONObject> hits = new ArrayList<>();
        for (JSONObject g : onSale()) {
            String className = "";
            for (int i = 0; i < shop.classes.size(); i++) {
                if (shop.classes.getJSONObject(i).getString("id").equals(g.getString("classId"))) {
                    className = shop.classes.getJSONObject(i).getString("className");
                }
            }
            if (keyword.isEmpty() || g.getString("name").contains(keyword) || className.contains(keyword)) {
                hits.add(g);
            }
        }
        String field = switch (r.get("orderBy")) {
            case "score" -> "score";
            case "createTime" -> "createTime";
            case "salesCount" -> "sales";
            case "storePrice" -> "price";
            default -> "id";
        };
        Comparator<JSONObject> order = Comparator.comparingDouble(g -> g.getDoubleValue(field));
        if ("desc".equals(r.get("orderType")) || (!"asc".equals(r.get("orderType")) && !"id".equals(field) && !"price".equals(field))) {
            order = order.reversed();
        }
        hits.sort(order);
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject g : Shop.page(hits, (Math.max(1, r.i("currentPage", 1)) - 1) * 10, 10)) {
            JSONObject row = new JSONObject();
            row.put("id", g.getIntValue("id"));
            row.put("hitId", String.valueOf(g.getIntValue("id")));
            row.put("name", g.getString("name"));
            JSONArray photos = new JSONArray();
            for (Object p : g.getJSONArray("photos")) {
                photos.add(r.img((String) p));
            }
            row.put("photo", photos);
            row.put("storePrice", g.getDoubleValue("price"));
            row.put("salesCount", g.getIntValue("sales"));
            row.put("score", g.getIntValue("score"));
            row.put("createTime", g.getLongValue("createTime"));
            rows.add(row);
        }
        return rows;
    }

    // ---- product detail

    private Object detail(Req r) {
        JSONObject g = shop.goods(r.get("id"));
        JSONObject user = shop.authOptional(r);
        JSONObject data = new JSONObject();
        data.put("id", g.getIntValue("id"));
        data.put("goods_name", g.getString("name"));
        JSONArray photos = new JSONArray();
        for (Object p : g.getJSONArray("photos")) {
            photos.add(r.img((String) p));
        }
        data.put("goods_photos", photos);
        data.put("price", g.getDoubleValue("price"));
        data.put("goods_price", g.getDoubleValue("goodsPrice"));
        data.put("goods_group_price", shownGroupPrice(g));
        data.put("groupcount", g.getIntValue("groupCount"));
        data.put("goods_group_size", g.getIntValue("groupSales"));
        data.put("goods_group_message", g.getIntValue("groupCount") > 0 ? String.valueOf(g.getIntValue("groupCount")) : "-100");
        data.put("goods_status", g.getBooleanValue("onSale"));
        data.put("goods_status_name", g.getBooleanValue("onSale") ? "在售" : "已下架");
        data.put("is_dis_goods", g.getIntValue("dis"));
        data.put("favorite", String.valueOf(user != null && user.getJSONArray("favorites").contains(g.getIntValue("id"))));
        data.put("firstFee", g.getDoubleValue("firstFee"));
        data.put("secondFee", g.getDoubleValue("secondFee"));
        data.put("goods_details_mobile", g.getString("details"));
        data.put("goods_inventory", shop.inventory(g));
        data.put("goods_salenum", g.getIntValue("sales"));
        data.put("evaluate_count", reviewsOf(g).size());
        data.put("goodsservices", g.getJSONArray("services"));
        JSONArray specs = new JSONArray();
        for (JSONObject spec : Shop.list(g, "specGroup")) {
            // The app parses this text by hand and keeps the options in this order.
            StringBuilder text = new StringBuilder("{");
            for (Object o : spec.getJSONArray("options")) {
                JSONArray pair = (JSONArray) o;
                text.append(text.length() > 1 ? "," : "").append('"').append(pair.getString(0)).append("\":\"").append(pair.getString(1)).append('"');
            }
            JSONObject row = new JSONObject();
            row.put("id", spec.getString("id"));
            row.put("name", spec.getString("name"));
            row.put("data", text.append("}").toString());
            specs.add(row);
        }
        data.put("specGroup", specs);
        JSONArray prices = new JSONArray();
        for (JSONObject p : Shop.list(g, "prices")) {
            prices.add("{\"" + p.getString("key") + "\":{\"price\":\"" + Shop.plain(p.getDoubleValue("price"))
                    + "\",\"groupprice\":\"" + Shop.plain(p.getDoubleValue("groupprice")) + "\",\"count\":\"" + p.getIntValue("count") + "\"}}");
        }
        data.put("pricelist", prices);
        data.put("userIntegral", user == null ? 0 : user.getIntValue("points"));
        return data;
    }

    private List<JSONObject> reviewsOf(JSONObject g) {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject review : shop.reviews) {
            if (review.getIntValue("goodsId") == g.getIntValue("id")) {
                rows.add(0, review);
            }
        }
        return rows;
    }

    private JSONArray images(Req r, JSONArray paths) {
        JSONArray urls = new JSONArray();
        if (paths != null) {
            for (Object p : paths) {
                urls.add(r.img((String) p));
            }
        }
        return urls;
    }

    private Object reviews(Req r) {
        JSONObject g = shop.goods(r.get("id"));
        List<JSONObject> all = reviewsOf(g);
        int well = 0, middle = 0, bad = 0;
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject review : all) {
            int score = review.getIntValue("score");
            well += score >= 4 ? 1 : 0;
            middle += score == 3 ? 1 : 0;
            bad += score <= 2 ? 1 : 0;
            JSONObject user = shop.user(review.getIntValue("userId"));
            JSONObject row = new JSONObject();
            row.put("user", shop.displayName(user));
            row.put("user_photo", r.img(user.getString("photo")));
            row.put("addTime", Shop.date(review.getLongValue("time"), "yyyy-MM-dd"));
            row.put("content", review.getString("content"));
            row.put("goods_num", review.getIntValue("num"));
            row.put("goods_spec", review.getString("spec"));
            row.put("evaluate_photos", images(r, review.getJSONArray("photos")));
            row.put("reply", review.getString("reply"));
            row.put("additional", review.containsKey("addInfo") ? 1 : 0);
            row.put("addeva_info", review.getString("addInfo"));
            row.put("addeva_time", review.getLongValue("addTime"));
            row.put("addeva_photos", images(r, review.getJSONArray("addPhotos")));
            rows.add(row);
        }
        JSONObject data = new JSONObject();
        data.put("eva_num", all.size());
        data.put("well", String.valueOf(well));
        data.put("middle", String.valueOf(middle));
        data.put("bad", String.valueOf(bad));
        data.put("imageWebServer", r.base + "img/");
        data.put("eva_list", Shop.page(rows, r.i("beginCount", 0), r.i("selectCount", all.size())));
        return data;
    }

    /** Goods of the same class first, then the others; never the goods itself. */
    private Object like(Req r) {
        JSONObject self = shop.goods.get(Shop.parseId(r.get("id")));
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject g : onSale()) {
            if (self != null && g.getIntValue("id") == self.getIntValue("id")) {
                continue;
            }
            JSONObject row = new JSONObject();
            row.put("id", g.getIntValue("id"));
            row.put("name", g.getString("name"));
            row.put("goods_main_photo", r.img(photo(g)));
            row.put("price", g.getDoubleValue("price"));
            if (self != null && g.getString("classId").equals(self.getString("classId"))) {
                rows.add(0, row);
            } else {
                rows.add(row);
            }
        }
        JSONObject data = new JSONObject();
        data.put("goods_list", Shop.page(rows, 0, 6));
        return data;
    }

    // ---- favourites

    private Object favorite(Req r) {
        JSONObject user = shop.auth(r);
        JSONObject g = shop.goods(r.get("goods_id"));
        JSONArray favorites = user.getJSONArray("favorites");
        Integer id = g.getInteger("id");
        if ("add".equals(r.get("type"))) {
            if (!favorites.contains(id)) {
                favorites.add(id);
            }
        } else if ("del".equals(r.get("type"))) {
            favorites.remove(id);
        } else {
            throw new Fail("参数错误：type");
        }
        return null;
    }

    private Object favorites(Req r) {
        JSONObject user = shop.auth(r);
        List<JSONObject> rows = new ArrayList<>();
        for (Object id : user.getJSONArray("favorites")) {
            JSONObject g = shop.goods.get(((Number) id).intValue());
            JSONObject row = new JSONObject();
            row.put("goods_id", g.getIntValue("id"));
            row.put("favorite_id", g.getIntValue("id"));
            row.put("name", g.getString("name"));
            row.put("goods_photo", r.img(photo(g)));
            row.put("goods_mobile_hot", g.getIntValue("hot"));
            row.put("goods_salenum", g.getIntValue("sales"));
            row.put("goods_price", g.getDoubleValue("price"));
            row.put("price", g.getDoubleValue("price"));
            row.put("goods_group_price", shownGroupPrice(g));
            row.put("goods_status", g.getBooleanValue("onSale") ? 0 : 1);
            rows.add(0, row);
        }
        JSONObject data = new JSONObject();
        data.put("coupon_list", Shop.page(rows, r.i("beginCount", 0), r.i("selectCount", 20)));
        return data;
    }

    /** Removes favourites whose goods are off the shelf; the answer is a text. */
    private Object clearFavorites(Req r) {
        JSONObject user = shop.auth(r);
        JSONArray favorites = user.getJSONArray("favorites");
        int removed = 0;
        for (int i = favorites.size() - 1; i >= 0; i--) {
            if (!shop.goods.get(favorites.getIntValue(i)).getBooleanValue("onSale")) {
                favorites.remove(i);
                removed++;
            }
        }
        return removed == 0 ? "没有无效商品" : "已清除" + removed + "件失效商品";
    }

    // ---- group buys

    boolean open(JSONObject group) {
        int joined = group.getJSONArray("members").size();
        return joined > 0 && joined < group.getIntValue("groupCount") && group.getLongValue("endTime") > shop.now();
    }

    private JSONObject photoOf(Req r, JSONObject user) {
        JSONObject photo = new JSONObject();
        photo.put("path", r.img(user.getString("photo")));
        return photo;
    }

    private Object openGroups(Req r) {
        int goodsId = shop.goods(r.get("goods_cood")).getIntValue("id");
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject group : shop.groups.values()) {
            if (group.getIntValue("goodsId") != goodsId || !open(group)) {
                continue;
            }
            JSONObject leader = shop.user(group.getIntValue("leaderId"));
            JSONObject user = new JSONObject();
            user.put("nickName", leader.getString("nickName"));
            user.put("userName", leader.getString("userName"));
            user.put("photo", photoOf(r, leader));
            JSONObject row = new JSONObject();
            row.put("id", group.getIntValue("id"));
            row.put("goods_cood", String.valueOf(goodsId));
            row.put("groupCount", group.getIntValue("groupCount"));
            row.put("groupJoinCount", group.getJSONArray("members").size());
            row.put("endTime", group.getLongValue("endTime"));
            row.put("countdown", group.getLongValue("endTime") - shop.now());
            row.put("groupPrice", Shop.plain(shop.goods.get(goodsId).getDoubleValue("groupPrice")));
            row.put("user", user);
            rows.add(row);
        }
        rows.sort(Comparator.comparingLong(g -> g.getLongValue("countdown")));
        JSONObject data = new JSONObject();
        data.put("usergroup", Shop.page(rows, r.i("begin", 0), r.i("max", 10)));
        return data;
    }

    private Object groupOfOrder(Req r) {
        for (JSONObject o : shop.orders.values()) {
            if (o.getString("num").equals(r.get("orderid"))) {
                if (!o.getBooleanValue("group")) {
                    throw new Fail("该订单不是拼团订单");
                }
                return o.getIntValue("groupId");
            }
        }
        throw new Fail("订单不存在");
    }

    private Object groupMembers(Req r) {
        JSONObject group = shop.groups.get(Shop.parseId(r.get("group_id")));
        if (group == null) {
            throw new Fail("拼团不存在");
        }
        JSONArray members = new JSONArray();
        for (Object id : group.getJSONArray("members")) {
            JSONObject user = shop.user(((Number) id).intValue());
            JSONObject row = new JSONObject();
            row.put("photo", photoOf(r, user));
            row.put("iscolonel", user.getIntValue("id") == group.getIntValue("leaderId"));
            members.add(row);
        }
        JSONObject data = new JSONObject();
        data.put("userlist", members);
        data.put("groupCount", group.getIntValue("groupCount"));
        data.put("groupJoinCount", members.size());
        data.put("endTime", group.getLongValue("endTime"));
        data.put("countdown", Math.max(0, group.getLongValue("endTime") - shop.now()));
        return data;
    }

    // ---- coupons

    private JSONObject coupon(JSONObject c, JSONObject holding) {
        JSONObject row = new JSONObject();
        row.put("id", c.getIntValue("id"));
        row.put("coupon_name", c.getString("name"));
        row.put("coupon_amount_type", c.getIntValue("amountType"));
        row.put("coupon_amount", c.getIntValue("amount"));
        row.put("coupon_discount", c.getDoubleValue("discount"));
        row.put("coupon_Small_amount", c.getIntValue("small"));
        row.put("coupon_big_amount", c.getIntValue("big"));
        row.put("coupon_order_amount", c.getIntValue("orderAmount"));
        row.put("coupon_end_time", c.getString("end"));
        row.put("coupon_sn", c.getString("sn"));
        row.put("get_type", c.getIntValue("getType"));
        row.put("any_coupon_info_status", holding != null && c.getIntValue("getType") == 0 ? 1 : 0);
        row.put("coupon_info_status", holding != null && c.getIntValue("getType") == 1 ? 1 : 0);
        row.put("status", holding == null ? 0 : shop.couponState(holding));
        return row;
    }

    private Object couponList(List<JSONObject> rows) {
        JSONObject data = new JSONObject();
        data.put("centerlist", rows);
        return data;
    }

    private boolean expired(JSONObject c) {
        return c.getString("end").compareTo(Shop.date(shop.now(), "yyyy-MM-dd")) < 0;
    }

    private Object goodsCoupons(Req r) {
        JSONObject user = shop.authOptional(r);
        int goodsId = shop.goods(r.get("goods_id")).getIntValue("id");
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject c : shop.coupons.values()) {
            if (c.getIntValue("getType") == 0 && !expired(c) && shop.couponFits(c, goodsId, Double.MAX_VALUE)) {
                rows.add(coupon(c, user == null ? null : shop.holding(user, c.getIntValue("id"))));
            }
        }
        return couponList(rows);
    }

    private Object claimCoupon(Req r) {
        JSONObject user = shop.auth(r);
        JSONObject c = shop.coupons.get(Shop.parseId(r.get("coupon_id")));
        if (c == null || c.getIntValue("getType") != 0 || expired(c)) {
            throw new Fail("该优惠券不能领取");
        }
        if (shop.holding(user, c.getIntValue("id")) != null) {
            throw new Fail("已经领取过该优惠券");
        }
        JSONObject h = new JSONObject();
        h.put("couponId", c.getIntValue("id"));
        h.put("status", 0);
        h.put("time", shop.now());
        user.getJSONArray("coupons").add(h);
        return null;
    }

    private Object userCoupons(Req r) {
        JSONObject user = shop.auth(r);
        int state = r.i("coupon_type", 0);
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject h : Shop.list(user, "coupons")) {
            if (shop.couponState(h) == state) {
                rows.add(0, coupon(shop.coupons.get(h.getInteger("couponId")), h));
            }
        }
        return couponList(rows);
    }

    private Object orderCoupons(Req r) {
        JSONObject user = shop.auth(r);
        int goodsId = shop.goods(r.get("goods_id")).getIntValue("id");
        double amount = r.d("all_price", 0);
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject h : Shop.list(user, "coupons")) {
            JSONObject c = shop.coupons.get(h.getInteger("couponId"));
            if (shop.couponState(h) == 0 && shop.couponFits(c, goodsId, amount)) {
                rows.add(coupon(c, h));
            }
        }
        return couponList(rows);
    }
}
