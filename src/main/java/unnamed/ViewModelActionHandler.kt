package unnamed

/**
 * Marks a navigation event of [viewModel] as done once the screen has carried it out, so that an
 * equal event sent later reaches the screen again. [kind] tells which screen collects (0: an
 * activity).
 */
class ViewModelActionHandler(
    private val viewModel: BaseViewModel,
    val kind: Int,
) {
    fun onHandled() {
        viewModel.observeState()
    }
}
