package com.belrelix.second.phone.secondphone.newdata.remote;

import h.f.c.b0.SerializedName;

import m.s.c.Intrinsics;

public final class LoginApiResponseModel {

    /**
     * The token, under the key token, is the only value this response carries.
     */
    @SerializedName("token")
    public final String token;

    public LoginApiResponseModel(String token) {
        Intrinsics.c(token, "token");
        this.token = token;
    }

    public final String getToken() {
        return this.token;
    }
}
