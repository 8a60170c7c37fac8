/*
 * Sets creditsState to true, then requests the record's URI from the billing repository by its id.
 * Through runCatchingSuspend, the URI is used to launch an audio action.
 */
package unnamed

class OnShareClickedLambda(
    private val viewModel: CallRecorderViewModel,
    private val purchaseRequest: CallRecordUi
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.creditsState.value = true
        viewModel.runCatchingSuspend(
            viewModel.billingRepository.getRecordUri(purchaseRequest.id)
        ) { uri ->
            launchAction(viewModel, TextType.AUDIO, uri)
        }
    }
}
