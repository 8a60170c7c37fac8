package unnamed

import kotlinx.coroutines.flow.update

internal class VoicemailEnabledStateCollector(
    private val viewModel: VoicemailSettingsViewModel
) : suspend (Session) -> Unit {

    override suspend fun invoke(value: Session) {
        // An expired session still marked enabled has its flag turned off in the repository.
        if (value.status == ExpiryState.EXPIRED && value.voiceMailEnabled)
            viewModel.recordingRepository.updateFlag(value.number, false)

        // The state still shows this session's own value for this emission.
        viewModel._state.update {
            it.copy(
                voiceMailEnabled = value.voiceMailEnabled,
            )
        }
    }
}
