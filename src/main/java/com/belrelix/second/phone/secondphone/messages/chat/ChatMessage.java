/*
 * Chat-screen message that turns its status into a label and a color: delivered or received
 * messages show their time, pending ones show a sending text, and any other status shows a failed
 * text. The constructor resolves the context-dependent strings, colors and the 12- or 24-hour time
 * pattern once. setNeedFullDate decides per message whether a day header is shown, based on the
 * message before it.
 */
package com.belrelix.second.phone.secondphone.messages.chat;

import android.content.Context;
import android.text.format.DateFormat;

import androidx.core.content.ContextCompat;

import com.belrelix.second.phone.secondphone.R;
import com.belrelix.second.phone.secondphone.io.db.messages.MessageDbModel;
import com.belrelix.second.phone.secondphone.messages.BaseMessage;
import com.belrelix.second.phone.secondphone.messages.Message;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public final class ChatMessage extends BaseMessage {
    public final String sending;
    public final String failed;
    public final String patternSdf;
    public final int defaultColor;
    public final int failColor;

    public ChatMessage(Context context, MessageDbModel msg) {
        super(msg);

        this.defaultColor = ContextCompat.getColor(context, R.color.message_group_date);
        this.failColor = context.getColor(R.color.status_my_message);
        this.sending = context.getString(R.string.sending);

        this.failed = context.getString(R.string.failed);

        // Follows the device clock setting, so in an English locale a message at 14:05 shows as
        // 14:05 or as 02:05 PM.
        this.patternSdf = DateFormat.is24HourFormat(context) ? "HH:mm" : "hh:mm a";
    }

    public String getPatternSdf() {
        return patternSdf;
    }

    // The full date is shown only when the previous message is from another day (UTC).
    public final void setNeedFullDate(final Message previousMessage) {
        // A previous message that is not a BaseMessage, including null, leaves fullDate as it was.
        if (previousMessage instanceof BaseMessage) {
            Calendar currentCalendar = Calendar.getInstance();
            currentCalendar.setTimeZone(TimeZone.getTimeZone("UTC"));
            currentCalendar.setTimeInMillis(getTimestamp());

            final Calendar previousCalendar = Calendar.getInstance();
            previousCalendar.setTimeZone(TimeZone.getTimeZone("UTC"));
            previousCalendar.setTimeInMillis(((BaseMessage) previousMessage).getTimestamp());
            // Both day and year must match, because day-of-year alone repeats every year.
            boolean sameDay = currentCalendar.get(Calendar.DAY_OF_YEAR)
                    == previousCalendar.get(Calendar.DAY_OF_YEAR)
                    && currentCalendar.get(Calendar.YEAR) == previousCalendar.get(Calendar.YEAR);
            if (!sameDay) {
                setNeedFullDate(true);
            } else {
                setNeedFullDate(false);
            }
        }
    }

    @Override
    public String getDateOrState() {
        final String status = getStatus();
        switch(status) {
            case "delivered":
            case "received": {
                return getSdf().format(new Date(getTimestamp()));
            }
            case "new":
            case "sent":
            case "resending":
            case "need_resending":
            case "queued": {
                return sending;
            }
            // Any status not listed above, including unknown ones, shows the failed text.
            default: {
                return failed;
            }
        }
    }

    @Override
    public Integer getColorDateOrState() {
        String status = getStatus();
        switch(status) {
            case "delivered":
            case "received":
            case "new":
            case "sent":
            case "resending":
            case "need_resending":
            case "queued": {
                return defaultColor;
            }
            // Uses the same split as getDateOrState: delivered, received and pending statuses get
            // the default color, and every other status gets the fail color.
            default: {
                return failColor;
            }
        }
    }

    /**
     * false clears fullDate to null. true formats the timestamp in an English locale and the
     * default time zone as a two-digit day, an unpadded month and a two-digit year.
     */
    public final void setNeedFullDate(boolean needFullDate) {
        setFullDate(
                needFullDate ? new SimpleDateFormat(FULL_DAY_PATTERN, Locale.ENGLISH).format(getTimestamp()) : null
        );
    }
}
