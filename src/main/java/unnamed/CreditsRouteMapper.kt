/*
 * Turns a CreditsSource into a global navigation event to the credits screen, carrying the source
 * inside CreditsArgs in a bundle.
 */
package unnamed

import androidx.core.os.bundleOf
import com.belrelix.second.phone.R
import com.belrelix.second.phone.feature.subscription.ui.credits.CreditsArgs

class CreditsRouteMapper : Mapper<CreditsSource> {

    override fun map(source: CreditsSource): NavEvent {
        val bundle = bundleOf("CreditsArgs" to CreditsArgs(source))
        return NavEvent.NavigateTo(R.id.action_global_to_snCreditsFragment, bundle, null, false)
    }
}
