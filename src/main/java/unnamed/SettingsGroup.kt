package unnamed

import android.content.Context
import androidx.lifecycle.lifecycleScope
import com.belrelix.second.phone.R
import com.belrelix.second.phone.core.ui.model.AlertText
import com.belrelix.second.phone.core.ui.model.ImageUi
import com.belrelix.second.phone.feature.settings.ui.SettingsFragment
import com.belrelix.second.phone.feature.settings.ui.SettingsListItem
import com.belrelix.second.phone.feature.settings.ui.SettingsTitleMapper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * A block of the settings screen: its title ([titleResId], 0 for none) and rows. [nested] are the
 * blocks a Contact-us row of this block opens on a settings screen of their own.
 */
data class SettingsGroup(
    val id: String,
    val titleResId: Int,
    val items: List<SettingsAction>,
    val nested: List<SettingsGroup> = emptyList(),
)

/** The rows the settings list shows: each block's title, then its entries. */
class GroupList(private val groups: Flow<List<SettingsGroup>>) : Flow<List<SettingsListItem>> by groups.map({ list ->
    list.flatMap { group ->
        val title = if (group.titleResId != 0) listOf(SettingsListItem.GroupTitle(group.id, AlertText.TextRes(group.titleResId))) else emptyList()
        title + group.items.map { action ->
            SettingsListItem.SingleItem(
                id = action.id.name,
                title = SettingsTitleMapper.toTitleResource(action),
                image = settingsIcon(action),
                // Contact us opens a screen of its own
                hasMoreIcon = action is SettingsAction.Toggle,
            )
        }
    }
})

private fun settingsIcon(action: SettingsAction): ImageUi {
    val resId = when (action) {
        is SettingsAction.Item -> when (action.id) {
            SettingsAction.Item.SettingItemId.SIGN_OUT -> R.drawable.ic_sign_out
            SettingsAction.Item.SettingItemId.DELETE_ACCOUNT -> R.drawable.ic_delete_account
            else -> null
        }
        is SettingsAction.Toggle -> R.drawable.ic_contact_us
        is SettingsAction.Link -> when (action.id) {
            SettingsAction.Link.LinkItemId.PRIVACY_POLICY,
            SettingsAction.Link.LinkItemId.TERMS_OF_USE -> R.drawable.ic_privacy_policy
            SettingsAction.Link.LinkItemId.RATE_APP -> R.drawable.ic_rate_the_app
            else -> null
        }
    }
    return resId?.let { ImageUi.ImageRes(it) } ?: ImageUi.NoImage
}

/** The settings menu's sections (SettingsMenuProvider) as the screen's blocks. */
fun List<SettingsSection>.toSettingsGroups(): List<SettingsGroup> = mapIndexed { index, section ->
    val nested = section.items.filterIsInstance<SettingsItem.Group>().flatMap { it.sections.toSettingsGroups() }
    SettingsGroup(
        id = "${section.type.name}_$index",
        titleResId = when (section.type) {
            SettingsSection.Type.GENERAL -> R.string.settings_group_general
            SettingsSection.Type.HELP -> R.string.settings_group_help
            SettingsSection.Type.NONE -> 0
        },
        items = section.items.map { item ->
            when (item) {
                is SettingsItem.Action -> SettingsAction.Item(
                    when (item.type) {
                        SettingsItem.Action.Type.REFERRAL -> SettingsAction.Item.SettingItemId.REFERRAL
                        SettingsItem.Action.Type.WIDGETS -> SettingsAction.Item.SettingItemId.CUSTOMIZATION
                        SettingsItem.Action.Type.DELETE_ACCOUNT -> SettingsAction.Item.SettingItemId.DELETE_ACCOUNT
                        SettingsItem.Action.Type.SIGN_OUT -> SettingsAction.Item.SettingItemId.SIGN_OUT
                        SettingsItem.Action.Type.PRIVACY_SETTINGS -> SettingsAction.Item.SettingItemId.PRIVACY
                    }
                )
                is SettingsItem.Link -> SettingsAction.Link(
                    when (item.type) {
                        SettingsItem.Link.Type.RATE_THE_APP -> SettingsAction.Link.LinkItemId.RATE_APP
                        SettingsItem.Link.Type.FAQ -> SettingsAction.Link.LinkItemId.FAQ
                        SettingsItem.Link.Type.CLAIM_THE_PROBLEM -> SettingsAction.Link.LinkItemId.CLAIM_THE_PROBLEM
                        SettingsItem.Link.Type.PRIVACY_POLICY -> SettingsAction.Link.LinkItemId.PRIVACY_POLICY
                        SettingsItem.Link.Type.TERMS_OF_USE -> SettingsAction.Link.LinkItemId.TERMS_OF_USE
                    },
                    item.url,
                )
                // The group's row opens its sections; its value is the id the screen is opened with.
                is SettingsItem.Group -> SettingsAction.Toggle(
                    SettingsAction.Toggle.ToggleItemId.CONTACT_US,
                    SettingsAction.Toggle.ToggleItemId.CONTACT_US.name,
                )
            }
        },
        nested = nested,
    )
}

/** Where a settings row leads that opens a screen of the app. */
fun interface SettingsRouter {
    fun map(): NavEvent
}

/** Turns a value into the navigation command that opens it. */
interface ArgsConverter<T> {
    fun toNavDirections(arg: T): NavEvent

    fun map(arg: T): NavEvent = toNavDirections(arg)
}

/** The Contact-us row: the settings screen again, with the row's own blocks. */
typealias SettingsInteractor = SettingsParentIdArgs

/** The ad consent that settings holds for the privacy options. */
typealias AppSettingsService = ConsentController

/** The installed app: its application id (the store page's address). */
class AppInfo(private val context: Context) {
    fun applicationId(): String = context.packageName
}

/** The privacy options row was tapped (sent as a tag event). */
object PrivacyAnalyticsEvent {
    @JvmField
    val TapSettingsEvent = NamedTag("action_privacy_settings_btn")
}

/**
 * Runs [block] in the settings screen's lifecycle scope; only that screen's, so that a `launch` in a
 * coroutine scope inside `with(fragment)` (the home tab's collectors) stays the scope's own.
 */
fun SettingsFragment.launch(block: suspend CoroutineScope.() -> Unit): Job = lifecycleScope.launch(block = block)
