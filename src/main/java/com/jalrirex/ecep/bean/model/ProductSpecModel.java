/*
 * Set-only holder for a spec option's code and name, with no getters.
 */
package com.jalrirex.ecep.bean.model;

/**
 * 规格的一个选项：code 和名称。
 */
public class ProductSpecModel {
    private String code;
    private String name;

    public void setCode(String code) {
        this.code = code;
    }

    public void setName(String name) {
        this.name = name;
    }
}
