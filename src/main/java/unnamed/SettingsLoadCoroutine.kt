/*
 * Loads the settings screen. It reads the account id, checks whether the privacy-options consent
 * form applies, and loads the settings groups for that account. If targetNumber matches an item,
 * the screen is narrowed to that item's groups with its own title; otherwise the full list and the
 * default title are shown. Only after groupsState, screenState and autoRenewState are written is
 * SettingsEvent.Loaded dispatched.
 */
package unnamed

import com.belrelix.second.phone.R
import com.belrelix.second.phone.core.ui.model.AlertText
import com.belrelix.second.phone.feature.settings.ui.SettingsTitleMapper
import com.belrelix.second.phone.feature.settings.ui.SettingsViewModel
import com.google.android.ump.ConsentInformation
import com.google.android.ump.UserMessagingPlatform
import kotlinx.coroutines.flow.update

internal class SettingsLoadCoroutine(val viewModel: SettingsViewModel, val repository: SettingsRepository, val targetNumber: String?) {
    suspend operator fun invoke() {
        val defaultTitle = viewModel.groupsState
        val titleState = viewModel.screenState
        val accountId = viewModel.accountId.receive()
        // Any status other than NOT_REQUIRED, including UNKNOWN, counts as consent being required.
        val isConsentRequired = UserMessagingPlatform.getConsentInformation(viewModel.resourceProvider.context).privacyOptionsRequirementStatus != ConsentInformation.PrivacyOptionsRequirementStatus.NOT_REQUIRED
        val groups = repository.loadGroups(accountId, isConsentRequired)
        // title is non-null only when targetNumber is given and the lookup result is
        // SettingsAction.Found; any other outcome falls to the full list.
        val title = targetNumber?.let {
            SettingsViewModel.findItemById(it, groups) as? SettingsAction.Found
        }
        if (title != null) {
            defaultTitle.value = title.groups
            titleState.update { SettingsTitleMapper.toTitleResource(title) }
            viewModel.autoRenewState.value = true
        } else {
            defaultTitle.value = groups
            titleState.update { AlertText.TextRes(R.string.settings_title) }
            viewModel.autoRenewState.value = false
        }
        viewModel.events().dispatch(SettingsEvent.Loaded)
    }
}
