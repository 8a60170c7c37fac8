package unnamed

/**
 * Where a subscription or number purchase was opened from; carried in navigation args by name
 * (valueOf) and reported to analytics.
 */
enum class SubscriptionSource {
    ONBOARDING,
    FIRST_SUBSCRIPTION_DYNAMIC,
    CREDITS,
    HOME,
    KEYPAD,
    KEYPAD_SCREEN,
    CALL_SCREEN,
    CALL_LOGS,
    MESSAGES_SCREEN,
    MESSAGES_LIST_SCREEN,
    MESSAGES_CHAT,
    MESSAGES_SPECIAL,
    ADD_MESSAGE,
    ADD_SMS,
    NUMBER_LIST,
    NUMBER_DROPDOWN,
    NEW_NUMBER,
    FREE_NUMBER,
    PRO_ICON,
    SPECIAL_OFFER,
    RECENTS,
    CONTACT_CALL,
    FREE_NUMBER_DIALOG,
}

/** The same source under the name the subscription and number-purpose args use. */
typealias EntryPoint = SubscriptionSource
