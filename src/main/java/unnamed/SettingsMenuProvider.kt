/*
 * Builds the settings screen as two sections, general then help, whose items appear in the order
 * listed.
 */
package unnamed

class SettingsMenuProvider(val appContext: AppInfo) : DependencyLister {

    override fun list(claimProblemUrl: String, showPrivacySettings: Boolean): List<SettingsSection> {
        // The rating link embeds this app's application id, so it points at this app's store
        // entry.
        val first = SettingsSection(
            SettingsSection.Type.GENERAL,
            listOf(
                SettingsItem.Action(SettingsItem.Action.Type.REFERRAL),
                SettingsItem.Link(SettingsItem.Link.Type.RATE_THE_APP, "https://play.google.com/store/apps/details?id=${appContext.applicationId()}"),
                SettingsItem.Action(SettingsItem.Action.Type.WIDGETS),
                SettingsItem.Action(SettingsItem.Action.Type.DELETE_ACCOUNT),
                SettingsItem.Action(SettingsItem.Action.Type.SIGN_OUT)
            )
        )
        val help = SettingsSection(
            SettingsSection.Type.HELP,
            listOfNotNull(
                SettingsItem.Group(
                    listOf(
                        SettingsSection(
                            SettingsSection.Type.NONE,
                            listOf(
                                SettingsItem.Link(SettingsItem.Link.Type.FAQ, "https://app.example/help/"),
                                SettingsItem.Link(SettingsItem.Link.Type.CLAIM_THE_PROBLEM, claimProblemUrl)
                            )
                        )
                    )
                ),
                SettingsItem.Link(SettingsItem.Link.Type.PRIVACY_POLICY, "https://app.example/privacy/"),
                SettingsItem.Link(SettingsItem.Link.Type.TERMS_OF_USE, "https://app.example/terms/"),
                (if (showPrivacySettings) SettingsItem.Action(SettingsItem.Action.Type.PRIVACY_SETTINGS) else null)
            )
        )
        return listOf(first, help)
    }

}
