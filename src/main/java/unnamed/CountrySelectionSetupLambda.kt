package unnamed

import com.belrelix.second.phone.verification.ui.country.VerificationCountrySelectionFragment

class CountrySelectionSetupLambda(
    private val fragment: VerificationCountrySelectionFragment
) {
    suspend operator fun invoke() {
        // Bound to the view lifecycle, not the fragment's own lifecycle.
        fragment.viewLifecycleOwner.lifecycle.a(CountryViewLaunchLambda(fragment)::invoke)
    }
}
