package unnamed

import android.os.Bundle

/**
 * Helper object to control the saved state registry of [owner].
 */
class SavedStateRegistryController(val owner: ek6) {

    val savedStateProvider: ak6 = ak6(owner)

    /**
     * Restores the saved state from the given [Bundle]
     * that was previously provided by [performSave].
     *
     * @param savedState the previous state, or `null` if there was no previous state
     */
    fun performRestore(savedState: Bundle?) {
        val lifecycleOwner = owner.a
        if (!owner.e) {
            owner.a()
        }

        // Restore is only allowed while the owner's lifecycle is below STARTED.
        check(lifecycleOwner.getLifecycle().b() < t54.b.STARTED) { "performRestore cannot be called when owner is ${lifecycleOwner.getLifecycle().b()}" }
        // Restore runs at most once; a second call throws IllegalStateException.
        check(!owner.g) { "SavedStateRegistry was already restored." }

        var keys : Bundle? = null
        val key = "androidx.lifecycle.BundlableSavedStateRegistry.key"
        if(savedState != null && savedState.containsKey(key)){
            keys = savedState.getBundle(key) ?: cn1.d(key)
        }

        // Stays null when savedState is null or lacks the key.
        owner.f = keys


        owner.g = true
    }

    /**
     * Saves the state of the registry to the given [Bundle].
     *
     * @param outBundle The Bundle to save the state to.
     */
    fun performSave(outBundle: Bundle) {
        val keys: Bundle = u20.b()
        val restoredKeys: Bundle? = owner.f

        if (null != restoredKeys) {
            // Restored entries go in first, so a provider registered under the same key overwrites
            // them.
            keys.putAll(restoredKeys)
        }

        // owner.d is iterated only while holding owner.c's lock.
        synchronized(owner.c) {

            val iterator: Iterator<Map.Entry<String, ak6.b>> = owner.d.entries.iterator()

            while(iterator.hasNext()) {
                val next: Map.Entry<String, ak6.b> = iterator.next()
                keys.putBundle(next.key, next.value.a())
            }
        }

        // When nothing was restored or provided, outBundle gets no entry for the key.
        if (!keys.isEmpty()) {
            outBundle.putBundle("androidx.lifecycle.BundlableSavedStateRegistry.key", keys)
        }
    }
}
