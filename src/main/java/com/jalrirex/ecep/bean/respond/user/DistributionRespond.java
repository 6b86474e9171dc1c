/*
 * Carries a user's distribution account figures (balances, a flag, a withdrawal fee rate and total
 * gain) and can be passed between Android components through a Parcel. The Parcel constructor and
 * writeToParcel are a pair that must handle the same five fields in the same order.
 */
package com.jalrirex.ecep.bean.respond.user;

import android.os.Parcel;
import android.os.Parcelable;

public class DistributionRespond implements Parcelable {
    private float availableBalance;
    private float freezeBlance;
    private int isDisUser;
    private float withdrawFeeRate;
    private float disTotalGain;

    public float getAvailableBalance() {
        return availableBalance;
    }

    public void setAvailableBalance(float availableBalance) {
        this.availableBalance = availableBalance;
    }

    public float getFreezeBlance() {
        return freezeBlance;
    }

    public void setFreezeBlance(float freezeBlance) {
        this.freezeBlance = freezeBlance;
    }

    public int getIsDisUser() {
        return isDisUser;
    }

    public void setIsDisUser(int isDisUser) {
        this.isDisUser = isDisUser;
    }

    public float getWithdrawFeeRate() {
        return withdrawFeeRate;
    }

    public void setWithdrawFeeRate(float withdrawFeeRate) {
        this.withdrawFeeRate = withdrawFeeRate;
    }

    public float getDisTotalGain() {
        return disTotalGain;
    }

    public void setDisTotalGain(float disTotalGain) {
        this.disTotalGain = disTotalGain;
    }

    public DistributionRespond() {
    }

    /**
     * Reads the fields strictly in the order writeToParcel wrote them: float, float, int, float,
     * float. Swapping two floats in only one method silently exchanges their values, and moving
     * the int makes its bytes read as a float.
     */
    protected DistributionRespond(Parcel in) {
        availableBalance = in.readFloat();
        freezeBlance = in.readFloat();
        isDisUser = in.readInt();
        withdrawFeeRate = in.readFloat();
        disTotalGain = in.readFloat();
    }

    /**
     * Android calls createFromParcel to rebuild an instance on the receiving side, and a
     * Parcelable sent through an Intent or Bundle needs this public static field named CREATOR.
     */
    public static final Creator<DistributionRespond> CREATOR = new Creator<DistributionRespond>() {
        @Override
        public DistributionRespond createFromParcel(Parcel in) {
            return new DistributionRespond(in);
        }

        @Override
        public DistributionRespond[] newArray(int size) {
            return new DistributionRespond[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeFloat(availableBalance);
        dest.writeFloat(freezeBlance);
        dest.writeInt(isDisUser);
        dest.writeFloat(withdrawFeeRate);
        dest.writeFloat(disTotalGain);
    }

}
