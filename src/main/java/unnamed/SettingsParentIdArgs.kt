/*
 * Turns a parent item id into a navigation event that reopens the settings screen, passing the id
 * under key_parent_item_id.
 */
package unnamed

import androidx.core.os.bundleOf
import com.belrelix.second.phone.R

class SettingsParentIdArgs : ArgsConverter<String> {
    override fun toNavDirections(arg: String): NavEvent =
        NavEvent.NavigateTo(
            R.id.action_settingsFragment_self,
            args = bundleOf(
                "key_parent_item_id" to arg
            )
        )
}
