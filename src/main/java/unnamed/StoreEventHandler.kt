package unnamed

/**
 * Turns each credit check that fell short (MessageStore's events) into a credits prompt: LOW when
 * the message went out leaving few credits, EMPTY otherwise, in the form the number allows.
 */
class StoreEventHandler(private val viewModel: BottomSheetViewModel) : suspend (SmsEvent) -> Unit {
    override suspend fun invoke(event: SmsEvent) {
        val error = if (event is SmsEvent.LowAfterSms) CreditsErrorType.LOW else CreditsErrorType.EMPTY
        viewModel.requests.emit(CreditsDialogState(BottomSheetViewModel.resolveSheetType(viewModel), error))
    }
}
