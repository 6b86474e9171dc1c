/*
 * Holds one return or refund request as plain mutable data: each field has a getter and setter,
 * and the nested ReturnGoodsInfoBean holds the entries of the return_goods_info list. Nothing is
 * computed or checked, and the setters can be called in any order. The getters for return_price,
 * return_express_info, express_code, mch_refund_reason, is_revocation and self_address turn null
 * into an empty string, so callers can use them without a null check. Every other getter returns
 * the stored value as it is, which can be null for strings and the list, and 0 for numbers that
 * were never set.
 */
package com.jalrirex.ecep.bean.respond.order;

import java.util.List;

public class RetuenOrderInfoRespond {
    /**
     * 商品退货申请原因
     */
    private String refund_reason;
    /**
     * 商品退货申请ID
     */
    private int id;
    /**
     * 商品退货数量
     */
    private int return_count;
    /**
     * 店铺的ID
     */
    private int store_id;
    /**
     * 退货所属的商品名称
     */
    private String goods_name;
    /**
     * 退货的状态
     */
    private int refund_status;
    /**
     * 产品ID
     */
    private int goods_id;
    /**
     * 退货的提交时间
     */
    private long addTime;
    /**
     * 退货的商品图标
     */
    private String goods_mainphoto_path;
    /**
     * 退货的所属商品详细
     */
    private String return_goods_content;
    /**
     * 退货服务ID
     */
    private String return_service_id;
    /**
     * 商品的所属价格
     */
    private String goods_all_price;
    /**
     * 申请退货的用户ID
     */
    private int user_id;
    /**
     * 退货的内容-----此退货的服务内容
     */
    private String return_content;
    /**
     * 已撤销的数量
     */
    private int revert_count;
    /**
     * 删除的状态
     */
    private int deleteStatus;
    /**
     * 退货订单ID
     */
    private int return_order_id;
    /**
     * 退货的联系电话
     */
    private String return_phone;
    /**
     * 退货的申请状态
     */
    private String goods_return_status;
    /**
     * 商品的数量
     */
    private String goods_count;
    /**
     * 用户的名称
     */
    private String user_name;
    /**
     * 商品的价格
     */
    private String goods_price;
    /**
     * 退款金额
     */
    private String return_price;
    /**
     * 退货的订单状态
     */
    private int order_status;
    /**
     * 退货的类型
     */
    private int refundType;
    /**
     * 商品图片地址前缀
     */
    private String goods_img_url_prefix;
    /**
     * 退款的商品佣金比率
     */
    private float goods_commission_rate;
    /**
     * Read through getExpress_code, which gives "" in place of null.
     */
    private String express_code;// 物流单号
    /**
     * 商家拒绝退款/货申请退款/退货原因
     */
    private String mch_refund_reason;
    /**
     * 退货的商品货物种类
     */
    private int goods_type;
    /**
     * 商家上门自提：填写快递信息
     */
    private String return_express_info;
    /**
     * 是否已撤销
     */
    private String is_revocation;
    /**
     * 商家现在地址
     */
    private String self_address;
    /**
     * Null until setReturn_goods_info is called. The getter hands back this same list reference,
     * so changes made through it change the list this object holds.
     */
    private List<ReturnGoodsInfoBean> return_goods_info;

    public String getReturn_price() {
        // A null amount becomes "". A stored empty string also comes back as "", so a caller can't
        // tell "not set" apart from "set to empty" through this getter.
        return return_price == null ? "" : return_price;
    }

    public void setReturn_price(String return_price) {
        this.return_price = return_price;
    }

    public long getAddTime() {
        return addTime;
    }

    public void setAddTime(long addTime) {
        this.addTime = addTime;
    }

    public String getGoods_price() {
        // Unlike getReturn_price, this getter has no null guard, so a caller that formats or
        // parses the result must handle null.
        return goods_price;
    }

    public void setGoods_price(String goods_price) {
        this.goods_price = goods_price;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getGoods_count() {
        return goods_count;
    }

    public void setGoods_count(String goods_count) {
        this.goods_count = goods_count;
    }

    public String getGoods_return_status() {
        return goods_return_status;
    }

    public void setGoods_return_status(String goods_return_status) {
        this.goods_return_status = goods_return_status;
    }

    public String getReturn_phone() {
        return return_phone;
    }

    public void setReturn_phone(String return_phone) {
        this.return_phone = return_phone;
    }

    public int getOrder_status() {
        return order_status;
    }

    public void setOrder_status(int order_status) {
        this.order_status = order_status;
    }

    public int getRefundType() {
        return refundType;
    }

    public void setRefundType(int refundType) {
        this.refundType = refundType;
    }

    public String getGoods_img_url_prefix() {
        return goods_img_url_prefix;
    }

    public void setGoods_img_url_prefix(String goods_img_url_prefix) {
        this.goods_img_url_prefix = goods_img_url_prefix;
    }

    public int getDeleteStatus() {
        return deleteStatus;
    }

    public void setDeleteStatus(int deleteStatus) {
        this.deleteStatus = deleteStatus;
    }

    public float getGoods_commission_rate() {
        return goods_commission_rate;
    }

    public void setGoods_commission_rate(float goods_commission_rate) {
        this.goods_commission_rate = goods_commission_rate;
    }

    public String getRefund_reason() {
        return refund_reason;
    }

    public void setRefund_reason(String refund_reason) {
        this.refund_reason = refund_reason;
    }

    public int getId() {
        // Because id is a primitive int, an object whose id was never set returns 0, the same as
        // one explicitly set to 0.
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getReturn_count() {
        return return_count;
    }

    public void setReturn_count(int return_count) {
        this.return_count = return_count;
    }

    public int getStore_id() {
        return store_id;
    }

    public void setStore_id(int store_id) {
        this.store_id = store_id;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public int getRefund_status() {
        return refund_status;
    }

    public void setRefund_status(int refund_status) {
        this.refund_status = refund_status;
    }

    public int getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(int goods_id) {
        this.goods_id = goods_id;
    }

    public String getGoods_mainphoto_path() {
        return goods_mainphoto_path;
    }

    public void setGoods_mainphoto_path(String goods_mainphoto_path) {
        this.goods_mainphoto_path = goods_mainphoto_path;
    }

    public String getReturn_goods_content() {
        return return_goods_content;
    }

    public void setReturn_goods_content(String return_goods_content) {
        this.return_goods_content = return_goods_content;
    }

    public String getReturn_service_id() {
        return return_service_id;
    }

    public void setReturn_service_id(String return_service_id) {
        this.return_service_id = return_service_id;
    }

    public String getGoods_all_price() {
        return goods_all_price;
    }

    public void setGoods_all_price(String goods_all_price) {
        this.goods_all_price = goods_all_price;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public String getReturn_content() {
        return return_content;
    }

    public void setReturn_content(String return_content) {
        this.return_content = return_content;
    }

    public int getRevert_count() {
        return revert_count;
    }

    public void setRevert_count(int revert_count) {
        this.revert_count = revert_count;
    }

    public int getReturn_order_id() {
        // This outer return_order_id and the one in each ReturnGoodsInfoBean are separate fields.
        // Nothing here keeps them equal.
        return return_order_id;
    }

    public void setReturn_order_id(int return_order_id) {
        this.return_order_id = return_order_id;
    }

    public int getGoods_type() {
        return goods_type;
    }

    public void setGoods_type(int goods_type) {
        this.goods_type = goods_type;
    }

    public String getReturn_express_info() {
        // Returns "" when nothing was set, so text can be shown directly.
        return return_express_info == null ? "" : return_express_info;
    }

    public void setReturn_express_info(String return_express_info) {
        this.return_express_info = return_express_info;
    }

    public String getExpress_code() {
        // Same null-to-empty rule as getReturn_price. For example, an unset express code reads as
        // "" and not as null.
        return express_code == null ? "" : express_code;
    }

    public void setExpress_code(String express_code) {
        this.express_code = express_code;
    }

    public String getMch_refund_reason() {
        // Gives "" for null, so a check such as isEmpty() works whether the reason was never set
        // or was set to empty.
        return mch_refund_reason == null ? "" : mch_refund_reason;
    }

    public void setMch_refund_reason(String mch_refund_reason) {
        this.mch_refund_reason = mch_refund_reason;
    }

    public String getIs_revocation() {
        // Held as a string, not a boolean. Callers test it by comparing strings, and null reads as
        // "".
        return is_revocation == null ? "" : is_revocation;
    }

    public void setIs_revocation(String is_revocation) {
        this.is_revocation = is_revocation;
    }

    public String getSelf_address() {
        // Null becomes "". An empty result therefore means either no address was set or an empty
        // one was stored.
        return self_address == null ? "" : self_address;
    }

    public void setSelf_address(String self_address) {
        this.self_address = self_address;
    }

    public List<ReturnGoodsInfoBean> getReturn_goods_info() {
        return return_goods_info;
    }

    public void setReturn_goods_info(List<ReturnGoodsInfoBean> return_goods_info) {
        this.return_goods_info = return_goods_info;
    }

    /**
     * Static, so an instance needs no outer RetuenOrderInfoRespond. Each instance is one element
     * of return_goods_info.
     */
    public static class ReturnGoodsInfoBean {

        /**
         * Like the outer class, prices and counts here are strings that are stored and returned
         * unchanged.
         */
        private String return_order_price;
        private int refund_type;
        private int order_status;
        /**
         * Kept as a string, unlike the outer addTime long. Comparing it with numeric times needs a
         * conversion the caller must supply.
         */
        private String refund_timeout;
        private String return_goods_count;//退货商品数量
        private String return_order_num;//退货订单号
        private String return_apply_time;
        /**
         * An int, so an unset value reads as 0.
         */
        private int return_order_id;

        public String getReturn_order_num() {
            return return_order_num;
        }

        public void setReturn_order_num(String return_order_num) {
            this.return_order_num = return_order_num;
        }

        public String getReturn_goods_count() {
            return return_goods_count;
        }

        public void setReturn_goods_count(String return_goods_count) {
            this.return_goods_count = return_goods_count;
        }

        public String getRefund_timeout() {
            return refund_timeout;
        }

        public void setRefund_timeout(String refund_timeout) {
            this.refund_timeout = refund_timeout;
        }

        public int getOrder_status() {
            return order_status;
        }

        public void setOrder_status(int order_status) {
            this.order_status = order_status;
        }

        /**
         * These four fields belong to the same bean as the ones declared above. Placing them after
         * some of the accessors changes nothing at runtime.
         */
        private String refund_reason;
        private String return_goods_content;
        private int return_goods_id;
        private String return_goods_price;

        public String getReturn_order_price() {
            return return_order_price;
        }

        public void setReturn_order_price(String return_order_price) {
            this.return_order_price = return_order_price;
        }

        public int getRefund_type() {
            return refund_type;
        }

        public void setRefund_type(int refund_type) {
            this.refund_type = refund_type;
        }

        public String getReturn_apply_time() {
            return return_apply_time;
        }

        public void setReturn_apply_time(String return_apply_time) {
            this.return_apply_time = return_apply_time;
        }

        public int getReturn_order_id() {
            return return_order_id;
        }

        public void setReturn_order_id(int return_order_id) {
            this.return_order_id = return_order_id;
        }

        public String getRefund_reason() {
            return refund_reason;
        }

        public void setRefund_reason(String refund_reason) {
            this.refund_reason = refund_reason;
        }

        public String getReturn_goods_content() {
            return return_goods_content;
        }

        public void setReturn_goods_content(String return_goods_content) {
            this.return_goods_content = return_goods_content;
        }

        public int getReturn_goods_id() {
            return return_goods_id;
        }

        public void setReturn_goods_id(int return_goods_id) {
            this.return_goods_id = return_goods_id;
        }

        public String getReturn_goods_price() {
            // Returns null if never set. No empty-string guard is applied in this nested class.
            return return_goods_price;
        }

        public void setReturn_goods_price(String return_goods_price) {
            this.return_goods_price = return_goods_price;
        }
    }
}
