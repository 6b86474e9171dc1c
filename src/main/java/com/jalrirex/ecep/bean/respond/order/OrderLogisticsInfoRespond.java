/*
 * Pairs a logistics id string with a list of entries, each holding a waybill number, process info
 * and upload time as Strings. All accessors pass values through unchanged, so unset fields and the
 * list read back as null.
 */
package com.jalrirex.ecep.bean.respond.order;

import java.util.List;

public class OrderLogisticsInfoRespond {

    private String logisticsId;
    private List<LogisticsArrBean> logisticsArr;

    public String getLogisticsId() {
        return logisticsId;
    }

    public void setLogisticsId(String logisticsId) {
        this.logisticsId = logisticsId;
    }

    public List<LogisticsArrBean> getLogisticsArr() {
        return logisticsArr;
    }

    public void setLogisticsArr(List<LogisticsArrBean> logisticsArr) {
        this.logisticsArr = logisticsArr;
    }

    /**
     * Same three fields as OrderDetailRespond.LogisticsBean.WaybillprocessinfoBean, but a separate
     * type, so values move between them only by copying.
     */
    public static class LogisticsArrBean {

        private String waybillNo;
        private String processInfo;
        private String uploadTime;

        public String getWaybillNo() {
            return waybillNo;
        }

        public void setWaybillNo(String waybillNo) {
            this.waybillNo = waybillNo;
        }

        public String getProcessInfo() {
            return processInfo;
        }

        public void setProcessInfo(String processInfo) {
            this.processInfo = processInfo;
        }

        public String getUploadTime() {
            return uploadTime;
        }

        public void setUploadTime(String uploadTime) {
            this.uploadTime = uploadTime;
        }
    }
}
