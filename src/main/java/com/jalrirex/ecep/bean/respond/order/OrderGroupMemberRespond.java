/*
 * Holds a user list together with group join count, group count, end time and countdown values,
 * each read and written through plain getters and setters.
 */
package com.jalrirex.ecep.bean.respond.order;

import java.util.ArrayList;

//我的拼团订单聚合接口
public class OrderGroupMemberRespond {
    /**
     * Null until setUserlist runs; the getter returns the stored list itself, so changes to it
     * affect this object.
     */
    private ArrayList<UserInfoItemRespond> userlist;

    public ArrayList<UserInfoItemRespond> getUserlist() {
        return userlist;
    }

    public void setUserlist(ArrayList<UserInfoItemRespond> userlist) {
        this.userlist = userlist;
    }

    private int groupJoinCount;

    public int getGroupJoinCount() {
        return groupJoinCount;
    }

    public void setGroupJoinCount(int groupJoinCount) {
        this.groupJoinCount = groupJoinCount;
    }



    /**
     * groupCount, endTime and countdown default to 0 when never set; nothing relates them to
     * groupJoinCount or to each other.
     */
    private int groupCount;
    private long endTime;
    private long countdown;

    public int getGroupCount() {
        return groupCount;
    }

    public void setGroupCount(int groupCount) {
        this.groupCount = groupCount;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public long getCountdown() {
        return countdown;
    }

    public void setCountdown(long countdown) {
        this.countdown = countdown;
    }
}
