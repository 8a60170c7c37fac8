package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.serialization.json.Json
import timber.log.Timber

/**
 * The call screen's recording switch (CallEffects): whether the user records every call (the
 * profile's call recording setting), and the recording of the call at hand, which the server
 * takes as a one-time setting.
 */
class CallRecordingSwitch(
    private val repository: Repository,
    private val phoneApi: PhoneApi,
    private val codec: Json,
) : CallEffects {

    override suspend fun isEnabled(): Boolean = repository.observeState().value?.callRecordingsEnabled == true

    override suspend fun setEnabled(enabled: Boolean) {
        phoneApi.setOneTimeCallRecordingEnabled(enabled).toResult(codec).onFailure { error ->
            Timber.e(error, "setOneTimeCallRecordingEnabled($enabled) failed")
        }
    }

    override fun enabledFlow(): Flow<Boolean> = repository.observeState().map { it?.callRecordingsEnabled == true }
}
