/*
 * Network form of a user record; UserDomainModel.Companion.fromApi copies its fourteen values
 * straight into a domain model in this same order. Dates stay strings, and status, type and tariff
 * plan stay integer codes. The constructor null-checks phoneNumber, the three dates and country.
 */
package com.belrelix.second.phone.secondphone.newdata.remote;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class UserResponseApiModel {
    /**
     * id, status, minutes, messages and type have no annotation, so their JSON keys are these
     * field names unless a naming policy changes them.
     */
    public final int id;
    @SerializedName("phone_number")
    public final String phoneNumber;
    public final int status;
    @SerializedName("purchase_date")
    public final String purchaseDate;
    @SerializedName("expiration_date")
    public final String expirationDate;
    /**
     * Read from max_return_date but stored as lockedDate, the name the domain model keeps too.
     */
    @SerializedName("max_return_date")
    public final String lockedDate;
    public final int minutes;
    public final int messages;
    public final int type;
    @SerializedName("tariff_plan")
    public final int tariffPlan;
    /**
     * Read from active and exposed through isActive(); the two allowed flags likewise use
     * is-prefixed getters.
     */
    @SerializedName("active")
    public final boolean isActive;
    @SerializedName("messages_allowed")
    public final boolean isMessagesAllowed;
    @SerializedName("voice_allowed")
    public final boolean isVoiceAllowed;
    public final String country;


    /**
     * Adding or reordering a parameter here means updating fromApi too, since it passes values by
     * position; neighbouring int parameters are easy to swap unnoticed.
     */
    public UserResponseApiModel(int id, String phoneNumber, int status, String purchaseDate, String expirationDate, String lockedDate, int minutes, int messages, int type, int tariffPlan, boolean isActive, boolean isMessagesAllowed, boolean isVoiceAllowed, String country) {
        Intrinsics.checkParameterIsNotNull(phoneNumber, "phoneNumber");
        Intrinsics.checkParameterIsNotNull(purchaseDate, "purchaseDate");
        Intrinsics.checkParameterIsNotNull(expirationDate, "expirationDate");
        Intrinsics.checkParameterIsNotNull(lockedDate, "lockedDate");
        Intrinsics.checkParameterIsNotNull(country, "country");
        this.id = id;
        this.phoneNumber = phoneNumber;
        this.status = status;
        this.purchaseDate = purchaseDate;
        this.expirationDate = expirationDate;
        this.lockedDate = lockedDate;
        this.minutes = minutes;
        this.messages = messages;
        this.type = type;
        this.tariffPlan = tariffPlan;
        this.isActive = isActive;
        this.isMessagesAllowed = isMessagesAllowed;
        this.isVoiceAllowed = isVoiceAllowed;
        this.country = country;
    }

    public final int getId() {
        return this.id;
    }

    public final String getPhoneNumber() {
        return this.phoneNumber;
    }

    public final int getStatus() {
        return this.status;
    }

    public final String getPurchaseDate() {
        return this.purchaseDate;
    }

    public final String getExpirationDate() {
        return this.expirationDate;
    }

    public final String getLockedDate() {
        return this.lockedDate;
    }

    public final int getMinutes() {
        return this.minutes;
    }

    public final int getMessages() {
        return this.messages;
    }

    public final int getType() {
        return this.type;
    }

    public final int getTariffPlan() {
        return this.tariffPlan;
    }

    public final boolean isActive() {
        return this.isActive;
    }

    public final boolean isMessagesAllowed() {
        return this.isMessagesAllowed;
    }

    public final boolean isVoiceAllowed() {
        return this.isVoiceAllowed;
    }

    public final String getCountry() {
        return this.country;
    }
}
