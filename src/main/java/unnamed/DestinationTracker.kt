package unnamed

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * The app's Fetcher: follows the main navigation graph (registered on MainActivity's NavController)
 * and hands on the id of each destination reached, the latest one to a new collector.
 */
class DestinationTracker : Fetcher, NavController.OnDestinationChangedListener {

    private val destinations = MutableSharedFlow<Int>(
        replay = 1,
        extraBufferCapacity = 8,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )

    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?,
    ) {
        destinations.tryEmit(destination.id)
    }

    override fun observeDestination(): Flow<Int> = destinations.asSharedFlow()
}
