/*
 * Wraps the list of GroupBuyItemRespond entries. The list is null until setUsergroup is called.
 */
package com.jalrirex.ecep.bean.respond.product.info;

import java.util.List;

public class ProductInfoGroupBuyRespond {

    private List<GroupBuyItemRespond> usergroup;

    public List<GroupBuyItemRespond> getUsergroup() {
        return usergroup;
    }

    public void setUsergroup(List<GroupBuyItemRespond> usergroup) {
        this.usergroup = usergroup;
    }
}
