/*
 * Read-only description of one tariff plan from an API response. It holds identifiers (id, code,
 * order_index), a description, credit and day counts, and integer type, phone_type and region
 * codes. It also holds an active flag, a bundle string and a trial day count. Only code,
 * description and bundle are null-checked; the other fields are primitives.
 */
package com.belrelix.second.phone.secondphone.newdata.remote;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class PlansResponseApiModel {

    @SerializedName("id")
    public final int id;
    @SerializedName("code")
    public final String code;
    @SerializedName("order_index")
    public final int orderIndex;
    /**
     * Unannotated like credits, days, type, bundle and region, so each uses its field name as its
     * JSON key unless a naming policy changes it.
     */
    public final String description;
    public final int credits;
    public final int days;
    public final int type;
    /**
     * The value from phone_type is kept under the name honeType and read with getHoneType.
     */
    @SerializedName("phone_type")
    public final int honeType;
    @SerializedName("is_active")
    public final boolean isActive;
    public final String bundle;
    public final int region;
    /**
     * Read from trial_days and stored as given; nothing here relates it to days.
     */
    @SerializedName("trial_days")
    public final int trialDays;

    public PlansResponseApiModel(int id, String code, int orderIndex, String description, int credits, int days, int type, int honeType, boolean isActive, String bundle, int region, int trialDays) {
        Intrinsics.checkParameterIsNotNull(code, "code");
        Intrinsics.checkParameterIsNotNull(description, "description");
        Intrinsics.checkParameterIsNotNull(bundle, "bundle");
        this.id = id;
        this.code = code;
        this.orderIndex = orderIndex;
        this.description = description;
        this.credits = credits;
        this.days = days;
        this.type = type;
        this.honeType = honeType;
        this.isActive = isActive;
        this.bundle = bundle;
        this.region = region;
        this.trialDays = trialDays;
    }

    public final int getDays() {
        return this.days;
    }

    public final int getId() {
        return this.id;
    }

    public final String getCode() {
        return this.code;
    }

    public final int getOrderIndex() {
        return this.orderIndex;
    }

    public final String getDescription() {
        return this.description;
    }

    public final int getCredits() {
        return this.credits;
    }

    public final int getType() {
        return this.type;
    }

    public final int getHoneType() {
        return this.honeType;
    }

    public final boolean isActive() {
        return this.isActive;
    }

    public final String getBundle() {
        return this.bundle;
    }

    public final int getRegion() {
        return this.region;
    }

    public final int getTrialDays() {
        return this.trialDays;
    }
}
