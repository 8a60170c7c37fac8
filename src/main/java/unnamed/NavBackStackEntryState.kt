/*
 * Holds one navigation back-stack entry, copying destination, arguments, host state, saved state
 * and id out of NavEntryArgs, and drives a LifecycleRegistry and SavedStateRegistryController
 * built on those same args. The lifecycle only moves when updateState is called. Its first call
 * attaches and restores saved state once, and every call then sets the lifecycle to the lower of
 * hostState and targetState. Because targetState starts at INITIALIZED, the entry stays there
 * until a caller raises it.
 */
package unnamed

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryController

public class NavBackStackEntryState(

    val navEntryArgs: NavEntryArgs
) {

    val destination: NavDestination = navEntryArgs.destination

    val arguments: Bundle? = navEntryArgs.arguments

    var hostState: Lifecycle.State = navEntryArgs.hostState

    val savedState: NavSavedState? = navEntryArgs.savedState

    val entryId: String = navEntryArgs.entryId

    val savedStateBundle: Bundle? = navEntryArgs.savedStateBundle

    var targetState: Lifecycle.State = Lifecycle.State.INITIALIZED

    var created: Boolean = false

    val lifecycleRegistry: LifecycleRegistry = LifecycleRegistry(navEntryArgs)

    val savedStateController: SavedStateRegistryController = SavedStateRegistryController.create(navEntryArgs)

    init {
        // The default factory is created right away; the instance itself is not kept.
        val defaultFactory = lazy { SavedStateFactory() }
        defaultFactory.value
    }

    val viewModelLazy: Lazy<SavedStateViewModel> = lazy {
        SavedStateViewModel(DependencyKey())
    }

    /**
     * Returns a new Bundle holding all of the entry's arguments, or null when there are none, so
     * callers can change it without touching the entry's own arguments.
     */
    fun copyArguments(): Bundle? {
        val args = arguments
        if (args == null) {
            return null
        }
        val copiedArgs = bundleOf()
        copiedArgs.putAll(args)
        return copiedArgs
    }

    fun updateState() {
        if (!created) {
            savedStateController.performAttach()
            created = true
            // Saved-state handles are enabled only when savedState exists, and before
            // performRestore runs.
            if (savedState != null) {
                DependencyResolver.enableSavedStateHandles(navEntryArgs)
            }
            savedStateController.performRestore(savedStateBundle)
        }

        // Example: host STARTED and target RESUMED gives STARTED, while host RESUMED and target
        // CREATED gives CREATED.
        if (hostState.ordinal < targetState.ordinal) {
            lifecycleRegistry.currentState = hostState
        } else {
            lifecycleRegistry.currentState = targetState
        }
    }

    override fun toString(): String {
        // The label uses NavEntryArgs' simple name, not this class's name.
        val clasz = NavEntryArgs::class.simpleName

        return "$clasz($entryId) destination=$destination"
    }

    class SavedStateViewModel(val handle: DependencyKey) : ViewModel()
}
