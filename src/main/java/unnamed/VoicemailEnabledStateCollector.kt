package unnamed

internal class VoicemailEnabledStateCollector(
    private val viewModel: VoicemailSettingsViewModel
) : suspend (Session) -> Unit {

    override suspend fun invoke(value: Session) {
        // An expired session still marked enabled has its flag turned off in the repository.
        if (value.status == ExpiryState.EXPIRED && value.voiceMailEnabled)
            viewModel.recordingRepository.updateFlag(value.number, false)

        // The switch shows the session's own value: the view model's state follows the session.
    }
}
