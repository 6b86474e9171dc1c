/*
 * Group member bean. It inherits the nickname, user name and photo from the group-buy user bean
 * and adds one boolean flag.
 */
package com.jalrirex.ecep.bean.respond.order;

import com.jalrirex.ecep.bean.respond.product.info.ProductInfoGroupBuyItemUserRespond;

/**
 * 拼团成员：与团购项里的用户同一种数据，另有 iscolonel（是否团长）。
 */
public class UserInfoItemRespond extends ProductInfoGroupBuyItemUserRespond {
    private boolean iscolonel;

    /**
     * The getter is named isIscolonel because the is prefix is added to the field name iscolonel.
     */
    public boolean isIscolonel() {
        return iscolonel;
    }

    public void setIscolonel(boolean iscolonel) {
        this.iscolonel = iscolonel;
    }
}
