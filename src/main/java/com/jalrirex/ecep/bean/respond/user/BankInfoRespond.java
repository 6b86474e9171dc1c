/*
 * Plain two-string bean for one bank option, holding the name and the icon address. The snake_case
 * names map to the JSON keys as written.
 */
package com.jalrirex.ecep.bean.respond.user;

/**
 * 可提现的一个银行：名称和图标地址。
 */
public class BankInfoRespond {
    private String bank_name;
    private String image_url;

    public String getBank_name() {
        return bank_name;
    }

    public void setBank_name(String bank_name) {
        this.bank_name = bank_name;
    }

    public String getImage_url() {
        return image_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }
}
