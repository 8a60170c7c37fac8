/*
 * Contract for a message row shown in lists: text, sender side, read flag, status, and the
 * date-or-state label with its color. Its Companion holds the single DiffUtil callback that
 * adapters use to match and compare messages.
 */
package com.belrelix.second.phone.secondphone.messages;

import androidx.recyclerview.widget.DiffUtil;

import java.util.Objects;

public interface Message {
    String getDateOrState();

    Boolean isReadied();

    Boolean isMyMessage();

    String getBody();

    String getUuid();

    String getName();

    Integer getColorDateOrState();

    String getFullDate();

    void setFullDate(String fullDate);

    String getImageUri();

    String getRemoteImageUri();

    String getNumberTo();

    String getStatus();

    // Qualified access, since this field shadows the nested class name inside its own initializer.
    Companion Companion = Message.Companion.$$INSTANCE;

    final class Companion {
        public static final Companion $$INSTANCE = new Companion();

        public final DiffUtil.ItemCallback<Message> getMESSAGE_DIFF_CALLBACK() {
            return MESSAGE_DIFF_CALLBACK;
        }

        public static final DiffUtil.ItemCallback<Message> MESSAGE_DIFF_CALLBACK;

        static {
            MESSAGE_DIFF_CALLBACK = new DiffUtil.ItemCallback<Message>() {
                @Override
                public boolean areItemsTheSame(Message oldItem, Message newItem) {
                    return Objects.equals(newItem.getUuid(), oldItem.getUuid());
                }

                @Override
                public boolean areContentsTheSame(Message oldItem, Message newItem) {
                    // Delegates to equals, so for BaseMessage items the content is exactly the set
                    // of fields that equals compares.
                    return Objects.equals(newItem, oldItem);
                }
            };
        }
    }
}
