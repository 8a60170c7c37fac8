package unnamed

import kotlinx.coroutines.flow.StateFlow

/**
 * The rewarded ad of the main screen (RewardedAdController): whether it is on screen, showing it,
 * and starting it loading.
 */
interface TimedActionController {
    val adVisibleFlow: StateFlow<Boolean>
    /**
     * Action defaults to null, so a message can appear without one.
     */
    fun showMessage(
        message: String?,
        action: (() -> Unit)? = null
    )

    fun initialize()
}
