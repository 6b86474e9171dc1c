/*
 * Holds a logistics count and a list of progress entries, each with waybill number, process info,
 * upload time, order number and way name. Accessors pass values through as stored, except
 * getProcessInfo, which reads null back as "".
 */
package com.jalrirex.ecep.bean.respond.order;

import java.util.List;

/**
 * 订单物流跟踪对象返回类型
 */

public class OrderLogisticsRespond {

    /**
     * Set independently of logisticsArr; nothing keeps it equal to the list size, and a null list
     * still leaves it at whatever was set.
     */
    private int logisticsCount;
    private List<LogisticsArrBean> logisticsArr;

    public int getLogisticsCount() {
        return logisticsCount;
    }

    public void setLogisticsCount(int logisticsCount) {
        this.logisticsCount = logisticsCount;
    }

    public List<LogisticsArrBean> getLogisticsArr() {
        return logisticsArr;
    }

    public void setLogisticsArr(List<LogisticsArrBean> logisticsArr) {
        this.logisticsArr = logisticsArr;
    }

    /**
     * Shares its simple name with OrderLogisticsInfoRespond.LogisticsArrBean but adds order_no and
     * wayName; the two are distinct types.
     */
    public static class LogisticsArrBean {

        private String waybillNo;
        private String processInfo;
        private String uploadTime;
        private String order_no;
        private String wayName;

        public String getWaybillNo() {
            return waybillNo;
        }

        public void setWaybillNo(String waybillNo) {
            this.waybillNo = waybillNo;
        }

        public String getUploadTime() {
            return uploadTime;
        }

        public void setUploadTime(String uploadTime) {
            this.uploadTime = uploadTime;
        }

        public String getOrder_no() {
            return order_no;
        }

        public void setOrder_no(String order_no) {
            this.order_no = order_no;
        }

        public String getWayName() {
            return wayName;
        }

        public void setWayName(String wayName) {
            this.wayName = wayName;
        }


        /**
         * Only this getter in the entry maps null to ""; the other four return null when unset.
         */
        public String getProcessInfo() {
            if(processInfo!=null){
                return processInfo;
            }else{
                return "";
            }

        }

        public void setProcessInfo(String processInfo) {
            this.processInfo = processInfo;
        }
    }
}
