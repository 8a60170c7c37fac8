package unnamed

/** One entry of the settings menu. */
sealed class SettingsItem {

    /** An entry that runs an action in the app. */
    data class Action(val type: Type) : SettingsItem() {
        enum class Type {
            REFERRAL,
            WIDGETS,
            DELETE_ACCOUNT,
            SIGN_OUT,
            PRIVACY_SETTINGS
        }
    }

    /** An entry that opens [url]. */
    data class Link(val type: Type, val url: String) : SettingsItem() {
        enum class Type {
            RATE_THE_APP,
            FAQ,
            CLAIM_THE_PROBLEM,
            PRIVACY_POLICY,
            TERMS_OF_USE
        }
    }

    /** Entries shown together as one group. */
    data class Group(val sections: List<SettingsSection>) : SettingsItem()
}
