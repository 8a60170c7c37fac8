/*
 * Picks the title string for a settings row from the kind of SettingsAction and its id, wrapped as
 * AlertText.TextRes. Each inner when has no else branch, so it must cover every id, and a new id
 * fails to compile until it gets a title here.
 */
package com.belrelix.second.phone.feature.settings.ui

import com.belrelix.second.phone.R
import com.belrelix.second.phone.core.ui.model.AlertText
import unnamed.SettingsAction
import unnamed.SettingsAction.Item.SettingItemId
import unnamed.SettingsAction.Link.LinkItemId
import unnamed.SettingsAction.Toggle.ToggleItemId

object SettingsTitleMapper {

    /**
     * For example, a Toggle with CONTACT_US becomes
     * AlertText.TextRes(R.string.settings_item_contact_us), while TERMS_OF_USE uses
     * subscription_terms_of_use rather than a settings_item string.
     */
    @JvmStatic
    fun toTitleResource(item: SettingsAction) = AlertText.TextRes(
        when (item) {
            is SettingsAction.Item -> when (item.id) {
                SettingItemId.CUSTOMIZATION -> R.string.widgets_settings_title
                SettingItemId.DELETE_ACCOUNT -> R.string.settings_item_delete_account
                SettingItemId.PRIVACY -> R.string.settings_item_privacy_settings
                SettingItemId.SIGN_OUT -> R.string.settings_item_sign_out
                SettingItemId.REFERRAL -> R.string.referral_title
            }
            is SettingsAction.Link -> when (item.id) {
                LinkItemId.FAQ -> R.string.settings_item_faq
                LinkItemId.RATE_APP -> R.string.settings_item_rate_app
                LinkItemId.PRIVACY_POLICY -> R.string.settings_item_privacy_policy
                LinkItemId.TERMS_OF_USE -> R.string.subscription_terms_of_use
                LinkItemId.CLAIM_THE_PROBLEM -> R.string.settings_item_claim_the_problem
            }
            is SettingsAction.Toggle -> when (item.id) {
                ToggleItemId.CONTACT_US -> R.string.settings_item_contact_us
            }
        }
    )
}
