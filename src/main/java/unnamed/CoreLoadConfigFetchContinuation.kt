/*
 * Runs one ConfigLoadJob on the IO dispatcher, passing the owner's appKey as the URL and a new
 * repository, and stores its result in the holder that CoreLoadConfigContinuation reads.
 */
package unnamed

import com.sollebex.lib.core.config.data.entities.JsonConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext

internal class CoreLoadConfigFetchContinuation(
    private val holder: MutableStateFlow<JsonConfig?>,
    private val owner: ConfigCoreImpl
) {

    suspend fun invokeSuspend() {
        val configRepository = ConfigRepositoryImpl(owner.settings.createLogger())
        val appKey = owner.appKey
        holder.value = withContext(Dispatchers.IO) {
            ConfigLoadJob(
                url = appKey,
                repository = configRepository
            ).run()
        }
    }

}
