package com.belrelix.second.phone.secondphone.newdata.remote;

import h.f.c.b0.SerializedName;

import m.s.c.Intrinsics;

public final class AuthApiResponseModel {

    /**
     * The field name data stands for the key encrypted_authentication_message. Only the annotation
     * links the two.
     */
    @SerializedName("encrypted_authentication_message")
    public final String data;

    public AuthApiResponseModel(String data) {
        Intrinsics.c(data, "data");
        this.data = data;
    }

    public final String getData() {
        return this.data;
    }
}
