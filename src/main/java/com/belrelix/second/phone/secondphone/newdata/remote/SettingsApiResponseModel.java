/*
 * Holds server-side settings from one response: a send_adjust_cost flag, SMS and minute thresholds
 * for notifications, a credit gift amount and a delay value. Every field is primitive, so the
 * constructor needs no null checks and passes each value through unchanged.
 */
package com.belrelix.second.phone.secondphone.newdata.remote;

import com.google.gson.annotations.SerializedName;

public final class SettingsApiResponseModel {

    @SerializedName("send_adjust_cost")
    public final boolean sendAdjustCost;

    @SerializedName("sms_limit_for_notification")
    public final int smsLimitForNotification;

    @SerializedName("minutes_limit_for_notification")
    public final int minutesLimitForNotification;

    @SerializedName("credits_gift")
    public final int creditsGift;

    /**
     * Read from phone_expiration_notification_delay and exposed as daysToShowHint; nothing here
     * converts its unit.
     */
    @SerializedName("phone_expiration_notification_delay")
    public final long daysToShowHint;

    public SettingsApiResponseModel(boolean sendAdjustCost, int smsLimitForNotification, int minutesLimitForNotification, int creditsGift, long daysToShowHint) {
        this.sendAdjustCost = sendAdjustCost;
        this.smsLimitForNotification = smsLimitForNotification;
        this.minutesLimitForNotification = minutesLimitForNotification;
        this.creditsGift = creditsGift;
        this.daysToShowHint = daysToShowHint;
    }

    public final boolean getSendAdjustCost() {
        return this.sendAdjustCost;
    }

    public final int getSmsLimitForNotification() {
        return this.smsLimitForNotification;
    }

    public final int getMinutesLimitForNotification() {
        return this.minutesLimitForNotification;
    }

    public final int getCreditsGift() {
        return this.creditsGift;
    }

    public final long getDaysToShowHint() {
        return this.daysToShowHint;
    }
}
