/*
 * Plain bean for one home navigation tab. Both values are strings, so the id is kept as text
 * rather than a number. ProductTagDtoNgItemRespond extends it without adding fields.
 */
package com.jalrirex.ecep.bean.respond.home;

/**
 * 首页顶部导航的一项：名称和 id。
 */
public class HomeProductTagObjRespond {
    private String navigationName;
    /**
     * The id is text, so compare it with equals, not ==.
     */
    private String navigationId;

    public String getNavigationName() {
        return navigationName;
    }

    public void setNavigationName(String navigationName) {
        this.navigationName = navigationName;
    }

    public String getNavigationId() {
        return navigationId;
    }

    public void setNavigationId(String navigationId) {
        this.navigationId = navigationId;
    }
}
