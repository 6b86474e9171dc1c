/*
 * Plain bean wrapping a list of collected-product items.
 */
package com.jalrirex.ecep.bean.respond.collect;

import java.util.List;

/**
 * 收藏列表；服务器把列表放在 coupon_list 键下。
 */
public class ProductCollectRespond {
    /**
     * Holds ProductCollectItemRespond entries despite its name. The getter returns this list as
     * stored, null if never set.
     */
    private List<ProductCollectItemRespond> coupon_list;

    public List<ProductCollectItemRespond> getCoupon_list() {
        return coupon_list;
    }

    public void setCoupon_list(List<ProductCollectItemRespond> coupon_list) {
        this.coupon_list = coupon_list;
    }
}
