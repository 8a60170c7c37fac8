package unnamed

/**
 * The screen that opened contact details. The first two (the contact pickers) hand the chosen
 * number back as a result, the others call or message it from the details screen;
 * ContactDetailsViewModel picks its strategy by this order.
 */
enum class ChooseMessageParticipantScreenLabel {
    SELECT_CONTACT,
    NEW_MESSAGE,
    CONTACTS_TAB,
    CALLS,
    KEYPAD,
}
