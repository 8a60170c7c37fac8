package unnamed

private suspend fun IncomingCallViewModel.rejectCall() {
    config.reject()
    // Emits only after reject() returns; if it throws, no end event is sent.
    onCallEndedChannel.emit(Unit)
}
