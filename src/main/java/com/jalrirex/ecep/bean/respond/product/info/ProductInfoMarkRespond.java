/*
 * Two-string bean that can be written to a Parcel and rebuilt from one. writeToParcel and the
 * Parcel constructor must handle the fields in the same order.
 */
package com.jalrirex.ecep.bean.respond.product.info;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 商品的服务标记：typeName 是名称，remaks 是说明。随 ProductInfoRespond 一起在页面间传递，所以要可 Parcel。
 */
public class ProductInfoMarkRespond implements Parcelable {
    private String typeName;
    private String remaks;

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getRemaks() {
        return remaks;
    }

    public void setRemaks(String remaks) {
        this.remaks = remaks;
    }

    /**
     * Public no-arg constructor, kept next to the Parcel one so instances can still be made empty
     * and filled through the setters.
     */
    public ProductInfoMarkRespond() {
    }

    /**
     * Reads typeName and then remaks, the same order writeToParcel writes them. Swapping either
     * side would swap the two values.
     */
    protected ProductInfoMarkRespond(Parcel in) {
        typeName = in.readString();
        remaks = in.readString();
    }

    /**
     * The platform looks up this field by the exact name CREATOR to rebuild instances, so it must
     * stay public static.
     */
    public static final Creator<ProductInfoMarkRespond> CREATOR = new Creator<ProductInfoMarkRespond>() {
        @Override
        public ProductInfoMarkRespond createFromParcel(Parcel in) {
            return new ProductInfoMarkRespond(in);
        }

        @Override
        public ProductInfoMarkRespond[] newArray(int size) {
            return new ProductInfoMarkRespond[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because the written content holds only strings and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(typeName);
        dest.writeString(remaks);
    }
}
