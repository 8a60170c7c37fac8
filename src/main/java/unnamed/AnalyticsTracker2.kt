package unnamed

/**
 * An analytics dependency that view models take under several names; each caller's members are
 * added here as its owner brings it in.
 */
interface AnalyticsTracker2 {
    /** The signed-in user's profile, after each sync with the server (UserProfileRepository). */
    fun setUserProfile(profile: BusinessProfile)

    /** A ready event (the call screen's recording start). */
    fun log(event: AnalyticsEvent)
}
