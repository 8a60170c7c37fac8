/*
 * Request carrying a country and an area; country must not be null, while area is not checked.
 */
package com.belrelix.second.phone.secondphone.newdata.remote;

import kotlin.jvm.internal.Intrinsics;

public final class PhoneRequestApiModel {

    public final String country;
    public final String area;

    public PhoneRequestApiModel(String country, String area) {
        Intrinsics.checkParameterIsNotNull(country, "country");
        this.country = country;
        // Area is stored even when null, so getArea can return null.
        this.area = area;
    }

    public final String getArea() {
        return this.area;
    }

    public final String getCountry() {
        return this.country;
    }
}
