/*
 * Plain bean for one region entry; its id is an int rather than a String.
 */
package com.jalrirex.ecep.bean.respond.city;

/**
 * 省、市或区的一项：id 和名称。
 */
public class CityItemRespond {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
