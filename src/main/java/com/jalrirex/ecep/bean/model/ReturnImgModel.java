/*
 * Wraps a list of image beans. Both the outer and the nested class expose only setters, which
 * store values unchanged.
 */
package com.jalrirex.ecep.bean.model;

import java.util.List;

/**
 * 退货申请的图片，由 Gson 写成 {"goodsReturnImage":[...]} 放进请求里，所以字段名就是键名。
 */
public class ReturnImgModel {

    private List<GoodsReturnImageBean> goodsReturnImage;

    public void setGoodsReturnImage(List<GoodsReturnImageBean> goodsReturnImage) {
        this.goodsReturnImage = goodsReturnImage;
    }

    /**
     * 一张图片：宽、高、文件大小、后缀和 base64 内容。
     */
    public static class GoodsReturnImageBean {

        private int width;
        private int height;
        /**
         * fileSize is a long, so sizes past Integer.MAX_VALUE still fit, while width and height
         * stay int.
         */
        private long fileSize;
        private String suffix;
        /**
         * Holds the image content as text. suffix is stored separately, so the caller must set the
         * two to match.
         */
        private String image;

        public void setWidth(int width) {
            this.width = width;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public void setFileSize(long fileSize) {
            this.fileSize = fileSize;
        }

        public void setSuffix(String suffix) {
            this.suffix = suffix;
        }

        public void setImage(String image) {
            this.image = image;
        }
    }
}
