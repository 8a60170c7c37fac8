/*
 * Describes one stored text or image message. It holds the table and column names, SQL text built
 * from them, public fields with accessors, and builders for outgoing messages. Outgoing messages
 * start with a random UUID and status 'new', and status mutators later set 'sent', 'resending' or
 * 'failed'. Deletion through the MARK_AS_DELETED scripts flips marked_as_deleted instead of
 * removing rows, and the chat and group queries skip flagged rows.
 */
package com.belrelix.second.phone.secondphone.io.db.messages;

import android.net.Uri;

public final class MessageDbModel {

    /**
     * Every SCRIPT_ string below is assembled from these names, so renaming a column constant
     * changes the SQL text as well.
     */
    public static final String TABLE_NAME = "messages";

    public static final String UUID = "uuid";
    public static final String ID = "id";
    public static final String REMOTE_ID = "remote_id";
    public static final String NUMBER_TO = "number_to";
    public static final String NUMBER_FROM = "number_from";
    public static final String STATUS = "status";
    public static final String BODY = "body";
    public static final String IS_READ = "is_read";
    public static final String IS_MY_MESSAGE = "is_my_message";
    public static final String TIMESTAMP = "timestamp";
    public static final String IMAGE = "image";
    public static final String REMOTE_IMAGE = "remote_image";
    public static final String MARKED_AS_DELETED = "marked_as_deleted";

    /**
     * Returns the chat between one sender number and one recipient number, without soft-deleted
     * rows, newest timestamp first.
     */
    public static final String SCRIPT_GET_CHAT = "SELECT * FROM " + TABLE_NAME + " WHERE " + NUMBER_FROM + " = :from AND " + NUMBER_TO + " = :to AND " + MARKED_AS_DELETED + " = 0 ORDER BY timestamp DESC";
    /**
     * Selects rows still waiting to go out. Builders create messages as 'new', and
     * SCRIPT_RESEND_UPDATE_BY_UUID sets 'need_resending'.
     */
    public static final String SCRIPT_GET_NEW = "SELECT * FROM " + TABLE_NAME + " WHERE " + STATUS + " = 'new' OR " + STATUS + " = 'need_resending'";
    public static final String SCRIPT_GET_REMOTE_IDS_BY_NUMBER_TO = "SELECT * FROM " + TABLE_NAME + " WHERE " + NUMBER_TO + " = :to";
    public static final String SCRIPT_UPDATE_IMAGE_BY_UUID = "UPDATE " + TABLE_NAME + " SET " + IMAGE + " = :imageUri WHERE " + UUID + " = :uuid";
    public static final String SCRIPT_UPDATE_BY_UUID = "UPDATE " + TABLE_NAME + " SET " + REMOTE_ID + " = :remoteId, " + STATUS + " = :status, " + TIMESTAMP + " = :timestamp WHERE " + UUID + " = :uuid";
    public static final String SCRIPT_RESEND_UPDATE_BY_UUID = "UPDATE " + TABLE_NAME + " SET " + STATUS + " = 'need_resending'" + "WHERE " + UUID + " = :uuid";
    /**
     * Builds the conversation list for one sender. Rows are grouped by number_to, so each partner
     * number yields one row. The LEFT JOIN keeps conversations with no matching contacts row, and
     * first_name and last_name are then null.
     */
    public static final String SCRIPT_GET_GROUPS = "SELECT first_name, last_name, MAX(id), * FROM " + TABLE_NAME + " LEFT JOIN contacts ON phone_number = " + NUMBER_TO + " WHERE " + NUMBER_FROM + " = :from AND " + MARKED_AS_DELETED + " = 0 GROUP BY " + NUMBER_TO + " ORDER BY " + ID + " DESC";
    public static final String SCRIPT_DELETE_BY_REMOTE_ID = "DELETE FROM " + TABLE_NAME + " WHERE " + REMOTE_ID + " = :remoteId";
    public static final String SCRIPT_DELETE_BY_NUMBER_TO = "DELETE FROM " + TABLE_NAME + " WHERE " + NUMBER_TO + " = :to";
    /**
     * Soft-deletes by setting the flag instead of removing rows. It only touches rows not yet
     * flagged, so the affected-row count covers newly hidden rows only.
     */
    public static final String SCRIPT_MARK_AS_DELETED_BY_NUMBER_TO = "UPDATE " + TABLE_NAME + " SET " + MARKED_AS_DELETED + " = 1 WHERE " + NUMBER_TO + " = :to AND " + MARKED_AS_DELETED + " = 0 AND " + NUMBER_FROM + " = :from";
    public static final String SCRIPT_MARK_AS_DELETED_BY_UUID = "UPDATE " + TABLE_NAME + " SET " + MARKED_AS_DELETED + " = 1 WHERE " + UUID + " = :uuid and " + MARKED_AS_DELETED + " = 0";
    public static final String SCRIPT_RESTORE_MARKED_AS_DELETED_BY_NUMBER_TO = "UPDATE " + TABLE_NAME + " SET " + MARKED_AS_DELETED + " = 0 WHERE " + NUMBER_TO + " = :to AND " + MARKED_AS_DELETED + " = 1";
    public static final String SCRIPT_GET_MESSAGES_MARKED_AS_DELETED = "SELECT * FROM " + TABLE_NAME + " WHERE " + MARKED_AS_DELETED + " = 1";
    public static final String SCRIPT_UNREAD_MESSAGES = "SELECT * FROM " + TABLE_NAME + " WHERE " + IS_READ + " = 0";
    public static final String SCRIPT_UNREAD_MESSAGE_BY_SELECT_NUMBER = "SELECT * FROM " + TABLE_NAME + " WHERE " + NUMBER_FROM + " = :from AND " + IS_READ + " = 0";
    public static final String SCRIPT_UNREAD_MESSAGE_BY_SELECT_NUMBER_COUNT = "SELECT count(*) FROM " + TABLE_NAME + " WHERE " + NUMBER_FROM + " = :from AND " + IS_READ + " = 0";
    /**
     * Marks every unread row addressed to :to as read. Rows that are already read are left out of
     * the update.
     */
    public static final String SCRIPT_READ_NEW_MESSAGES = "UPDATE " + TABLE_NAME + " SET " + IS_READ + " = 1 WHERE " + NUMBER_TO + " = :to AND " + IS_READ + " = 0";
    public static final String SCRIPT_GET_MESSAGE_BY_UUID = "SELECT * FROM " + TABLE_NAME + " WHERE uuid = :uuid LIMIT 1";
    /**
     * Selects rows with a null image column and an empty body, so text messages built with a
     * non-empty body are never returned.
     */
    public static final String SCRIPT_GET_MMS_MESSAGES_WITHOUT_IMAGES = "SELECT * FROM " + TABLE_NAME + " WHERE " + IMAGE + " IS NULL AND " + BODY + " = ''";

    /**
     * The single shared instance that the static buildNewMessage overloads delegate to.
     */
    public static final Companion Companion = new Companion();

    public String uuid;
    /**
     * Local row id. No constructor sets it, so it stays null until setId is called.
     */
    public Long id;
    /**
     * Null from both builders. MessageDao.updateMessages requires it to be non-null before
     * updating by UUID.
     */
    public Long remoteId;
    public String to;
    public String from;
    /**
     * The status strings used in this code are 'new', 'need_resending', 'sent', 'resending' and
     * 'failed'.
     */
    public String status;
    public String body;
    /**
     * The unread queries compare is_read with 0, and SCRIPT_READ_NEW_MESSAGES sets it to 1.
     */
    public boolean isRead;
    public boolean isMyMessage;
    /**
     * Set to System.currentTimeMillis() by the builders. The chat query orders by this value,
     * descending.
     */
    public long timestamp;
    public String image;
    public String remoteImage;
    /**
     * Stored in the marked_as_deleted column. The chat and group queries require it to be 0.
     */
    public boolean markAsDeleted;

    public static final class Companion {

        /**
         * Builds an outgoing image message with an empty body, the Uri's string as image, and null
         * remote image and remote id. imageUri must be non-null, because toString is called on it.
         * Both builders mark the message as read and as the user's own, with a fresh random UUID,
         * the current time and status 'new', which SCRIPT_GET_NEW selects.
         */
        public MessageDbModel buildNewMessage(String to, String from, Uri imageUri) {
            return new MessageDbModel(
                    to,
                    from,
                    "",
                    true,
                    true,
                    java.util.UUID.randomUUID().toString(),
                    System.currentTimeMillis(),
                    "new",
                    null,
                    imageUri.toString(),
                    null,
                    false
            );
        }

        /**
         * Builds an outgoing text message. It matches the image builder except that the body is
         * stored and image stays null.
         */
        public MessageDbModel buildNewMessage(String to, String from, String body) {
            return new MessageDbModel(
                    to,
                    from,
                    body,
                    true,
                    true,
                    java.util.UUID.randomUUID().toString(),
                    System.currentTimeMillis(),
                    "new",
                    null,
                    null,
                    null,
                    false
            );
        }
    }

    /** Builds through the Companion's builders, as the Kotlin callers name them. */
    public static MessageDbModel buildNewMessage(String to, String from, Uri imageUri) {
        return Companion.buildNewMessage(to, from, imageUri);
    }

    public static MessageDbModel buildNewMessage(String to, String from, String body) {
        return Companion.buildNewMessage(to, from, body);
    }

    /** A message as the server sends it, not marked as deleted. */
    public MessageDbModel(String to,
                          String from,
                          String body,
                          boolean isRead,
                          boolean isMyMessage,
                          String uuid,
                          long created,
                          String status,
                          Long remoteId,
                          String image,
                          String remoteImage) {
        this(to, from, body, isRead, isMyMessage, uuid, created, status, remoteId, image, remoteImage, false);
    }

    /**
     * Parameters are stored as given, with created going into timestamp, and id is left null.
     * Seven parameters share the String type, so swapped arguments still compile and the order
     * must match exactly.
     */
    public MessageDbModel(String to,
                          String from,
                          String body,
                          boolean isRead,
                          boolean isMyMessage,
                          String uuid,
                          long created,
                          String status,
                          Long remoteId,
                          String image,
                          String remoteImage,
                          boolean markAsDeleted) {
        this.to = to;
        this.from = from;
        this.body = body;
        this.isRead = isRead;
        this.isMyMessage = isMyMessage;
        this.uuid = uuid;
        this.timestamp = created;
        this.status = status;
        this.remoteId = remoteId;
        this.image = image;
        this.remoteImage = remoteImage;
        this.markAsDeleted = markAsDeleted;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUuid() {
        return this.uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public Long getRemoteId() {
        return this.remoteId;
    }

    public void setRemoteId(Long remoteId) {
        this.remoteId = remoteId;
    }

    public String getTo() {
        return this.to;
    }

    public void setTo(String to) {
        this.to = to;
    }

    public String getFrom() {
        return this.from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getStatus() {
        return this.status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getBody() {
        return this.body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getRemoteImage() { return remoteImage; }

    public void setRemoteImage(String remoteImage) { this.remoteImage = remoteImage; }

    public boolean isRead() {
        return this.isRead;
    }

    public void setRead(boolean isRead) {
        this.isRead = isRead;
    }

    public boolean isMyMessage() {
        return isMyMessage;
    }

    public void setMyMessage(boolean myMessage) {
        isMyMessage = myMessage;
    }

    public long getTimestamp() {
        return this.timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public boolean getMarkAsDeleted() {
        return markAsDeleted;
    }

    public void setMarkAsDeleted(boolean markAsDeleted) {
        this.markAsDeleted = markAsDeleted;
    }

    /**
     * These mutators change only the object in memory. The stored row changes only after an update
     * or updateByUUID call through the DAO.
     */
    public final void sending() {
        status = "sent";
    }

    public final void resending() {
        status = "resending";
    }

    public final void failed() {
        status = "failed";
    }
}
