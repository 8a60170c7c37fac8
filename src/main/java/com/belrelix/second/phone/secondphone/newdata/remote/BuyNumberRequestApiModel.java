/*
 * Immutable request pairing a phone number with a plan id. Neither field is annotated, so a JSON
 * serializer writes phoneNumber and planId as keys unless a naming policy changes them; only the
 * number is null-checked.
 */
package com.belrelix.second.phone.secondphone.newdata.remote;

import kotlin.jvm.internal.Intrinsics;

public final class BuyNumberRequestApiModel {
    public final String phoneNumber;
    public final int planId;


    public BuyNumberRequestApiModel(String phoneNumber, int planId) {
        Intrinsics.checkParameterIsNotNull(phoneNumber, "phoneNumber");
        this.phoneNumber = phoneNumber;
        this.planId = planId;
    }

    public final String getPhoneNumber() {
        return this.phoneNumber;
    }

    public final int getPlanId() {
        return this.planId;
    }
}
