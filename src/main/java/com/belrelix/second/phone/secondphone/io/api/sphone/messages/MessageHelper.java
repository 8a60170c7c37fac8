/*
 * Holds the string status values a message can carry as shared constants, from new through queued,
 * delivered, undelivered and failed to the two resending states.
 */
package com.belrelix.second.phone.secondphone.io.api.sphone.messages;

public final class MessageHelper {
    /**
     * Single shared instance; the class has only static constants, so it holds no state.
     */
    public static final MessageHelper INSTANCE = new MessageHelper();
    public static final String STATUS_NEW = "new";
    /**
     * The value is "sent", which differs from the constant's name.
     */
    public static final String STATUS_SENDING = "sent";
    public static final String STATUS_RECEIVED = "received";
    public static final String STATUS_QUEUED = "queued";
    public static final String STATUS_DELIVERED = "delivered";
    public static final String STATUS_UNDELIVERED = "undelivered";
    public static final String STATUS_FAILED = "failed";
    public static final String STATUS_NEED_RESENDING = "need_resending";
    public static final String STATUS_RESENDING = "resending";
}
