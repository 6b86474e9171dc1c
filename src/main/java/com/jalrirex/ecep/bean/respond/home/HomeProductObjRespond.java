/*
 * Plain response bean for one home page section, holding an int layout type and its item list,
 * both filled through the setters.
 */
package com.jalrirex.ecep.bean.respond.home;

import java.util.List;

/**
 * 首页模板的一段：type 决定这段怎么显示，data 是这段的各项。
 */
public class HomeProductObjRespond {
    /**
     * Stays 0 when never set, since it is a primitive int.
     */
    private int type;
    /**
     * Null until set, so code iterating it must handle null.
     */
    private List<HomeProductItemObjRespond> data;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public List<HomeProductItemObjRespond> getData() {
        return data;
    }

    public void setData(List<HomeProductItemObjRespond> data) {
        this.data = data;
    }
}
