/*
 * Binds a view model's saved-state attachment to a registry and lifecycle, and on recreation does
 * so for every view model in the owner's store, re-arming the registry hook while any remain.
 */
package unnamed

object SavedStateRestorer {
    @JvmStatic
    fun restoreIfNeeded(viewModel: ViewModel, registry: Registry, lifecycle: Lifecycle) {
        val attachment = viewModel.getTag("androidx.lifecycle.savedstate.vm.tag") as LifecycleAttachment?
        if (attachment == null || attachment.attached) return
        attachment.attach(lifecycle, registry)
        val state = lifecycle.currentState
        // INITIALIZED, STARTED and RESUMED run the hook now; CREATED and DESTROYED defer it.
        if (state == Lifecycle.State.INITIALIZED || state >= Lifecycle.State.STARTED) {
            registry.runOnNextRecreation()
        } else {
            // Defers the recreation hook until the lifecycle has started
            lifecycle.addObserver(StartOnceObserver(lifecycle, registry))
        }
    }

    class RecreationHandler : Registry.AutoRecreated {
        override fun onRecreated(owner: RegistryOwner) {
            if (owner is ViewModelStoreOwner) {
                val viewModelStore = owner.viewModelStore
                val savedStateRegistry = owner.savedStateRegistry
                val map = viewModelStore.map
                // Iterating over a copy keeps map changes during the loop from disturbing it.
                for (key in HashSet(map.keys)) {
                    val viewModel = map[key] ?: continue
                    SavedStateRestorer.restoreIfNeeded(viewModel, savedStateRegistry, owner.lifecycle)
                }
                // Re-arms only while the store holds view models.
                if (!HashSet(map.keys).isEmpty()) {
                    savedStateRegistry.runOnNextRecreation()
                }
            } else {
                Errors.fail(owner, "Internal error: OnRecreation should be registered only on components that implement ViewModelStoreOwner. Received owner: ")
            }
        }
    }
}
