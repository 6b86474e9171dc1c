/*
 * Describes one address entry, filled from JSON and passed between Android components as a
 * Parcelable. Fastjson maps the JSON key "default" onto defaultChoose, because default cannot be a
 * Java field name. writeToParcel and the Parcel constructor move all nine fields in one fixed
 * order, so adding or reordering a field means changing both.
 */
package com.jalrirex.ecep.bean.respond.address;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;

public class AddressItemRespond implements Parcelable {
    /**
     * Leaves the strings null, defaultChoose false and both ids 0 until setters or a deserializer
     * fill them.
     */
    public AddressItemRespond() {
    }

    /**
     * trueName	姓名
     * areaInfo	详细地址
     * mobile	手机号码
     * zip	邮编
     * area	区域（返回：广东广州越秀区）
     * default	true：1或者false:0（是否为默认）
     */

    private String trueName;

    private String areaInfo;

    private String zip;

    private String area;

    /**
     * Binds this field to the JSON key default; without the annotation, fastjson would expect the
     * key defaultChoose.
     */
    @JSONField(name = "default")
    private boolean defaultChoose;

    private int areaId;

    private String mobile;

    private String telephone;//        区号-电话号码

    private int addr_id;

    /**
     * Reads the fields in exactly the order writeToParcel writes them; a mismatch would shift
     * every later value.
     */
    protected AddressItemRespond(Parcel in) {
        trueName = in.readString();
        areaInfo = in.readString();
        zip = in.readString();
        area = in.readString();
        // The flag travels as one byte: writeToParcel stores 1 for true and 0 for false, and any
        // nonzero byte reads back as true.
        defaultChoose = in.readByte() != 0;
        areaId = in.readInt();
        mobile = in.readString();
        telephone = in.readString();
        addr_id = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(trueName);
        dest.writeString(areaInfo);
        dest.writeString(zip);
        dest.writeString(area);
        dest.writeByte((byte) (defaultChoose ? 1 : 0));
        dest.writeInt(areaId);
        dest.writeString(mobile);
        dest.writeString(telephone);
        dest.writeInt(addr_id);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Lets Android rebuild single instances, and arrays of them, from a Parcel, as Parcelable
     * requires.
     */
    public static final Parcelable.Creator<AddressItemRespond> CREATOR = new Parcelable.Creator<AddressItemRespond>() {
        @Override
        public AddressItemRespond createFromParcel(Parcel in) {
            return new AddressItemRespond(in);
        }

        @Override
        public AddressItemRespond[] newArray(int size) {
            return new AddressItemRespond[size];
        }
    };

    public String getTrueName() {
        return trueName;
    }

    public void setTrueName(String trueName) {
        this.trueName = trueName;
    }

    public String getAreaInfo() {
        return areaInfo;
    }

    public void setAreaInfo(String areaInfo) {
        this.areaInfo = areaInfo;
    }

    public String getZip() {
        return zip;
    }

    public void setZip(String zip) {
        this.zip = zip;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public boolean isDefaultChoose() {
        return defaultChoose;
    }

    public void setDefaultChoose(boolean defaultChoose) {
        this.defaultChoose = defaultChoose;
    }

    public int getAreaId() {
        return areaId;
    }

    public void setAreaId(int areaId) {
        this.areaId = areaId;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public int getAddr_id() {
        return addr_id;
    }

    public void setAddr_id(int addr_id) {
        this.addr_id = addr_id;
    }
}
