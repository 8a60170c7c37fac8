/*
 * Builds a NavEvent.NavigateTo for the global call-recorder action, passing R.id.mainFragment and
 * false as further arguments.
 */
package unnamed

import com.belrelix.second.phone.R

class NavigationActions {

    fun toCallRecorder(): NavEvent {
        return NavEvent.NavigateTo(
            R.id.global_to_call_recorder,
            null,
            R.id.mainFragment,
            false
        )
    }
}
