/*
 * Shared base for displayable messages: the constructor copies one MessageDbModel row into fields
 * and formats the recipient number on the way, while subclasses supply the time pattern and the
 * date-or-state text. Value equality over the copied fields lets the list diff detect content
 * changes. fullDate and imageUri are the only fields that can change after construction.
 */
package com.belrelix.second.phone.secondphone.messages;

import com.belrelix.second.phone.secondphone.R;
import com.belrelix.second.phone.secondphone.io.db.messages.MessageDbModel;
import com.belrelix.second.phone.secondphone.util.StringExtKt;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.Objects;

public abstract class BaseMessage implements Message {
    public final String status;
    public final long timestamp;
    public final String numberTo;
    public final String body;
    public final int colorDateOrState;
    public final boolean isReadied;
    public final String uuid;
    public final boolean isMyMessage;
    public final String name;
    public String fullDate;
    public String imageUri;
    public final String remoteImageUri;

    public BaseMessage(MessageDbModel msgDb) {
        this.status = msgDb.getStatus();
        this.timestamp = msgDb.getTimestamp();
        // The stored recipient is the formatted form, so equals and getNumberTo compare and show
        // the formatted number rather than the raw database value.
        this.numberTo = StringExtKt.formatToPhone(msgDb.getTo());
        this.body = msgDb.getBody();
        this.isReadied = msgDb.isRead();
        this.uuid = msgDb.getUuid();
        this.isMyMessage = msgDb.isMyMessage();
        // The base constructor leaves name empty, and this class never sets it again.
        this.name = "";
        // This holds a color resource id, not a resolved color, whereas ChatMessage overrides
        // getColorDateOrState to return a resolved color int.
        this.colorDateOrState = R.color.message_group_date;
        this.imageUri = msgDb.getImage();
        this.remoteImageUri = msgDb.getRemoteImage();
    }

    public String getStatus() { return this.status;}

    public final long getTimestamp() { return this.timestamp;}

    public String getNumberTo() {
        return this.numberTo;
    }

    public String getBody() {
        return this.body;
    }

    public String getUuid() {
        return this.uuid;
    }

    public String getName() {
        return this.name;
    }

    public Integer getColorDateOrState() {
        return colorDateOrState;
    }

    @Override
    public String getFullDate() {
        return fullDate;
    }

    @Override
    public void setFullDate(String fullDate) {
        this.fullDate = fullDate;
    }

    @Override
    public String getImageUri() {
        return imageUri;
    }

    public void setImageUri(String uri) {
        imageUri = uri;
    }

    @Override
    public String getRemoteImageUri() {
        return remoteImageUri;
    }

    public Boolean isReadied() {
        return isReadied;
    }

    public Boolean isMyMessage() {
        return isMyMessage;
    }

    public static final String PATTERN_DATE_GROUP = "d MMM yyyy";
    public static final String FULL_DAY_PATTERN = "dd/M/yy";

    public static final Companion Companion = new Companion();

    public abstract String getPatternSdf();

    /**
     * A new formatter is built on each call because SimpleDateFormat keeps mutable state and is
     * not thread-safe. The pattern comes from the subclass and the locale is the device default.
     */
    public final SimpleDateFormat getSdf() {
        return new SimpleDateFormat(getPatternSdf(), Locale.getDefault());
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof BaseMessage)) return false;

        final BaseMessage baseMessage = (BaseMessage) obj;
        if (!Objects.equals(getStatus(), baseMessage.getStatus())) return false;
        if (timestamp != baseMessage.timestamp) return false;
        if (!Objects.equals(getNumberTo(), baseMessage.getNumberTo())) return false;
        if (!Objects.equals(getBody(), baseMessage.getBody())) return false;
        if (isReadied().booleanValue() != baseMessage.isReadied().booleanValue()) return false;
        if (!Objects.equals(getUuid(), baseMessage.getUuid())) return false;
        if (isMyMessage().booleanValue() != baseMessage.isMyMessage().booleanValue()) return false;
        if (!Objects.equals(getName(), baseMessage.getName())) return false;
        if (!Objects.equals(getImageUri(), baseMessage.getImageUri())) return false;
        if (!Objects.equals(getRemoteImageUri(), baseMessage.getRemoteImageUri())) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Combines eight of the ten fields compared in equals and leaves out the two image uris.
        // Equal objects still get equal hashes, because every field used here is also compared
        // there.
        int result = getStatus().hashCode();
        result = 31 * result + Long.hashCode(timestamp);
        result = 31 * result + getNumberTo().hashCode();
        result = 31 * result + getBody().hashCode();
        result = 31 * result + Boolean.hashCode(isReadied().booleanValue());
        result = 31 * result + getUuid().hashCode();
        result = 31 * result + Boolean.hashCode(isMyMessage().booleanValue());
        result = 31 * result + getName().hashCode();
        return result;
    }

    public static final class Companion {
        public Companion() {
        }
    }
}
