package unnamed

/**
 * The screen that opened contact details. The first two open a saved contact by id, the others
 * show details for a bare number; ContactDetailsViewModel picks its strategy by this order.
 */
enum class ChooseMessageParticipantScreenLabel {
    CONTACTS_TAB,
    SELECT_CONTACT,
    CALLS,
    MESSAGES,
    KEYPAD,
}
