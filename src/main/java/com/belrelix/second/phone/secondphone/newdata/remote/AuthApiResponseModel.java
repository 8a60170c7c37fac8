/*
 * Response wrapping one string read from the key encrypted_authentication_message and exposed as
 * data; the constructor throws if it is null.
 */
package com.belrelix.second.phone.secondphone.newdata.remote;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class AuthApiResponseModel {

    @SerializedName("encrypted_authentication_message")
    public final String data;

    public AuthApiResponseModel(String data) {
        Intrinsics.checkParameterIsNotNull(data, "data");
        this.data = data;
    }

    public final String getData() {
        return this.data;
    }
}
