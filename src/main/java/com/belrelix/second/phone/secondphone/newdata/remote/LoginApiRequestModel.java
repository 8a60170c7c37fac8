/*
 * Login request body that sends the device identifier together with a signature over the
 * authentication message, under the keys device_identifier and authentication_message_signature.
 * The constructor throws if either value is null, and nothing here computes or checks the
 * signature.
 */
package com.belrelix.second.phone.secondphone.newdata.remote;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class LoginApiRequestModel {
    @SerializedName("device_identifier")
    public final String deviceId;
    @SerializedName("authentication_message_signature")
    public final String authSignature;

    public LoginApiRequestModel(String deviceId, String authSignature) {
        Intrinsics.checkParameterIsNotNull(deviceId, "deviceId");
        Intrinsics.checkParameterIsNotNull(authSignature, "authSignature");
        this.deviceId = deviceId;
        this.authSignature = authSignature;
    }

    public final String getDeviceId() {
        return this.deviceId;
    }

    public final String getAuthSignature() {
        return this.authSignature;
    }
}
