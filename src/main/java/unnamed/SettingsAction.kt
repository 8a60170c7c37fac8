package unnamed

/**
 * What a settings row does when tapped. A row's string id is the [id] constant's name.
 */
sealed class SettingsAction {
    abstract val id: Enum<*>

    /** Opens a screen or an alert of the app. */
    data class Item(override val id: SettingItemId) : SettingsAction() {
        enum class SettingItemId {
            CUSTOMIZATION,
            DELETE_ACCOUNT,
            PRIVACY,
            SIGN_OUT,
            REFERRAL,
        }
    }

    /** Hands [value] to the settings interactor, which turns it into a navigation command. */
    data class Toggle(override val id: ToggleItemId, val value: String) : SettingsAction() {
        enum class ToggleItemId {
            CONTACT_US,
        }
    }

    /** Opens [url] in the app. */
    data class Link(override val id: LinkItemId, val url: String) : SettingsAction() {
        enum class LinkItemId {
            FAQ,
            RATE_APP,
            PRIVACY_POLICY,
            TERMS_OF_USE,
            CLAIM_THE_PROBLEM,
        }
    }
}
