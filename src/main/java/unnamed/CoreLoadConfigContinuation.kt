/*
 * Loads config by running a fetch and a startup wait at the same time in the given scope. Once
 * both have finished, it saves, parses and applies the fetched config to the owner, then precaches
 * its URLs. Errors are logged and never rethrown.
 */
package unnamed

import com.sollebex.lib.core.config.data.entities.JsonConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch

internal class CoreLoadConfigContinuation(private val owner: ConfigCoreImpl) {

    suspend fun invokeSuspend(scope: CoroutineScope) {
        try {
            val configHolder = MutableStateFlow<JsonConfig?>(null)
            // Both jobs must finish before the holder is read, so config is applied only after
            // startup has completed.
            joinAll(
                scope.launch { CoreLoadConfigFetchContinuation(configHolder, owner).invokeSuspend() },
                scope.launch { CoreLoadConfigWaitContinuation(owner).invokeSuspend() }
            )

            // A null result leaves the owner's current config as it is.
            if (configHolder.value == null) return
            owner.logger.d("CoreImpl", "Config is loaded")
            PreferenceManager.saveConfig(configHolder.value!!)
            val parsedConfig = parseJsonConfig(configHolder.value!!, owner.logger)
            owner.config = owner.settings.create(parsedConfig)
            owner.precacheUrls(parsedConfig)
        } catch (e: AppError.EmptyConfigError) {
            owner.logger.logError("CoreImpl", e)
        } catch (e: AppError.ParseError) {
            owner.logger.logError("CoreImpl", e)
        } catch (e: Exception) {
            owner.logger.logException(e, "CoreImpl", e.message)
        }
    }

}
