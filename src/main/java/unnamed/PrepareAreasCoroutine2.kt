/*
 * Loads areas for the current country code and shows any failure as an error.
 */
package unnamed

private suspend fun NewSelectStateViewModel.prepareAreas() {
    repository.loadAreas(args.countryCode)
        .onFailure {
            showError(it)
        }
}
