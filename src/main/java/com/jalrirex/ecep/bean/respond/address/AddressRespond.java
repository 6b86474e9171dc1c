/*
 * Wraps the list of address entries from an address response; the list stays null if it is never
 * set.
 */
package com.jalrirex.ecep.bean.respond.address;

import java.util.List;

public class AddressRespond {
    private List<AddressItemRespond> address_list; // getUserAddressInfo  getDefAddressInfo

    public List<AddressItemRespond> getAddress_list() {
        return address_list;
    }

    public void setAddress_list(List<AddressItemRespond> address_list) {
        this.address_list = address_list;
    }
}
