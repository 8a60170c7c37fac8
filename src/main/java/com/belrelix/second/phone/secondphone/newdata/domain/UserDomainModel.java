/*
 * Holds an immutable snapshot of one user's phone subscription for the domain layer, built from
 * the network model by the companion's fromApi. The companion copies each of the fourteen values
 * of a UserResponseApiModel, by position, into the constructor. The constructor rejects null for
 * the five string fields. Nothing here parses the date strings or checks the integer codes, so any
 * such work happens in callers.
 */
package com.belrelix.second.phone.secondphone.newdata.domain;

import com.belrelix.second.phone.secondphone.newdata.remote.UserResponseApiModel;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class UserDomainModel {
    /**
     * Single shared factory instance; callers reach fromApi through UserDomainModel.Companion.
     */
    public static final Companion Companion = new Companion(null);
    public final int id;
    public final String phoneNumber;
    public final int status;
    public final String purchaseDate;
    public final String expirationDate;
    /**
     * Carries the value the API sends under the key max_return_date, copied across by fromApi.
     */
    public final String lockedDate;
    public final int minutes;
    public final int messages;
    public final int type;
    public final int tariffPlan;
    public final boolean isActive;
    public final boolean isMessagesAllowed;
    public final boolean isVoiceAllowed;
    public final String country;


    /**
     * Arguments are positional and several neighbouring ones are ints (status, minutes, messages,
     * type, tariffPlan), so swapping two still compiles; keep this order in step with fromApi.
     * Each string parameter throws if it is null.
     */
    public UserDomainModel(int id, String phoneNumber, int status, String purchaseDate, String expirationDate, String lockedDate, int minutes, int messages, int type, int tariffPlan, boolean isActive, boolean isMessagesAllowed, boolean isVoiceAllowed, String country) {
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

    public static final class Companion {

        public Companion() {}

        /**
         * Takes the Kotlin default-constructor marker only to match the compiled signature and
         * ignores it, delegating to the no-arg constructor, which is why the static field can pass
         * null.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Maps field for field with no transformation; for example an API user with id 7 and
         * tariffPlan 3 yields a domain model with id 7 and tariffPlan 3. A null string in api
         * makes the domain constructor throw.
         */
        public final UserDomainModel fromApi(UserResponseApiModel api) {
            Intrinsics.checkParameterIsNotNull(api, "api");
            return new UserDomainModel(api.getId(),
                    api.getPhoneNumber(),
                    api.getStatus(),
                    api.getPurchaseDate(), api.getExpirationDate(), api.getLockedDate(), api.getMinutes(), api.getMessages(), api.getType(), api.getTariffPlan(), api.isActive(),
                    api.isMessagesAllowed(),
                    api.isVoiceAllowed(),
                    api.getCountry());
        }
    }
}
