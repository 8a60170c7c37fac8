/*
 * Suspends on foldLoading with both arguments null, then returns its result.
 */
package unnamed

suspend fun FoldLoadingContinuation2(viewModel: VoicemailSettingsViewModel):Any{
    return viewModel.foldLoading(null, null)
}
