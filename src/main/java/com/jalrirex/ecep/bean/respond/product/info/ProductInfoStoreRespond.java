/*
 * Parcelable with no fields. writeToParcel writes nothing and the Parcel constructor reads
 * nothing, so a Parcel round trip always yields an empty object.
 */
package com.jalrirex.ecep.bean.respond.product.info;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 商品所属的店铺；没有代码读取它的内容，只随 ProductInfoRespond 一起在页面间传递。
 */
public class ProductInfoStoreRespond implements Parcelable {
    public ProductInfoStoreRespond() {
    }

    /**
     * Reads nothing, matching the empty writeToParcel. If fields are added, both sides must read
     * and write them in the same order.
     */
    protected ProductInfoStoreRespond(Parcel in) {
    }

    public static final Creator<ProductInfoStoreRespond> CREATOR = new Creator<ProductInfoStoreRespond>() {
        @Override
        public ProductInfoStoreRespond createFromParcel(Parcel in) {
            return new ProductInfoStoreRespond(in);
        }

        @Override
        public ProductInfoStoreRespond[] newArray(int size) {
            return new ProductInfoStoreRespond[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
