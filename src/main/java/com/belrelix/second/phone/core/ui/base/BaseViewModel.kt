/*
 * Base view model that turns screen requests into navigation commands: navigating to a
 * destination, going back, returning a fragment result, opening a URL or showing an alert. Each
 * command passes through publish, which stores it in a state flow and also passes it to the
 * inherited navigate. The view model also observes a lifecycle and calls onCreated on ON_CREATE,
 * ignoring every other event. A tracker service is resolved lazily from the global Koin context.
 */
package com.belrelix.second.phone.core.ui.base

import android.os.Bundle
import android.os.Parcelable

import androidx.annotation.IdRes
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

import com.belrelix.second.phone.core.ui.model.AlertMessageUi as UiMessage
import unnamed.NavEvent as NavigationCommand
import unnamed.ScreenKey as FragmentResultKey

import org.koin.core.context.GlobalContext

import unnamed.AnalyticsTracker as AppService

/**
 * The base of the newer screens' view models: a [unnamed.BaseViewModel], so every screen's
 * navigation goes through the one `navigation` flow that fragments and activities carry out.
 */
abstract class BaseViewModel : unnamed.BaseViewModel(), LifecycleEventObserver {

    /**
     * Resolved on first read of service, so Koin must already be started by then; later reads
     * reuse the same instance.
     */
    private val serviceLazy: Lazy<AppService> = lazy { GlobalContext.get().get<AppService>() }
    val service: AppService by serviceLazy

    /**
     * Starts as null, so collectors see no command until the first publish; as a StateFlow it
     * keeps only the latest command and skips one equal to the current value.
     */
    private val commandState = MutableStateFlow<NavigationCommand?>(null)
    val commands = commandState.asStateFlow()

    /**
     * Runs only if this view model is added as an observer of a lifecycle, otherwise onCreated
     * never fires.
     */
    final override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_CREATE -> onCreated()
            Lifecycle.Event.ON_START -> Unit
            Lifecycle.Event.ON_RESUME -> Unit
            Lifecycle.Event.ON_PAUSE -> Unit
            Lifecycle.Event.ON_STOP -> Unit
            Lifecycle.Event.ON_DESTROY -> Unit
            Lifecycle.Event.ON_ANY -> Unit
        }
    }

    open fun onCreated() {
    }

    /**
     * The default pops through goBack, which publishes Back; override to intercept.
     */
    open fun onBackPressed() {
        goBack()
    }

    /** Publishes [command] to the observers of [commands] and hands it to the screen's navigation. */
    fun publish(command: NavigationCommand) {
        // Once the view model is cleared this launch no longer runs, while navigate below still
        // does.
        viewModelScope.launch { commandState.value = command }
        navigate(command)
    }

    fun navigateTo(
        @IdRes id: Int,
        args: Bundle? = null,
        requestCode: Int? = null,
        forResult: Boolean = false
    ) {
        publish(
            NavigationCommand.NavigateTo(id, args, requestCode, forResult, false)
        )
    }

    override fun goBack() {
        publish(NavigationCommand.Back)
    }

    fun sendFragmentResult(fragmentResultKey: FragmentResultKey<*>, result: Parcelable) {
        publish(NavigationCommand.BackWithResult(fragmentResultKey, result))
    }

    fun dispatchDefaultAction() {
        dispatchActivityResult(action = ScreenAction.Kind.DEFAULT)
    }

    /** Performs [action] for this view model in its scope. */
    private fun dispatchActivityResult(
        action: ScreenAction
    ) {
        // Launched in viewModelScope, so the action returns before finishing and does not start
        // once the view model is cleared.
        viewModelScope.launch {
            performDefaultAction(this@BaseViewModel, action)
        }
    }

    fun openUrl(url: String) {
        publish(NavigationCommand.OpenUrlInApp(url = url))
    }

    fun showMessage(message: UiMessage) {
        publish(NavigationCommand.ShowAlertMessage(message))
    }
}
