package unnamed

/**
 * Analytics events of the messages screens.
 */
sealed interface ChatEvent : AppAnalyticsEvent {
    data object ViewSms : ChatEvent
    data object NewSms : ChatEvent

    data class AddRecipient(val source: Source) : ChatEvent {
        enum class Source {
            PHONE_CONTACTS,
            APP_CONTACTS,
            KEYPAD
        }
    }

    data class SmsSent(val from: FROM, val service: COUNTRY_SERVICE_TYPE) : ChatEvent

    // A tap on an AI note action of a message: the action and its label
    data class AiNoteSmsAction(val action: String, val label: String) : ChatEvent

    data object ViewAiNoteMessages : ChatEvent

    // The screen a message was sent from
    @Suppress("ClassName")
    enum class FROM {
        HISTORY,
        POPUP,
        CONTACTS
    }
}
