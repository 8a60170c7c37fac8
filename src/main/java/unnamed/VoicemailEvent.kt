package unnamed

/**
 * Voicemail analytics events; neither carries data, so each is a singleton object.
 */
internal sealed interface VoicemailEvent : AnalyticsEvent3 {

    data object ActionOpen : VoicemailEvent

    data object ActionPlayback : VoicemailEvent
}
