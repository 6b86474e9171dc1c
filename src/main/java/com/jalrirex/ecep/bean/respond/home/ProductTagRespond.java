/*
 * Declares an image web server string and two lists as private fields only.
 */
package com.jalrirex.ecep.bean.respond.home;

import java.util.List;

public class ProductTagRespond {

    private String imageWebServer;
    private List<ProductTagDtoRespond> data;
    private List<ProductTagDtoNgItemRespond> ngItems;

}
