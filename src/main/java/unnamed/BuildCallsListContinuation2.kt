/*
 * Suspends on buildCallItems with both arguments null and the flag false, then returns its result.
 */
package unnamed

suspend fun BuildCallsListContinuation2(viewModel: CallsTabViewModel):Any{
    return viewModel.buildCallItems(null, null, false)
}
