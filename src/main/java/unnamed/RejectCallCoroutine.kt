/*
 * Rejects the call through config, then emits on onCallEndedChannel.
 */
package unnamed

import com.belrelix.second.phone.feature.call.ui.incoming.IncomingCallViewModel

private suspend fun IncomingCallViewModel.rejectCall() {
    config.reject()
    onCallEndedChannel.emit(Unit)
}
