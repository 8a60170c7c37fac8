/*
 * Lists the actions offered on AI notes. Each action pairs a drawable icon and a string resource
 * for its label with fixed English label text. buttonTextRes simply returns labelRes.
 */
package unnamed

import com.belrelix.second.phone.R

/**
 * iconRes and labelRes are Android resource ids resolved through R. label is a literal that does
 * not change with the device locale.
 */
enum class AiNoteActionType(
    val iconRes: Int,
    val labelRes: Int,
    val label:String
) {
    /**
     * Constant order fixes ordinal() and the order of values() and entries, so reordering changes
     * anything keyed on them.
     */
    CALL(
        R.drawable.ic_action_call,
        R.string.ai_notes_action_label_call,
        "Call"
    ),
    ADD_TO_CALENDAR(
        R.drawable.ic_action_add_to_calendar,
        R.string.ai_notes_action_label_add_to_calendar,
        "Add to Calendar"
    ),
    OPEN_IN_MAPS(
        R.drawable.ic_action_open_in_maps,
        R.string.ai_notes_action_label_open_in_maps,
        "Open in Maps"
    ),
    SAVE_TO_NOTES(
        R.drawable.ic_action_save_to_notes,
        R.string.ai_notes_action_label_save_to_notes,
        "Open in Notes"
    ),
    SAVE_CONTACT(
        R.drawable.ic_action_save_contact,
        R.string.ai_notes_action_label_save_contact,
        "Save Contact"
    ),
    SEND_EMAIL(
        R.drawable.ic_action_send_email,
        R.string.ai_notes_action_label_send_email,
        "Send e-mail"
    ),
    SET_REMINDER(
        R.drawable.ic_action_set_reminder,
        R.string.ai_notes_action_label_set_reminder,
        "Set Reminder"
    ),
    OPEN_LINK(
        R.drawable.ic_action_open_link,
        R.string.ai_notes_action_label_open_link,
        "Open link"
    ),
    SEARCH(
        R.drawable.ic_action_search,
        R.string.ai_notes_action_label_search,
       "Search"
    ),
    SHARE(
        R.drawable.ic_action_share,
        R.string.ai_notes_action_label_share,
        "Share"
    ),
    SEND_SMS(
        R.drawable.ic_action_send_sms,
        R.string.ai_notes_action_label_send_sms,
        "Send SMS"
    );

    /** The text of the button that carries this action: its label. */
    val buttonTextRes: Int get() = labelRes
}
