/*
 * Stores a pending call's number and caller name on the view model, then signals its view.
 */
package unnamed

class RecentTabStartCallContinuation(
    private val viewModel: RecentTabViewModel,
    private val callNumber: String,
    private val callName: String
) {

    suspend fun run() {
        viewModel.pendingNumber = callNumber
        viewModel.pendingCallerName = callName
        // The emit comes after both fields are assigned, so anything reacting to the signal reads
        // the new number and name.
        viewModel.viewActions.emit(Unit)
    }
}
