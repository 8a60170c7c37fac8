package unnamed

import kotlinx.coroutines.flow.Flow

/**
 * Implementations expose three flows, plus reset, refresh and a loading switch. The start-up
 * names (reset, refresh, setLoading) stand for the app-start writes of AppStartManagerImpl.
 */
interface Controller {

    val adapterHolder : Flow<Boolean>

    val router : Flow<Int>

    val lifecycleHandler : Flow<Boolean>

    fun increaseAppStartCount()

    fun setOpenAdShown()

    fun setMainFragmentOpened(opened: Boolean)

    fun reset() = setOpenAdShown()

    // Counts one more start of the app
    fun refresh() = increaseAppStartCount()

    fun setLoading(state : Boolean) = setMainFragmentOpened(state)

    /** The app's launch count, which the rating prompt rests on. */
    fun observeSessionCount(): Flow<Int> = router
}

/** The app's launch count, as the banner interactor offers the trial banner at the second start. */
fun Controller.getRouter(): Flow<Int> = router
