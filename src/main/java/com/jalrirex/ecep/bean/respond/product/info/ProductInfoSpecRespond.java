/*
 * Bean for one product spec group, holding three strings, that can be written to a Parcel and
 * rebuilt from one. The data JSON is carried as raw text and is not parsed here.
 */
package com.jalrirex.ecep.bean.respond.product.info;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 商品的一组规格：data 是 {"选项id":"选项名",...} 形式的 JSON 文本。随 ProductInfoRespond 一起在页面间传递。
 */
public class ProductInfoSpecRespond implements Parcelable {
    private String id;
    private String name;
    /**
     * Raw JSON text. This class never parses or validates it, so a malformed value passes through
     * unchanged.
     */
    private String data;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public ProductInfoSpecRespond() {
    }

    /**
     * Reads id, name and data in the same order writeToParcel writes them. A new field must go at
     * the same position in both, or the values shift.
     */
    protected ProductInfoSpecRespond(Parcel in) {
        id = in.readString();
        name = in.readString();
        data = in.readString();
    }

    /**
     * Must be a public static field named CREATOR for the platform to rebuild instances.
     */
    public static final Creator<ProductInfoSpecRespond> CREATOR = new Creator<ProductInfoSpecRespond>() {
        @Override
        public ProductInfoSpecRespond createFromParcel(Parcel in) {
            return new ProductInfoSpecRespond(in);
        }

        @Override
        public ProductInfoSpecRespond[] newArray(int size) {
            return new ProductInfoSpecRespond[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because only strings are written, with no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(data);
    }
}
