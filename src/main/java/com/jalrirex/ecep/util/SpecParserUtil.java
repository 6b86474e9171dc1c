/*
 * Turns a brace-wrapped list of quoted code:name pairs into ProductSpecModel objects in input
 * order; null or empty input gives an empty list.
 */
package com.jalrirex.ecep.util;

import android.text.TextUtils;

import com.jalrirex.ecep.bean.model.ProductSpecModel;

import java.util.ArrayList;
import java.util.List;

public class SpecParserUtil {
    // 解析形如 {"code":"name",...} 的规格字符串
    public static List<ProductSpecModel> specParser(String jsonStr) {
        List<ProductSpecModel> list = new ArrayList<>();
        if (!TextUtils.isEmpty(jsonStr)) {
            // Drops the first and last characters, then all quotes: {"1":"Red"} becomes 1:Red,
            // giving code 1 and name Red.
            String beanStr = jsonStr.substring(1, jsonStr.length() - 1);
            String[] beanStrs = beanStr.replaceAll("\"", "").split(",");
            for (String str : beanStrs) {
                String[] modelStrs = str.split(":");
                // Entries whose text holds an extra colon split into three parts and are skipped.
                if (modelStrs.length == 2) {
                    ProductSpecModel productSpecModel = new ProductSpecModel();
                    productSpecModel.setCode(modelStrs[0]);
                    productSpecModel.setName(modelStrs[1]);
                    list.add(productSpecModel);
                }
            }

        }
        return list;
    }
}
