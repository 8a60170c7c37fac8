package unnamed

import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition of MediaDownloadScheduler (the message media download scheduling): DownloadImageWorkScheduler over the application.
 */
class MediaDownloadSchedulerDefinition : Function2<Scope, ParametersHolder, MediaDownloadScheduler> {

    override fun invoke(scope: Scope, params: ParametersHolder): MediaDownloadScheduler =
        DownloadImageWorkScheduler(scope.androidApplication())
}
