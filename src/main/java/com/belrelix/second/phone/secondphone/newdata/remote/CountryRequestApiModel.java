/*
 * Request body listing languages under the key languages. The array is taken from
 * UtilsKt.getDeviceLocale once, at construction, and stays fixed for this instance.
 */
package com.belrelix.second.phone.secondphone.newdata.remote;

import com.belrelix.second.phone.secondphone.util.UtilsKt;

import com.google.gson.annotations.SerializedName;

public final class CountryRequestApiModel {

    @SerializedName("languages")
    public final String[] languages;

    public CountryRequestApiModel() {
        this.languages = UtilsKt.getDeviceLocale();
    }

    public final String[] getLanguages() {
        return this.languages;
    }
}
