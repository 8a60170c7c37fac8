package unnamed

import org.koin.android.ext.koin.androidApplication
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
        // Call recordings exported to the shared audio folder
        module.factory<FileStorage> { FileStorageDefinition().invoke(this, it) }
        // Images saved to the shared gallery (the image preview)
        module.factory<ContentBridge> { ContentBridgeDefinition().invoke(this, it) }
        // The typed analytics front every view model reports to, over the back ends bound as
        // RequestProcessor and the identity and lifecycle listeners bound in any module
        module.single<AnalyticsSenderImpl> { AnalyticsSenderImpl(getAll(), getAll(), getAll()) }
            .binds(arrayOf(AnalyticsTracker::class, AppAnalyticsTracker::class, AnalyticsTracker2::class))
        // The messages: the server's message calls, the local store (the tree's own definition resolves
        // its four dependencies by type), the repository over both (also the message sync and the A/B
        // group listener), the media download scheduling, sending, and the read marks' upload
        module.factory<MessageApi> { SmsMessageRepository(get(), get()) }
        module.single<MessagesLocalDataSource> { MessagesLocalDataSourceImpl(get(), get(), get(), get()) }
        module.single {
            MessagesRepositoryImpl(
                MessageSettingsDataStore(get()), get(), get(), ImageUriContentReader(androidContext()), get()
            )
        }.binds(arrayOf(MessagesRepository::class, MessagesSync::class, AbGroupListener::class))
        module.single<MediaDownloadScheduler> { DownloadImageWorkScheduler(androidApplication()) }
        module.single<MessageSender> { MessagesInteractorImpl(androidContext(), get(), get(), get()) }
        module.factory { ReadMessagesUseCase(get(), androidContext()) }
        // The tariffs: the server's prices by route and countries with tariffs, the country names
        module.single<SyncRepository> { TariffRepository(get(), get()) }
        module.single<TariffCountrySource> { TariffCountryLocalDataSource(androidContext(), get()) }
        module.single<AuthRepository> { AuthRepositoryImpl(get(), get()) }
        // The daily bonus the server announced, kept in the DataStore
        module.single<DailyBonusObservable> { DailyBonusPushManagerImpl(get(), get(), get()) }
        // The recent calls (the main screen's view model): the local call log, the call preferences
        // and the repository over both and the server's call list
        module.single<ContactLookupSource> { CallPreferencesStore(get()) }
        module.single<CallLogLocalDataSource> { RecentCallsLocalDataSource(get()) }
        module.single<RecentCallDataSource> { RecentsRepository(get(), get(), get(), get()) }
    }
}
