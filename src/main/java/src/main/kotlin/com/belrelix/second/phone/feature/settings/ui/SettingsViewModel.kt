/*
 * Builds the settings screen from the repository's setting groups. At construction, a key naming a
 * contact setting makes the screen show that contact's own groups under its title, and the deep
 * link is marked as handled. Otherwise all groups show under the default settings title. The
 * Loaded command is sent only after the items and title are set. Items reach the UI only through
 * SettingsFlow, which flattens each group list into header and setting rows.
 */
package com.belrelix.second.phone.feature.settings.ui

import com.belrelix.second.phone.R
import com.belrelix.second.phone.core.ui.base.BaseViewModel
import command.SettingsCommand
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import settingsdata.SettingRepository
import settingsdomain.Setting
import settingsdomain.SettingGroup
import settingsnavigation.SettingsNavigationFactory
import signout.SignOutInteractor
import uimodel.ScreenTitle
import uimodel.SettingIcon

internal class SettingsViewModel(
    settingKey: String?,
    settingRepository: SettingRepository,
    private val signOutInteractor: SignOutInteractor,
    private val settingsNavigationFactory: SettingsNavigationFactory
) : BaseViewModel() {

    /**
     * Raw groups, kept unexposed. Consumers read them only in mapped form through items.
     */
    private val mutableItems = MutableStateFlow<List<SettingGroup>>(emptyList())

    private val mutableTitle = MutableStateFlow<ScreenTitle>(ScreenTitle.None)
    private val mutableDeepLinkHandled = MutableStateFlow(false)
    private val mutableLoading = MutableStateFlow(false)

    val title: StateFlow<ScreenTitle> = mutableTitle.asStateFlow()
    val deepLinkHandled: StateFlow<Boolean> = mutableDeepLinkHandled.asStateFlow()
    val loading: StateFlow<Boolean> = mutableLoading.asStateFlow()
    /**
     * A cold wrapper: every collector runs its own mapping over each group list that mutableItems
     * emits. Because the upstream is a StateFlow, the current list is mapped first, and collection
     * suspends until it is cancelled.
     */
    val items: Flow<List<SettingsItem>> = SettingsFlow(mutableItems)

    init {
        val groups = settingRepository.getGroups()

        // A key that points to a contact setting opens that setting's own groups directly
        val contactSettingToScroll = settingKey?.let {
            // A key that matches nothing, or matches a Link or Action setting, becomes null
            // through the safe cast. For example, a privacy-policy key falls back to the full
            // group list.
            findSetting(it, groups)
        } as? Setting.Contact

        if (contactSettingToScroll != null) {
            mutableItems.value = contactSettingToScroll.items
            mutableTitle.update { contactSettingToScroll.toTitle }
            mutableDeepLinkHandled.value = true
        } else {
            mutableItems.value = groups
            mutableTitle.update { ScreenTitle.Res(R.string.settings_title) }
            mutableDeepLinkHandled.value = false
        }

        // Sent last, so anything reacting to Loaded finds items, title and deepLinkHandled already
        // set.
        commands.send(SettingsCommand.Loaded)
    }

    /**
     * Searches groups and their settings in list order and returns the first setting whose key()
     * equals the given key. Later duplicates are ignored, and an empty list yields null. The
     * return inside the inline forEach exits findSetting itself.
     */
    private fun findSetting(key: String, items: List<SettingGroup>): Setting? {
        items.forEach { group ->
            group.settings.forEach { setting ->
                if (setting.key() == key) {
                    return setting
                }
            }
        }
        return null
    }

    class SettingsFlow(
        private val upstream: Flow<List<SettingGroup>>
    ) : Flow<List<SettingsItem>> {

        override suspend fun collect(collector: FlowCollector<List<SettingsItem>>) {
            upstream.collect(SettingsMapCollector(collector))
        }

        class SettingsMapCollector(
            private val collector: FlowCollector<List<SettingsItem>>,
        ) : FlowCollector<List<SettingGroup>> {

            /**
             * Builds a fresh list for every upstream value. Each APP or SUPPORT group adds a
             * header whose id is the group title, followed by one row per setting. For example, an
             * APP group with two settings yields three items: the General header and two rows.
             */
            override suspend fun emit(value: List<SettingGroup>) {
                val items = mutableListOf<SettingsItem>()
                value.forEach { group ->
                    val groupItem = mutableListOf<SettingsItem>()
                    when (group.kind) {
                        SettingGroup.Kind.APP -> {
                            groupItem.add(
                                SettingsItem.Header(
                                    id = group.title,
                                    title = ScreenTitle.Res(R.string.settings_group_general)
                                )
                            )
                        }

                        SettingGroup.Kind.SUPPORT -> {
                            groupItem.add(
                                SettingsItem.Header(
                                    id = group.title,
                                    title = ScreenTitle.Res(R.string.settings_group_help)
                                )
                            )
                        }
                    }

                    // Privacy policy and terms of use share one icon. Link kinds not listed here
                    // get null, which becomes SettingIcon.None below.
                    group.settings.forEach { setting ->
                        val iconRes: Int? = when(setting) {
                            is Setting.Action -> when (setting.kind) {
                                Setting.Action.Kind.SIGN_OUT -> R.drawable.ic_sign_out
                                Setting.Action.Kind.DELETE_ACCOUNT -> R.drawable.ic_delete_account
                            }
                            is Setting.Contact -> R.drawable.ic_contact_us
                            is Setting.Link -> when (setting.kind) {
                                Setting.Link.Kind.PRIVACY_POLICY,
                                Setting.Link.Kind.TERMS_OF_USE -> R.drawable.ic_privacy_policy
                                Setting.Link.Kind.RATE_THE_APP -> R.drawable.ic_rate_the_app
                                else -> null
                            }
                        }
                        groupItem.add(
                            SettingsItem.Setting(
                                id = setting.key(),
                                title = setting.toTitle,
                                icon = iconRes?.let { SettingIcon.Res(it) } ?: SettingIcon.None,
                                canScrollToContact = setting is Setting.Contact
                            )
                        )
                    }

                    items.addAll(groupItem)
                }

                // The whole flattened list is emitted once for each upstream value.
                collector.emit(items)
            }
        }
    }
}
