/*
 * Holds one message together with one contact and is the element type returned by
 * MessageDao.getMessageGroups. The fields are public, and the accessors only read and write them.
 */
package com.belrelix.second.phone.secondphone.io.db.messages;

import com.belrelix.second.phone.secondphone.io.db.contact.ContactDbModel;

public final class MessageJoinContact {

    public MessageDbModel message;
    public ContactDbModel contact;

    public final ContactDbModel getContact() {
        return contact;
    }

    public final MessageDbModel getMessage() {
        return message;
    }

    public final void setContact(ContactDbModel contact) {
        this.contact = contact;
    }

    public final void setMessage(MessageDbModel message) {
        this.message = message;
    }
}
