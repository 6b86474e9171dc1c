/*
 * Wraps the recommended product list under the goods_list key. The list is null until set, so
 * callers must guard it before iterating.
 */
package com.jalrirex.ecep.bean.respond.product.info;

import java.util.List;

/**
 * 猜你喜欢的商品列表。
 */
public class ProductInfoLikeRespond {
    private List<ProductInfoLikeItemRespond> goods_list;

    public List<ProductInfoLikeItemRespond> getGoods_list() {
        return goods_list;
    }

    public void setGoods_list(List<ProductInfoLikeItemRespond> goods_list) {
        this.goods_list = goods_list;
    }
}
