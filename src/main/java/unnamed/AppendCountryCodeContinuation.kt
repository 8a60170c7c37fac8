/*
 * Suspends on the view model's default country-code appending, called with null, and returns its
 * string, which may be null.
 */
package unnamed

import com.belrelix.second.phone.feature.contact.ui.details.ContactDetailsViewModel

class AppendCountryCodeContinuation(
    private val viewModel: ContactDetailsViewModel,
) {
    suspend operator fun invoke(): String? = viewModel.appendDefaultCountryCodeIfMissing(null)
}
