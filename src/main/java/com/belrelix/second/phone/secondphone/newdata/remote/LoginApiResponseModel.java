/*
 * Response carrying one string read from the token key; the constructor throws on null, and the
 * class keeps no other state.
 */
package com.belrelix.second.phone.secondphone.newdata.remote;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class LoginApiResponseModel {

    @SerializedName("token")
    public final String token;

    public LoginApiResponseModel(String token) {
        Intrinsics.checkParameterIsNotNull(token, "token");
        this.token = token;
    }

    public final String getToken() {
        return this.token;
    }
}
