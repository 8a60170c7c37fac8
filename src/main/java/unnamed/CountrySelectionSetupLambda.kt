/*
 * Runs CountryViewLaunchLambda whenever the fragment's view lifecycle reaches STARTED;
 * repeatOnLifecycle cancels that block when the view drops below STARTED and restarts it later.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.belrelix.second.phone.verification.ui.country.VerificationCountrySelectionFragment

class CountrySelectionSetupLambda(
    private val fragment: VerificationCountrySelectionFragment
) {
    suspend operator fun invoke() {
        fragment.viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED, CountryViewLaunchLambda(fragment)::invoke)
    }
}
