package com.belrelix.second.phone.secondphone.messages.group;

import android.content.Context;
import android.text.format.DateFormat;

import com.belrelix.second.phone.secondphone.io.db.messages.MessageJoinContact;
import com.belrelix.second.phone.secondphone.messages.BaseMessage;
import com.belrelix.second.phone.secondphone.model.Contact;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * The last message of one conversation in the message groups list, with the contact it was
 * exchanged with (the saved contact, or a device contact that the repository matches later).
 */
public final class GroupMessage extends BaseMessage {

    public Contact contact;

    /** Time of day for today's messages, as the device's 12/24-hour setting has it. */
    public final String timePattern;

    public GroupMessage(Context context, MessageJoinContact join) {
        super(join.getMessage());
        this.contact = Contact.CREATOR.fromInternalModel(join.getContact());
        this.timePattern = DateFormat.is24HourFormat(context) ? "HH:mm" : "hh:mm a";
    }

    public final Contact getContact() {
        return contact;
    }

    public final void setContact(Contact contact) {
        this.contact = contact;
    }

    @Override
    public String getPatternSdf() {
        return PATTERN_DATE_GROUP;
    }

    /** The contact's name when there is one, else the formatted number. */
    @Override
    public String getName() {
        return contact != null ? contact.getContactUIInfo() : getNumberTo();
    }

    /** Today's messages show their time, older ones their date. */
    @Override
    public String getDateOrState() {
        Calendar now = Calendar.getInstance();
        Calendar sent = Calendar.getInstance();
        sent.setTimeInMillis(getTimestamp());
        boolean today = now.get(Calendar.YEAR) == sent.get(Calendar.YEAR)
                && now.get(Calendar.DAY_OF_YEAR) == sent.get(Calendar.DAY_OF_YEAR);
        if (today) {
            return new SimpleDateFormat(timePattern, Locale.getDefault()).format(new Date(getTimestamp()));
        }
        return getSdf().format(new Date(getTimestamp()));
    }
}
