/*
 * Holds a list of distribution product items in goods_list, with a plain getter and setter and no
 * checks on null or empty.
 */
package com.jalrirex.ecep.bean.respond.user;

import java.util.ArrayList;

public class DistributionProductRespond {

    private ArrayList<DistributionProductItemRespond> goods_list;

    public ArrayList<DistributionProductItemRespond> getGoods_list() {
        return goods_list;
    }

    public void setGoods_list(ArrayList<DistributionProductItemRespond> goods_list) {
        this.goods_list = goods_list;
    }

}
