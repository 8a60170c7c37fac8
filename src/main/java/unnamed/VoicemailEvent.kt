/*
 * Analytics events for voicemail: an open action and a playback action.
 */
package unnamed

internal sealed interface VoicemailEvent : AppAnalyticsEvent {

    data object ActionOpen : VoicemailEvent

    data object ActionPlayback : VoicemailEvent
}
