package unnamed

import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition of MessageSettings (the message media download scheduling): DownloadImageWorkScheduler over the application.
 */
class MessageSettingsDefinition : Function2<Scope, ParametersHolder, MessageSettings> {

    override fun invoke(scope: Scope, params: ParametersHolder): MessageSettings =
        DownloadImageWorkScheduler(scope.androidApplication())
}
