/*
 * Wraps a page of review data: a result string, a numeric count, three summary strings and a list
 * of ProductInfoCommentItemRespond entries. Every accessor passes values through unchanged.
 */
package com.jalrirex.ecep.bean.respond.product.info;

import java.util.List;

public class ProductInfoCommentRespond {

    private String ret;
    /**
     * Stored separately from eva_list. Nothing here makes it equal to the list's size.
     */
    private int eva_num;
    private String middle;
    private String bad;
    private String well;
    /**
     * A plain string. No code here joins it with the photo paths in the items.
     */
    private String imageWebServer;

    private List<ProductInfoCommentItemRespond> eva_list;

    public String getRet() {
        return ret;
    }

    public void setRet(String ret) {
        this.ret = ret;
    }

    public int getEva_num() {
        return eva_num;
    }

    public void setEva_num(int eva_num) {
        this.eva_num = eva_num;
    }

    public String getMiddle() {
        return middle;
    }

    public void setMiddle(String middle) {
        this.middle = middle;
    }

    public String getBad() {
        return bad;
    }

    public void setBad(String bad) {
        this.bad = bad;
    }

    public String getWell() {
        return well;
    }

    public void setWell(String well) {
        this.well = well;
    }

    public String getImageWebServer() {
        return imageWebServer;
    }

    public void setImageWebServer(String imageWebServer) {
        this.imageWebServer = imageWebServer;
    }

    public List<ProductInfoCommentItemRespond> getEva_list() {
        // May be null if the list was never set.
        return eva_list;
    }

    public void setEva_list(List<ProductInfoCommentItemRespond> eva_list) {
        this.eva_list = eva_list;
    }
}
