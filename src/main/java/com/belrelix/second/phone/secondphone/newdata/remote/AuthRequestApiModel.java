/*
 * Request body carrying only a device identifier, written to JSON as device_identifier; the
 * constructor throws on null, so the request cannot be built without one.
 */
package com.belrelix.second.phone.secondphone.newdata.remote;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class AuthRequestApiModel {

    @SerializedName("device_identifier")
    public final String deviceId;

    public AuthRequestApiModel(String deviceId) {
        Intrinsics.checkParameterIsNotNull(deviceId, "deviceId");
        this.deviceId = deviceId;
    }

    public final String getDeviceId() {
        return this.deviceId;
    }
}
