/*
 * Analytics events for the contacts area, kept as a sealed interface so every event is one of the
 * three data classes below. Each enum pairs a constant with the string key that analytics receives
 * for it. Adding a contact and its success are tagged with the screen where it began, and viewing
 * the list is tagged with where the contacts come from.
 */
package unnamed

sealed interface ContactsAction : AppAnalyticsEvent {
    enum class ContactsScreen(val screenKey: String) {
        CONTACTS("contacts_scr"),
        CALLS("call_scr"),
        MESSAGES("messages_scr"),
        KEYPAD("keypad_scr")
    }

    enum class ContactSource(val sourceKey: String) {
        APP("app_contacts"),
        DEVICE("device_contacts")
    }


    /**
     * The property is called source but holds a ContactsScreen and not a ContactSource.
     */
    data class ActionAddContact(val source: ContactsScreen) : ContactsAction

    data class ViewContactsScreen(val type: ContactSource) : ContactsAction

    data class AddContactSuccessful(val source: ContactsScreen) : ContactsAction
}
