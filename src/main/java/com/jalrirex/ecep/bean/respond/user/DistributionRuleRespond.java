/*
 * Holds the distribution rule text together with a list of product images. Each image entry pairs
 * a photo string with an integer id, and every member is a plain accessor with no validation.
 */
package com.jalrirex.ecep.bean.respond.user;

import java.util.ArrayList;

public class DistributionRuleRespond {

    private ArrayList<GoodImage> dis_goods_image;
    private String dis_rule;

    public ArrayList<GoodImage> getDis_goods_image() {
        return dis_goods_image;
    }

    public void setDis_goods_image(ArrayList<GoodImage> dis_goods_image) {
        this.dis_goods_image = dis_goods_image;
    }

    public String getDis_rule() {
        return dis_rule;
    }

    public void setDis_rule(String dis_rule) {
        this.dis_rule = dis_rule;
    }

    /**
     * Static, so image entries can be created on their own without a DistributionRuleRespond
     * instance.
     */
    public static class GoodImage {
        private String goods_photos;
        private int id;

        public String getGoods_photos() {
            return goods_photos;
        }

        public void setGoods_photos(String goods_photos) {
            this.goods_photos = goods_photos;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }
    }
}
