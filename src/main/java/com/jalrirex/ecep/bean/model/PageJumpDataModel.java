/*
 * Carries an Integer id and a target Class between components as a Parcelable. writeToParcel
 * writes the id and then the class, and the Parcel constructor reads them back in that same order,
 * so the two must change together.
 */
package com.jalrirex.ecep.bean.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 页面跳转数据bean
 */
public class PageJumpDataModel implements Parcelable {
    private Integer btId; // 新面板id
    private Class<?> targetClass; // 跳转class

    public Integer getBtId() {
        return btId;
    }

    public Class<?> getTargetClass() {
        return targetClass;
    }

    public PageJumpDataModel(Integer btId, Class<?> targetClass) {
        this.btId = btId;
        this.targetClass = targetClass;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue accepts a null Integer, which readValue then returns as null.
        dest.writeValue(this.btId);
        // Class implements Serializable, so the class object can travel through writeSerializable.
        dest.writeSerializable(this.targetClass);
    }

    protected PageJumpDataModel(Parcel in) {
        this.btId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.targetClass = (Class<?>) in.readSerializable();
    }

    public static final Parcelable.Creator<PageJumpDataModel> CREATOR = new Parcelable.Creator<PageJumpDataModel>() {
        @Override
        public PageJumpDataModel createFromParcel(Parcel source) {
            return new PageJumpDataModel(source);
        }

        @Override
        public PageJumpDataModel[] newArray(int size) {
            return new PageJumpDataModel[size];
        }
    };
}
