package unnamed

/**
 * Keeps the event of the last call that ended (CallViewModel logs it when a call ends); null clears
 * it once the call log has been synced again (RecentsRepository).
 */
interface CallEventLogger {
    fun log(event: CallEndedEvent?)
}
