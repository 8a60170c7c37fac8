package com.belrelix.second.phone.secondphone.newdata.remote;

import h.f.c.b0.SerializedName;

import m.s.c.Intrinsics;

/**
 * Wraps the single value of this response, read under the key sid.
 */
public final class AddressResponseApiModel {

    @SerializedName("sid")
    public final String sid;

    public AddressResponseApiModel(String sid) {
        Intrinsics.c(sid, "sid");
        this.sid = sid;
    }

    public final String getSid() {
        return this.sid;
    }
}
