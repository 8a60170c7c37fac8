/*
 * Creates the SolleBexApp singleton with a config JSON URL. The URL is the provider's first
 * emitted value, or a default resolved against the API host. A second invocation fails with
 * IllegalStateException instead of replacing the instance.
 */
package unnamed

import kotlinx.coroutines.flow.first

class SnInitializeCoroutine(private val initializer: SnInitializer) {

    suspend operator fun invoke() {
        // A blank emitted URL counts as absent and falls back to the default.
        val jsonUrl = (initializer.urlProvider.observeSnConfigUrl().first().takeIf { it.isNotBlank() }
            ?: onApiHost(initializer.context, JSON_URL_DEFAULT_VALUE))
            .also {
                val logger = timber.log.Timber.Forest
                logger.tag("SN")
                logger.d("initialize: $it")
            }
        if (SolleBexApp.instance == null) {
            SolleBexApp.instance = SolleBexApp(jsonUrl, initializer.config, initializer.context)
        } else {
            error("SolleBex already initialized")
        }
    }

    private companion object {
        const val JSON_URL_DEFAULT_VALUE =
            "https://config.example/secondphone_android/conf/release/2.34/news/SolleBex.json"
    }
}
