/*
 * Bean for one image of a return request, held as a directory path and a file name.
 */
package com.jalrirex.ecep.bean.respond.order;

/**
 * 退货申请的一张图片；完整地址是 goods_img_url_prefix + filePath + fileName。
 */
public class OrderReturnImageRespond {
    /**
     * The path is stored apart from fileName, and this class never joins the two.
     */
    private String filePath;
    private String fileName;

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }
}
