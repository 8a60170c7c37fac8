/*
 * Describes one phone number from an API response: the number, area code, country, sms and mms
 * flags and an address string, each bound to an explicit JSON key. The constructor null-checks the
 * number, country and address but not the area code. That leaves areaCode as the one string it
 * accepts as null.
 */
package com.belrelix.second.phone.secondphone.newdata.remote;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class PhoneResponseApiModel {

    @SerializedName("phone_number")
    public final String phoneNumber;
    @SerializedName("area_code")
    public final String areaCode;
    @SerializedName("country")
    public final String country;
    @SerializedName("sms")
    public final boolean sms;
    @SerializedName("mms")
    public final boolean mms;
    @SerializedName("address")
    public final String address;

    public PhoneResponseApiModel(String phoneNumber, String areaCode, String country, boolean sms, boolean mms, String address) {
        Intrinsics.checkParameterIsNotNull(phoneNumber, "phoneNumber");
        Intrinsics.checkParameterIsNotNull(country, "country");
        Intrinsics.checkParameterIsNotNull(address, "address");
        this.phoneNumber = phoneNumber;
        // Stored without a null check, so getAreaCode may return null and callers must handle
        // that.
        this.areaCode = areaCode;
        this.country = country;
        this.sms = sms;
        this.mms = mms;
        this.address = address;
    }

    public final String getPhoneNumber() {
        return this.phoneNumber;
    }

    public final String getAreaCode() {
        return this.areaCode;
    }

    public final String getCountry() {
        return this.country;
    }

    public final boolean getSms() {
        return this.sms;
    }

    public final boolean getMms() {
        return this.mms;
    }

    public final String getAddress() {
        return this.address;
    }
}
