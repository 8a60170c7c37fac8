package unnamed

/**
 * Analytics events of the call recorder and its recordings.
 */
sealed interface RecorderEvent : AppAnalyticsEvent {
    data object Playback : RecorderEvent

    // A tap on an AI note action of a recording: the action and its label
    data class RecorderAction(val action: String, val label: String) : RecorderEvent

    data class NewRecord(val callType: NewRecordCallType) : RecorderEvent

    data object RecordingOpened : RecorderEvent

    data class RecorderBack(val status: State) : RecorderEvent {
        enum class State {
            ENABLED,
            DISABLED
        }
    }

    data class SummaryTab(val tab: String) : RecorderEvent

    enum class NewRecordCallType {
        INCOMING,
        OUTGOING
    }
}
