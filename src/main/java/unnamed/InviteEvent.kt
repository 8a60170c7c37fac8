package unnamed

/**
 * Analytics events of the invite-a-friend (referral) screen.
 */
sealed interface InviteEvent : AppAnalyticsEvent {
    data object InviteShared : InviteEvent

    data class ViewInvite(val source: Source) : InviteEvent {
        enum class Source {
            BANNER,
            NOTIFICATION,
            SETTINGS
        }
    }
}
