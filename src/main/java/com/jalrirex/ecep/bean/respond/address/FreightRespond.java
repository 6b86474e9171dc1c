/*
 * Holds an int freight type flag and a float price, both of which stay 0 when never set.
 */
package com.jalrirex.ecep.bean.respond.address;

public class FreightRespond {
    private int freightType; // 1：免邮费，0：不免邮费
    private float price;

    public int getFreightType() {
        return freightType;
    }

    public void setFreightType(int freightType) {
        this.freightType = freightType;
    }

    public float getPrice() {
        return price;
    }

    public void setPrice(float price) {
        this.price = price;
    }
}
