/*
 * Saves the current label to the repository and then goes back; a null label does nothing.
 */
package unnamed

class CountriesOnContinueCoroutine(private val viewModel: CountriesViewModel) {

    suspend fun run() {
        val label = viewModel.savedState.value ?: return
        viewModel.repository.saveLabel(label)
        viewModel.back()
    }
}
