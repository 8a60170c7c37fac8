package unnamed

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/** Where a notification or an intent asks the main screen to go. */
enum class ScreenType {
    NONE,
    CHAT,
    MESSAGES,
    CALLS,
    CALL_RECORDER,
    BANNER,
}

/** A screen to open once the main screen is shown, with the arguments it needs. */
class PendingNavigation(
    private val destination: ScreenType,
    private val arguments: Map<String, Any?> = emptyMap(),
) {
    fun destination(): ScreenType = destination

    fun arguments(): Map<String, Any?> = arguments

    companion object {
        val NONE = PendingNavigation(ScreenType.NONE)
    }
}

/**
 * Holds the navigation that an intent asks for until the main screen takes it. [observeState] is
 * the screen last asked for, [observePendingNavigation] the request not yet taken.
 */
interface Navigator {
    fun observeState(): StateFlow<ScreenType>

    fun observePendingNavigation(): StateFlow<PendingNavigation>

    fun setPendingNavigation(navigation: PendingNavigation)

    /** The main screen is shown: the pending request is taken. */
    fun onMainScreen()

    fun clearPendingNavigation()
}

class PendingNavigator : Navigator {

    private val screen = MutableStateFlow(ScreenType.NONE)
    private val pending = MutableStateFlow(PendingNavigation.NONE)

    override fun observeState(): StateFlow<ScreenType> = screen.asStateFlow()

    override fun observePendingNavigation(): StateFlow<PendingNavigation> = pending.asStateFlow()

    override fun setPendingNavigation(navigation: PendingNavigation) {
        screen.value = navigation.destination()
        pending.value = navigation
    }

    override fun onMainScreen() {
        pending.value = PendingNavigation.NONE
    }

    override fun clearPendingNavigation() {
        screen.value = ScreenType.NONE
        pending.value = PendingNavigation.NONE
    }
}
