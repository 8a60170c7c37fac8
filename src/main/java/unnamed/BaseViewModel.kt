/*
 * Base for screen view models. Most screen requests (navigation, errors, alerts, URLs) are wrapped
 * in a NavEvent and written to one StateFlow that the screen collects. A StateFlow skips a value
 * equal to its current one, so observeState must be called after an event is handled, or an equal
 * event could not be emitted again. When registered as a lifecycle observer, it reacts only to
 * ON_CREATE, through onScreenCreated. One lazily built analytics tracker backs all the tracker
 * accessors.
 */
package unnamed

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.belrelix.second.phone.core.ui.model.AlertMessageUi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

abstract class BaseViewModel : ViewModel(), LifecycleEventObserver {

    /**
     * Built by AnalyticsTrackerProvider on the first read. The default lazy mode is synchronized,
     * so one tracker serves every accessor.
     */
    private val lazyDependency: Lazy<AppAnalyticsTracker> = lazy(
        AnalyticsTrackerProvider()
    )

    /**
     * Internal so code in the same module can write it directly; null means nothing is pending.
     */
    internal val mutableNavigation = MutableStateFlow<NavEvent?>(null)
    val navigation: StateFlow<NavEvent?> = mutableNavigation.asStateFlow()

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_CREATE -> {
                onScreenCreated()
            }

            else -> {
                // NOP
            }
        }
    }

    fun getAnalyticsTracker(): AppAnalyticsTracker = lazyDependency.value

    // The names the screens read the same tracker by
    fun analytics(): AppAnalyticsTracker = getAnalyticsTracker()

    val analytics: AppAnalyticsTracker
        get() = getAnalyticsTracker()

    fun analyticsTracker(): AppAnalyticsTracker = getAnalyticsTracker()

    fun eventTracker(): AppAnalyticsTracker = getAnalyticsTracker()

    fun getLazyDependency(): AppAnalyticsTracker = getAnalyticsTracker()

    fun navigate(navEvent: NavEvent) {
        // Set from a coroutine in viewModelScope. Once the view model is cleared, that scope is
        // cancelled and the event is never set.
        viewModelScope.launch {
            mutableNavigation.value = navEvent
        }
    }

    fun observeState() {
        viewModelScope.launch {
            mutableNavigation.value = null
        }
    }

    protected open fun onScreenCreated() {
        // NOP
    }

    open fun goBack() {
        navigateBack()
    }

    fun navigateBack() {
        navigate(NavEvent.Back)
    }

    fun navigateToId(destinationId: Int) {
        navigate(NavEvent.BackTo(destinationId, true))
    }

    fun navigateWithParcelable(key: ResultBase<*>, result: Parcelable) {
        navigate(NavEvent.BackWithResult(key, result))
    }

    fun navigateWithString(url: String) {
        navigate(NavEvent.OpenUrlInApp(url))
    }

    /** The app's page in the device settings (NavigateSettingsCoroutine). */
    fun navigateToSettings() {
        // Sets no NavEvent here; it passes this view model to NavigateSettingsCoroutine and runs
        // it in viewModelScope.
        viewModelScope.launch { NavigateSettingsCoroutine(this@BaseViewModel).run() }
    }

    /**
     * A null throwable is still posted, as ShowErrorMessage(null).
     */
    fun showError(throwable: Throwable?) {
        navigate(NavEvent.ShowErrorMessage(throwable))
    }

    fun showAlert(ui: AlertMessageUi) {
        navigate(NavEvent.ShowAlertMessage(ui))
    }

    companion object {

        /**
         * As a companion extension, it must be in scope at the call site. Defaults: no bundle, no
         * pop-up target, not exclusive, not single-top.
         */
        fun BaseViewModel.navigateWithDefaults(
            actionId: Int,
            data: Bundle? = null,
            popUpToId: Int? = null,
            exclusive: Boolean = false,
            singleTop: Boolean = false
        ) {
            navigate(NavEvent.NavigateTo(actionId, data, popUpToId, exclusive, singleTop))
        }

        /**
         * A LINK_URL whose value is not a String is dropped without any event.
         */
        fun BaseViewModel.launchAction(type: TextType, value: Any) {
            viewModelScope.launch {
                // LINK_URL with a String value opens a URL; any other type is shared (a text, an audio file).
                if (type == TextType.LINK_URL) {
                    (value as? String)?.let { navigateWithString(it) }
                } else {
                    navigateShareMedia(type, value, null)
                }
            }
        }
    }
}
