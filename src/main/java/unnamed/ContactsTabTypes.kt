package unnamed

/**
 * The pages of the contacts tab in pager order; NONE is what a first start restores (the first
 * page).
 */
enum class ContactsTab(val position: Int) {
    NONE(0),
    FROM_APP(0),
    FROM_PHONE(1);

    companion object {
        fun fromPosition(position: Int): ContactsTab =
            entries.firstOrNull { it != NONE && it.position == position } ?: NONE
    }
}

/** Where a paywall or the number purpose screen was asked for, and the tariff it offers (null: none). */
data class SubscriptionSourceArgs(
    val entryPoint: SubscriptionSource,
    val referer: ScreenKind,
    val trialMode: Int? = null
)

/** What the contacts tab's pages ask of the tab. */
interface ContactsTabListener {
    fun openContact(contactId: Long)
    fun openWidgets()
    fun openCallRecorder()
    fun openReferral()
    fun openSubscription(source: SubscriptionSourceArgs)
}
