/*
 * Holds one group-buy entry as mutable data, with a getter and setter per field and no logic of
 * its own. The nested user object is stored by reference and stays null until setUser is called.
 * Time-like values come in two forms: addTime, beginTime, endTime and countdown are longs, while
 * joinEndTime is a string. A caller that compares them must convert one form to the other.
 */
package com.jalrirex.ecep.bean.respond.product.info;

public class GroupBuyItemRespond {
    private int id;
    private long addTime;
    private int deleteStatus;
    private String group_name;
    private long beginTime;
    /**
     * beginTime and endTime are independent longs. Nothing here checks that endTime is not before
     * beginTime.
     */
    private long endTime;
    private int group_type;
    /**
     * groupCount and groupJoinCount are each stored as given. No code here relates one to the
     * other or derives one from the other.
     */
    private int groupCount;
    private String joinEndTime;
    /**
     * A price string that is stored unparsed and returned unchanged.
     */
    private String groupPrice;
    /**
     * A fixed value set from outside. Nothing here recomputes it from endTime or the clock, so it
     * stays whatever was last set.
     */
    private long countdown;
    private int groupJoinCount;
    private int groupEndType;
    private int groupTypeFictitious;
    /**
     * The name is used as it stands. The value is a plain string with no processing.
     */
    private String goods_cood;

    /**
     * Shared by reference: setUser stores the given object, and getUser returns that same
     * instance.
     */
    private ProductInfoGroupBuyItemUserRespond user;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public long getAddTime() {
        return addTime;
    }

    public void setAddTime(long addTime) {
        this.addTime = addTime;
    }

    public int getDeleteStatus() {
        return deleteStatus;
    }

    public void setDeleteStatus(int deleteStatus) {
        this.deleteStatus = deleteStatus;
    }

    public String getGroup_name() {
        return group_name;
    }

    public void setGroup_name(String group_name) {
        this.group_name = group_name;
    }

    public long getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(long beginTime) {
        this.beginTime = beginTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public int getGroup_type() {
        return group_type;
    }

    public void setGroup_type(int group_type) {
        this.group_type = group_type;
    }

    public int getGroupCount() {
        return groupCount;
    }

    public void setGroupCount(int groupCount) {
        this.groupCount = groupCount;
    }

    public String getJoinEndTime() {
        return joinEndTime;
    }

    public void setJoinEndTime(String joinEndTime) {
        this.joinEndTime = joinEndTime;
    }

    public int getGroupJoinCount() {
        return groupJoinCount;
    }

    public void setGroupJoinCount(int groupJoinCount) {
        this.groupJoinCount = groupJoinCount;
    }

    public int getGroupEndType() {
        return groupEndType;
    }

    public void setGroupEndType(int groupEndType) {
        this.groupEndType = groupEndType;
    }

    public int getGroupTypeFictitious() {
        return groupTypeFictitious;
    }

    public void setGroupTypeFictitious(int groupTypeFictitious) {
        this.groupTypeFictitious = groupTypeFictitious;
    }

    public String getGoods_cood() {
        return goods_cood;
    }

    public void setGoods_cood(String goods_cood) {
        this.goods_cood = goods_cood;
    }

    public ProductInfoGroupBuyItemUserRespond getUser() {
        // Returns null when no user was set.
        return user;
    }

    public void setUser(ProductInfoGroupBuyItemUserRespond user) {
        this.user = user;
    }

    public String getGroupPrice() {
        return groupPrice;
    }

    public void setGroupPrice(String groupPrice) {
        this.groupPrice = groupPrice;
    }

    public long getCountdown() {
        return countdown;
    }

    public void setCountdown(long countdown) {
        this.countdown = countdown;
    }
}
