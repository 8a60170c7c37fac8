package unnamed

import com.belrelix.second.phone.secondphone.manager.CallActionDispatcher
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.binds
import org.koin.dsl.module

/**
 * What the start's two view models take besides the start module's and the feature module's
 * definitions (SPhoneApplication loads all three): the call notifications' actions, the ads of the
 * main screen, the store's connection state, the contacts sync, the user data sync and the
 * widgets' refresh. Each is built as the tree's own definitions build it (ContactsAndAdsDefinition,
 * ModuleFactory3, ComponentFactory22), every other dependency resolved by type.
 */
val MainScreenModule = module {
    // The call notifications' actions, which the call repository (FeatureModule) reports the calls' state to
    single<StatusCallback> { CallActionDispatcher(androidApplication()) }
    // The app-open and interstitial ads (MainActivity's MainActivityCallbacks, the ad interactor's AdRepository)
    single { AdManagerImpl(get(), get(), get(), get(), get(), get(), androidContext()) }
        .binds(arrayOf(AdRepository::class, MainActivityCallbacks::class))
    // The interstitial ad, which the main view model also preloads at its start, and the ad revenue event
    single { MaxInterstitialAdLoader(androidContext()) }
        .binds(arrayOf(InterstitialAdLoader::class, StartupTasks::class))
    single<Analytics> { AdImpressionAnalytics() }
    single { SubscriptionChecker(get(), get(), get(), get(), get(), get(), get()) }
        .binds(arrayOf(AdFrequencyPolicy::class, PhoneAuthRepository::class))
    single<SubscriptionStore> { SubscriptionDataStore(get()) }
    // The store's connection: its state for the splash (PremiumStatusSource)
    single<PreferenceStore> { GoogleBillingService(androidContext(), get(), get()) }
    single<UiCallbacks> { BillingEvents() }
    single<PremiumStatusSource> { ConnectionStateManager(get(), get(), get()) }
    // The contacts: the server's and the device's, and the sync over both
    single<RecentsDataSource> { ContactsApiClient(get(), get()) }
    single<SuspendProvider> { ContactsLocalDataSource(androidContext()) }
    single<ContactDataSource> { ContactsDatabaseSource(get()) }
    single<AccountProvider> { StoredRemoteConfigProvider(get()) }
    single<AppIconSource> { AppIconPhotoSource(androidContext()) }
    single<PhotoEncoder> { ContactPhotoEncoder(androidContext()) }
    // The in-app offers that the user data sync stores
    single<RecordSource> { CallRecordRepository(get()) }
    single<SuspendAction2> { InAppsSync(get(), get(), get()) }
    single<ContactRepository> { ContactSyncRepository(get(), get(), get(), get(), get(), get()) }
    // The widgets' refresh
    single<RecentsRepositoryExtras> { get<RecentCallDataSource>() as RecentsRepository }
    single<SuspendingAction> { WidgetUpdater(androidContext(), get(), get(), get(), get(), get(), get(), get()) }
}
