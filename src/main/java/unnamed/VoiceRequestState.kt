/*
 * A closed set of voice-request states; only Recording and Countdown carry data, elapsed and
 * remaining seconds, so when-expressions over it can be exhaustive.
 */
package unnamed

sealed interface VoiceRequestState {
    data object NotStarted : VoiceRequestState
    data class Recording(val secondsProgress: Int) : VoiceRequestState
    data class Countdown(val secondsLeft: Int) : VoiceRequestState
    data object RequestSuccess : VoiceRequestState
    data object RequestSent : VoiceRequestState
    data object RequestError : VoiceRequestState
    data object Gone : VoiceRequestState
}
