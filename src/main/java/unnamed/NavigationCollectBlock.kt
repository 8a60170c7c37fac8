/*
 * Carries out the view model's navigation events on the activity. The collect loop skips null
 * values, runs each event through perform, and calls handler.onHandled() after every one. A
 * StateFlow emits only when its value changes, so an event equal to the current one does not run
 * twice.
 */
package unnamed

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController
import androidx.navigation.navOptions
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterNotNull
import timber.log.Timber
import kotlin.coroutines.Continuation

/**
 * The body that an activity launches to carry out its view model's navigation: each event is done
 * on [navController] (screen changes) or on [activity] (leaving the app), then marked as handled.
 */
class NavigationCollectBlock(
    private val collector: StateFlow<NavEvent?>,
    private val activity: AppCompatActivity,
    private val handler: ViewModelActionHandler,
    private val navController: NavController?,
    @Suppress("unused") private val completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        collector.filterNotNull().collect { event ->
            perform(event)
            // This runs even when perform did nothing, that is, when navController is null or the
            // event is logged as not handled here.
            handler.onHandled()
        }
    }

    /**
     * NavigateTo uses only the first id in popUpToIds. An empty list gives null navOptions, so
     * nothing is popped.
     */
    private fun perform(event: NavEvent) {
        when (event) {
            is NavEvent.NavigateTo -> navController?.navigate(
                event.destinationId,
                event.args,
                event.popUpToIds.firstOrNull()?.let { popUpToId ->
                    navOptions { popUpTo(popUpToId) { inclusive = event.popUpInclusive } }
                },
            )
            is NavEvent.BackTo -> navController?.popBackStack(event.destinationId, event.popUpInclusive)
            is NavEvent.NavigateUp -> navController?.navigateUp()
            // popBackStack() returns false when nothing is left to pop, and the safe call gives
            // null without a controller. Both cases make the check true, so the activity finishes.
            NavEvent.Back -> if (navController?.popBackStack() != true) activity.finish()
            NavEvent.CloseApp -> activity.finishAffinity()
            // Passing true moves the whole task back even when this activity is not its root.
            NavEvent.HideApp -> activity.moveTaskToBack(true)
            is NavEvent.OpenUrlInApp -> open(Intent(Intent.ACTION_VIEW, Uri.parse(event.url)))
            is NavEvent.OpenDeviceSettings -> open(
                Intent(
                    Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.fromParts("package", activity.packageName, null),
                )
            )
            NavEvent.OpenPlayStore -> open(
                Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=${activity.packageName}"))
            )
            else -> Timber.d("Not an activity navigation: %s", event)
        }
    }

    /**
     * Only ActivityNotFoundException is caught. Any other exception thrown by startActivity
     * escapes the collect loop and ends it.
     */
    private fun open(intent: Intent) {
        try {
            activity.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Timber.e(e)
        }
    }
}
