/*
 * Wraps a list of CityItemRespond entries, stored and returned as given, null until set.
 */
package com.jalrirex.ecep.bean.respond.city;

import java.util.List;

public class CityRespond {

    private List<CityItemRespond> area_list;

    public List<CityItemRespond> getArea_list() {
        return area_list;
    }

    public void setArea_list(List<CityItemRespond> area_list) {
        this.area_list = area_list;
    }
}
