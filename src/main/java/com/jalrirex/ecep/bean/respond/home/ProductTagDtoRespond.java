/*
 * Pairs an image web server string with a list of tag items; both are stored and returned
 * unchanged, and both stay null until their setters run.
 */
package com.jalrirex.ecep.bean.respond.home;

import java.util.List;

public class ProductTagDtoRespond {


    private String imageWebServer;
    private List<ProductTagDtoNgItemRespond> ngItems;

    public String getImageWebServer() {
        return imageWebServer;
    }

    public void setImageWebServer(String imageWebServer) {
        this.imageWebServer = imageWebServer;
    }

    public List<ProductTagDtoNgItemRespond> getNgItems() {
        return ngItems;
    }

    public void setNgItems(List<ProductTagDtoNgItemRespond> ngItems) {
        this.ngItems = ngItems;
    }
}
