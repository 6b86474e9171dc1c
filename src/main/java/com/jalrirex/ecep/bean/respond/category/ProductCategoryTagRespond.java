/*
 * Holds a response code as a String and a list of category tag items; either one stays null when
 * it is never set.
 */
package com.jalrirex.ecep.bean.respond.category;

import java.util.List;

/**
 * 接口 返回数据
 */
public class ProductCategoryTagRespond {
    private String code;
    private List<ProductCategoryTagItemRespond> goodsclass_list;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public List<ProductCategoryTagItemRespond> getGoodsclass_list() {
        return goodsclass_list;
    }

    public void setGoodsclass_list(List<ProductCategoryTagItemRespond> goodsclass_list) {
        this.goodsclass_list = goodsclass_list;
    }
}
