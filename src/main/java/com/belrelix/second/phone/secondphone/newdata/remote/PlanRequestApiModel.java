/*
 * Request body carrying a single tariff plan id under the key tariff_plan_id; as a primitive int
 * it can be zero but never null.
 */
package com.belrelix.second.phone.secondphone.newdata.remote;

import com.google.gson.annotations.SerializedName;

public final class PlanRequestApiModel {

    @SerializedName("tariff_plan_id")
    public final int tariffPlanId;

    public PlanRequestApiModel(int tariffPlanId) {
        this.tariffPlanId = tariffPlanId;
    }

    public final int getTariffPlanId() {
        return this.tariffPlanId;
    }
}
