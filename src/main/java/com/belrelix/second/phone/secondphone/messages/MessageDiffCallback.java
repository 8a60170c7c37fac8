/*
 * Declares a DiffUtil item callback for Message, while BaseMessageAdapter takes its diffing from
 * Message.Companion's callback instead.
 */
package com.belrelix.second.phone.secondphone.messages;

import androidx.recyclerview.widget.DiffUtil;

import kotlin.NotImplementedError;

public final class MessageDiffCallback extends DiffUtil.ItemCallback<Message> {
    @Override
    public boolean areItemsTheSame(Message oldItem, Message newItem) {
        throw new NotImplementedError("An operation is not implemented: " + "not implemented");
    }

    @Override
    public boolean areContentsTheSame(Message oldItem, Message newItem) {
        throw new NotImplementedError("An operation is not implemented: " + "not implemented");
    }
}
