/*
 * Plain bean for a group-buy user, with two name strings and a nested photo object.
 * UserInfoItemRespond extends it, so field changes here reach that class too.
 */
package com.jalrirex.ecep.bean.respond.product.info;

/**
 * 开团的用户：昵称、用户名和头像。
 */
public class ProductInfoGroupBuyItemUserRespond {

    private String nickName;
    private String userName;
    /**
     * The photo is a nested object, not a string. Reading the image path takes
     * getPhoto().getPath(), and getPhoto() can be null when the photo was not set.
     */
    private PhotoBean photo;

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public PhotoBean getPhoto() {
        return photo;
    }

    public void setPhoto(PhotoBean photo) {
        this.photo = photo;
    }

    /**
     * 头像，path 是图片地址。
     */
    public static class PhotoBean {

        /**
         * Null until set.
         */
        private String path;

        public String getPath() {
            return path;
        }

        public void setPath(String path) {
            this.path = path;
        }
    }
}
