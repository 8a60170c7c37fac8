/*
 * Request body describing a postal address, sent as JSON whose keys come from the SerializedName
 * annotations where present and from the field names otherwise. All nine values are required
 * strings: the constructor throws on any null, so an unused second street line must be passed as a
 * string rather than null. Instances are immutable and expose their values only through getters.
 */
package com.belrelix.second.phone.secondphone.newdata.remote;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class AddressRequestApiModel {

    @SerializedName("friendly_name")
    public final String friendlyName;

    @SerializedName("customer_name")
    public final String customerName;

    /**
     * Serialized as street, not address1, so renaming the field leaves the JSON key unchanged.
     */
    @SerializedName("street")
    public final String address1;

    @SerializedName("street2")
    public final String address2;

    /**
     * No annotation, so the JSON key is the field name city unless a Gson naming policy changes
     * it; the same holds for region and country.
     */
    public final String city;

    public final String region;

    @SerializedName("postal_code")
    public final String postalCode;

    public final String country;

    @SerializedName("phone_number")
    public final String phoneNumber;

    /**
     * Parameter order matches field order, and all are Strings, so the compiler cannot catch two
     * swapped arguments such as city and region.
     */
    public AddressRequestApiModel(String friendlyName, String customerName, String address1, String address2, String city, String region, String postalCode, String country, String phoneNumber) {
        Intrinsics.checkParameterIsNotNull(friendlyName, "friendlyName");
        Intrinsics.checkParameterIsNotNull(customerName, "customerName");
        Intrinsics.checkParameterIsNotNull(address1, "address1");
        Intrinsics.checkParameterIsNotNull(address2, "address2");
        Intrinsics.checkParameterIsNotNull(city, "city");
        Intrinsics.checkParameterIsNotNull(region, "region");
        Intrinsics.checkParameterIsNotNull(postalCode, "postalCode");
        Intrinsics.checkParameterIsNotNull(country, "country");
        Intrinsics.checkParameterIsNotNull(phoneNumber, "phoneNumber");
        this.friendlyName = friendlyName;
        this.customerName = customerName;
        this.address1 = address1;
        this.address2 = address2;
        this.city = city;
        this.region = region;
        this.postalCode = postalCode;
        this.country = country;
        this.phoneNumber = phoneNumber;
    }

    public final String getFriendlyName() {
        return this.friendlyName;
    }

    public final String getCustomerName() {
        return this.customerName;
    }

    public final String getAddress1() {
        return this.address1;
    }

    public final String getAddress2() {
        return this.address2;
    }

    public final String getCity() {
        return this.city;
    }

    public final String getRegion() {
        return this.region;
    }

    public final String getPostalCode() {
        return this.postalCode;
    }

    public final String getCountry() {
        return this.country;
    }

    public final String getPhoneNumber() {
        return this.phoneNumber;
    }
}
