/*
 * Holds an address, receiver phone and name, an order price and a list of entries each with a
 * code, name and int id. Every accessor passes its value through unchanged, so unset strings and
 * the list read back as null and orderPrice as 0.
 */
package com.jalrirex.ecep.bean.respond.order;

import java.util.List;

public class OrderReturnAgreeRespond {

    private String self_address;
    private String receiv_phone;
    private String receiv_name;
    private float orderPrice;
    /**
     * Elements are DcInfoBean objects; the list may be null or empty and the class checks neither
     * case.
     */
    private List<DcInfoBean> dc_info;

    public float getOrderPrice() {
        return orderPrice;
    }

    public void setOrderPrice(float orderPrice) {
        this.orderPrice = orderPrice;
    }

    public String getSelf_address() {
        return self_address;
    }

    public void setSelf_address(String self_address) {
        this.self_address = self_address;
    }

    public String getReceiv_phone() {
        return receiv_phone;
    }

    public void setReceiv_phone(String receiv_phone) {
        this.receiv_phone = receiv_phone;
    }

    public String getReceiv_name() {
        return receiv_name;
    }

    public void setReceiv_name(String receiv_name) {
        this.receiv_name = receiv_name;
    }

    public List<DcInfoBean> getDc_info() {
        return dc_info;
    }

    public void setDc_info(List<DcInfoBean> dc_info) {
        this.dc_info = dc_info;
    }

    /**
     * dc_id defaults to 0 when never set, so a 0 id cannot be told apart from an unset one here.
     */
    public static class DcInfoBean {

        private String dc_code;
        private String dc_name;
        private int dc_id;

        public String getDc_code() {
            return dc_code;
        }

        public void setDc_code(String dc_code) {
            this.dc_code = dc_code;
        }

        public String getDc_name() {
            return dc_name;
        }

        public void setDc_name(String dc_name) {
            this.dc_name = dc_name;
        }

        public int getDc_id() {
            return dc_id;
        }

        public void setDc_id(int dc_id) {
            this.dc_id = dc_id;
        }
    }
}
