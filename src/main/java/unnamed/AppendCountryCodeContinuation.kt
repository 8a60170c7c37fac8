package unnamed

class AppendCountryCodeContinuation(
    private val viewModel: ContactDetailsViewModel,
) {
    /**
     * Always passes null to appendDefaultCountryCodeIfMissing and returns its result unchanged.
     */
    suspend operator fun invoke(): String? = viewModel.appendDefaultCountryCodeIfMissing(null)
}
