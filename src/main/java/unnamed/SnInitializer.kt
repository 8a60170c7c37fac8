package unnamed

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * Starts the SolleBex banner library once per process. The JSON config address comes from
 * [urlProvider] (blank means the built-in default); [scope] outlives any screen so the start-up
 * does not wait for it.
 */
class SnInitializer(
    val context: Context,
    val config: SolleBexConfig,
    val urlProvider: AppState,
) {
    val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    suspend fun initialize() {
        SnInitializeCoroutine(this).invoke()
    }
}
