package unnamed

/** Fragment-result key of the call recorder's recording-mode info alert. */
object RecordingModeResultKey : ScreenKey<Unit>("RecordingModeResultKey")
