package com.belrelix.second.phone.secondphone.newdata.remote;

import h.f.c.b0.SerializedName;

import m.s.c.Intrinsics;

public final class AuthRequestApiModel {

    /**
     * Uses the same device_identifier key that LoginApiRequestModel sends.
     */
    @SerializedName("device_identifier")
    public final String deviceId;

    public AuthRequestApiModel(String deviceId) {
        Intrinsics.c(deviceId, "deviceId");
        this.deviceId = deviceId;
    }

    public final String getDeviceId() {
        return this.deviceId;
    }
}
