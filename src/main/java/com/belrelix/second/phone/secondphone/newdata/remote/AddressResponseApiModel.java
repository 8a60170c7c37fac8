/*
 * Wraps a single string read from the JSON key sid; the constructor rejects null, and the getter
 * returns it unchanged.
 */
package com.belrelix.second.phone.secondphone.newdata.remote;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class AddressResponseApiModel {

    @SerializedName("sid")
    public final String sid;

    public AddressResponseApiModel(String sid) {
        Intrinsics.checkParameterIsNotNull(sid, "sid");
        this.sid = sid;
    }

    public final String getSid() {
        return this.sid;
    }
}
