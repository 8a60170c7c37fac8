/*
 * Lists the kinds of entries an AI note can hold. Each kind pairs a drawable icon resource with a
 * string label resource for rendering. Some kinds share an icon, so only the enum constant, not
 * its icon, tells them apart.
 */
package unnamed

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.belrelix.second.phone.R

/**
 * Reordering or inserting constants changes their ordinal() and the order of values(), so code
 * that relies on either would see different results.
 */
enum class AiNotesEventType(
    @DrawableRes val iconRes: Int,
    @StringRes val labelRes: Int
) {
    TODO(
        iconRes = R.drawable.ic_event_todo,
        labelRes = R.string.ai_notes_event_label_todo
    ),
    /**
     * DATETIME and DATE both use ic_event_date. Only their labels differ.
     */
    DATETIME(
        iconRes = R.drawable.ic_event_date,
        labelRes = R.string.ai_notes_event_label_datetime
    ),
    PHONE_NUMBER(
        iconRes = R.drawable.ic_event_phone_number,
        labelRes = R.string.ai_notes_event_label_phone_number
    ),
    NICKNAME(
        iconRes = R.drawable.ic_event_nickname,
        labelRes = R.string.ai_notes_event_label_nickname
    ),
    /**
     * NAME reuses NICKNAME's ic_event_nickname icon but has its own label.
     */
    NAME(
        iconRes = R.drawable.ic_event_nickname,
        labelRes = R.string.ai_notes_event_label_name
    ),
    MONEY(
        iconRes = R.drawable.ic_event_money,
        labelRes = R.string.ai_notes_event_label_money
    ),
    MESSENGER_SERVICE(
        iconRes = R.drawable.ic_event_messenger_service,
        labelRes = R.string.ai_notes_event_label_messanger_servise
    ),
    LOCATION(
        iconRes = R.drawable.ic_event_location,
        labelRes = R.string.ai_notes_event_label_location
    ),
    LINK(
        iconRes = R.drawable.ic_event_link,
        labelRes = R.string.ai_notes_event_label_link
    ),
    INFO(
        iconRes = R.drawable.ic_event_info,
        labelRes = R.string.ai_notes_event_label_info
    ),
    EMAIL_ADDRESS(
        iconRes = R.drawable.ic_event_email,
        labelRes = R.string.ai_notes_event_label_email_address
    ),
    CONTACT(
        iconRes = R.drawable.ic_event_contact,
        labelRes = R.string.ai_notes_event_label_contact
    ),
    COMPANY(
        iconRes = R.drawable.ic_event_company,
        labelRes = R.string.ai_notes_event_label_company
    ),
    EVENT(
        iconRes = R.drawable.ic_event_event,
        labelRes = R.string.ai_notes_event_label_event
    ),
    DATE(
        iconRes = R.drawable.ic_event_date,
        labelRes = R.string.ai_notes_event_label_date
    ),
    OTHER(
        iconRes = R.drawable.ic_event_other,
        labelRes = R.string.ai_notes_event_label_other
    )
}
