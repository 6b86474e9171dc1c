/*
 * Bean for one bound bank card, holding an int id and two strings. writeToParcel writes the id as
 * an int and then the two strings, and the Parcel constructor reads them back in that same order.
 */
package com.jalrirex.ecep.bean.respond.user;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 绑定的一张银行卡；选中后作为结果传回提现页，所以要可 Parcel。
 */
public class BankCardRespond implements Parcelable {
    private int id;
    private String bank_name;
    private String bank_card_no;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getBank_name() {
        return bank_name;
    }

    public void setBank_name(String bank_name) {
        this.bank_name = bank_name;
    }

    public String getBank_card_no() {
        return bank_card_no;
    }

    public void setBank_card_no(String bank_card_no) {
        this.bank_card_no = bank_card_no;
    }

    public BankCardRespond() {
    }

    /**
     * The order must match writeToParcel: readInt for the id first, then bank_name, then
     * bank_card_no. A mismatch reads the wrong bytes into each field.
     */
    protected BankCardRespond(Parcel in) {
        id = in.readInt();
        bank_name = in.readString();
        bank_card_no = in.readString();
    }

    /**
     * Must stay a public static field named CREATOR for the platform to rebuild a card from a
     * Parcel.
     */
    public static final Creator<BankCardRespond> CREATOR = new Creator<BankCardRespond>() {
        @Override
        public BankCardRespond createFromParcel(Parcel in) {
            return new BankCardRespond(in);
        }

        @Override
        public BankCardRespond[] newArray(int size) {
            return new BankCardRespond[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Uses writeInt for the int id, which pairs with readInt in the constructor.
        dest.writeInt(id);
        dest.writeString(bank_name);
        dest.writeString(bank_card_no);
    }
}
