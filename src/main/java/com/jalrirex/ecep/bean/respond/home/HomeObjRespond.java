/*
 * Carries three values together: a list of tag objects, an image web server string and a list of
 * product objects, each stored and returned as given through its getter and setter.
 */
package com.jalrirex.ecep.bean.respond.home;

import java.util.List;

/**
 * 首页获取数据类
 */
public class HomeObjRespond {
    /**
     * Null until set; no getter here substitutes an empty list.
     */
    private List<HomeProductTagObjRespond> ngItems;
    private String imageWebServer;
    private List<HomeProductObjRespond> data;

    public List<HomeProductTagObjRespond> getNgItems() {
        return ngItems;
    }

    public void setNgItems(List<HomeProductTagObjRespond> ngItems) {
        this.ngItems = ngItems;
    }

    public String getImageWebServer() {
        return imageWebServer;
    }

    public void setImageWebServer(String imageWebServer) {
        this.imageWebServer = imageWebServer;
    }

    public List<HomeProductObjRespond> getData() {
        return data;
    }

    public void setData(List<HomeProductObjRespond> data) {
        this.data = data;
    }
}
