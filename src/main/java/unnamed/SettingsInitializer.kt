/*
 * On construction, passes an empty PlaybackState built with 0 to MutableFlowFactory.create.
 */
package unnamed

class SettingsInitializer : ComponentInitializer {
    init {
        MutableFlowFactory.create<PlaybackState>(PlaybackState.Empty(0))
    }
}
