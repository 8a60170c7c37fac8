package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * Загружает список стран; при ошибке передаёт её во viewModel.
 */
class PrepareCountriesContinuation(
    private val viewModel: SelectNumberCountryViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Only failure is handled here, through handleError. A successful result is not used.
        viewModel.repository
            .loadCountries()
            .onFailure { viewModel.handleError(it) }
    }
}
