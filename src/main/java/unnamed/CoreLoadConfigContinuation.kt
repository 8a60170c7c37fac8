package unnamed

import com.sollebex.lib.core.config.data.entities.JsonConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch

internal class CoreLoadConfigContinuation(private val owner: ConfigCoreImpl) {

    suspend fun invokeSuspend(scope: CoroutineScope) {
        // Fetching and the startup wait run in parallel, and the config is applied only after both
        // finish.
        try {
            val configHolder = ValueHolder<JsonConfig>()
            joinAll(
                scope.launch { CoreLoadConfigFetchContinuation(configHolder, owner).invokeSuspend() },
                scope.launch { CoreLoadConfigWaitContinuation(owner).invokeSuspend() }
            )

            // With no config loaded, nothing is saved or applied.
            if (configHolder.value == null) return
            owner.logger.d("CoreImpl", "Config is loaded")
            // Saved before parsing, so the raw config stays stored even if parsing fails.
            PreferenceManager.saveConfig(configHolder.value!!)
            val parsedConfig = parseJsonConfig(configHolder.value!!, owner.logger)
            owner.config = owner.settings.toConfig(parsedConfig)
            owner.precacheUrls(parsedConfig)
        } catch (e: ConfigErrors.EmptyConfigError) {
            owner.logger.logError("CoreImpl", e)
        } catch (e: ConfigErrors.ParseError) {
            owner.logger.logError("CoreImpl", e)
        } catch (e: Exception) {
            owner.logger.logException(e, "CoreImpl", e.message)
        }
    }

}
