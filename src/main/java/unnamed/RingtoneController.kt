package unnamed

/**
 * The sounds of an incoming call (RingtonePlayer): the ringtone while no call is going on, the
 * second-call tone while one is.
 */
interface RingtoneController {
    fun playRinging()
    fun stopRinging()
    fun playSecondRinging()
    fun stopSecondRinging()

    // The names the call manager uses (CallManager, InvitationChangeListener).

    /** An invitation arrived while no call is going on. */
    fun onIdle() = playRinging()

    /** An invitation arrived during a call. */
    fun onActive() = playSecondRinging()

    fun release() = stopRinging()

    fun finish() = stopSecondRinging()
}
