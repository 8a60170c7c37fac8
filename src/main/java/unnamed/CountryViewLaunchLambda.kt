/*
 * Starts the country list collection as a child coroutine of the given scope, so invoke returns at
 * once and collection ends when that scope is cancelled.
 */
package unnamed

import com.belrelix.second.phone.verification.ui.country.VerificationCountrySelectionFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class CountryViewLaunchLambda(
    private val fragment: VerificationCountrySelectionFragment,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        scope.launch {
            CountryListCollectLambda(fragment)()
        }
    }
}
