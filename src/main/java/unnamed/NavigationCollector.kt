package unnamed

import com.belrelix.second.phone.core.ui.base.BaseActivity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import androidx.navigation.NavController
import androidx.lifecycle.flowWithLifecycle
import timber.log.Timber

/**
 * Encapsulates the navigation event collection logic.
 *
 * Collects with lifecycle awareness; every event is passed to [navigationHandler] first:
 * - [NavEvent.NavigateTo] events are navigated through [errorHandler] when it is set.
 * - [NavEvent.AppEvent] events are handled directly through [AppEventHandler].
 */
private class NavigationCollector(
    private val navigationFlow: Flow<NavEvent?>,
    private val activity: BaseActivity<*>,
    private val navigationHandler: (NavEvent) -> Unit,
    private val errorHandler: NavController?
) {
    suspend fun collectNavigation() {
        // flowWithLifecycle collects only while the lifecycle is at least STARTED and restarts
        // collection after that.
        navigationFlow
            .flowWithLifecycle(activity.lifecycle)
            .filterNotNull()
            .collect { event ->
                navigationHandler(event)
                // navigationHandler has already received every event, including those of other
                // types.
                when (event) {
                    is NavEvent.NavigateTo -> {
                        // An IllegalArgumentException is only logged, so collection goes on. Other
                        // exceptions end it.
                        try {
                            // Without a controller, NavigateTo events only reach
                            // navigationHandler.
                            if (errorHandler != null) {
                                NavigationUtils.navigateWithArgs(errorHandler, event)
                            }
                        } catch (throwable: IllegalArgumentException) {
                            Timber.e(throwable, NavigationUtils.describeNavigation(event, activity.resources))
                        }
                    }
                    is NavEvent.AppEvent -> AppEventHandler.handle(activity, event)
                    else -> {}
                }
            }
    }
}
