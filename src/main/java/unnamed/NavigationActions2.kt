/*
 * Builds the navigation event for the global referral destination, with no arguments.
 */
package unnamed

import com.belrelix.second.phone.R

class NavigationActions2 {

    fun toReferral(): NavEvent = NavEvent.NavigateTo(
        R.id.global_to_referral,
        args = null
    )
}
