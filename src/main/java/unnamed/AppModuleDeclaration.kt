package unnamed

import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.dsl.binds

/**
 * The declaration block of AppModules.appModule: registers the singleton ContextDependencies,
 * built by AppModules.ContextProvider.
 */
class AppModuleDeclaration(private val id: Int) : Function1<Module, Unit> {

    override fun invoke(module: Module) {
        val provider = AppModules.ContextProvider()
        module.single<ContextDependencies> { params -> provider.invoke(this, params) }
        // The call-quality dialog's store of the last rating (CallQualityViewModel's CallQualityData)
        module.single<CallQualityManager> { CallQualityManagerImpl(get(), get()) }
        // The audio files of greetings, voice messages and the greeting recorder
        module.single<AppFileStorage> { AppFileStorageImpl(androidContext()) }
        // The typed analytics front every view model reports to, over the back ends bound as
        // RequestProcessor and the identity and lifecycle listeners bound in any module
        module.single<AnalyticsSenderImpl> { AnalyticsSenderImpl(getAll(), getAll(), getAll()) }
            .binds(arrayOf(AnalyticsTracker::class, AnalyticsTracker3::class))
    }
}
