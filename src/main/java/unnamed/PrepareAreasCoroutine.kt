/*
 * Loads the areas for the district in args and shows any failure as an error.
 */
package unnamed

internal suspend fun SelectStateViewModel.prepareAreas() {
    repository.loadAreas(args.districtId).onFailure {
        showError(it)
    }
}
