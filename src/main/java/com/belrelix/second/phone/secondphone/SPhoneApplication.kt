package com.belrelix.second.phone.secondphone

import android.app.Application
import androidx.work.Configuration
import androidx.work.DelegatingWorkerFactory
import com.appsflyer.AppsFlyerLib
import com.google.firebase.FirebaseApp
import timber.log.Timber
import unnamed.VerificationRepository
import unnamed.VerificationRepositoryImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.androidx.workmanager.factory.KoinWorkerFactory
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.context.startKoin
import org.koin.core.module.Module
import org.koin.dsl.binds
import org.koin.dsl.module
import kotlinx.coroutines.MainScope
import unnamed.ActivityBinder
import unnamed.ActivityProvider2
import unnamed.ActivityTracker
import unnamed.AppLifecycle
import unnamed.AppLifecycleObserver
import unnamed.AppModules
import unnamed.ConfigHolder4
import unnamed.ModuleInitializer
import unnamed.ModuleInitializer2
import unnamed.WorkersInitializer
import unnamed.CallScreensModule
import unnamed.ChatModule
import unnamed.DatabaseModule
import unnamed.DebugModule
import unnamed.FeatureModule
import unnamed.DiModules
import unnamed.ModuleDefaults
import unnamed.NetworkConnectivity
import unnamed.NetworkModule
import unnamed.NetworkStateMonitor
import unnamed.PermissionViewModel
import unnamed.ServiceModules
import unnamed.StateHolder
import unnamed.Controller
import unnamed.CrashlyticsTree
import unnamed.DeepLinkHandler
import unnamed.ReferralStore
import unnamed.SnInitializer
import unnamed.UuidUtils
import unnamed.AdInteractor
import unnamed.AdInteractorImpl
import unnamed.DestinationTracker
import unnamed.BusinessHoursApi
import unnamed.BusinessHoursRepository
import unnamed.EventDispatcher
import unnamed.MainScreenModule
import unnamed.messageTabModule
import unnamed.recentTabModule
import unnamed.RingtoneController
import unnamed.RingtonePlayer

class SPhoneApplication : Application(), KoinComponent, Configuration.Provider {

    /**
     * Workers are built through Koin so their extra constructor dependencies can be injected; the
     * delegating factory lets further factories be added alongside.
     */
    override val workManagerConfiguration: Configuration = Configuration.Builder()
        .setWorkerFactory(DelegatingWorkerFactory().apply { addFactory(KoinWorkerFactory()) })
        .build()

    override fun onCreate() {
        super.onCreate()

        // FirebaseInitProvider has made the default app by now on a device (this then returns it);
        // a host that installs no content providers, such as Robolectric, leaves it to here.
        FirebaseApp.initializeApp(this)
        Timber.plant(CrashlyticsTree())
        // Koin must be started before any get() call below, or those lookups fail.
        startKoin {
            androidContext(this@SPhoneApplication)
            modules(appModules())
        }

        val callToSecondPhoneInitializer = get<SnInitializer>()
        // Initialization runs in the initializer's own scope, so onCreate does not wait for it.
        callToSecondPhoneInitializer.scope.launch {
            callToSecondPhoneInitializer.initialize()
        }

        val appStateController = get<Controller>()
        appStateController.refresh()
        appStateController.setLoading(false)

        val mainCScope = get<CoroutineScope>()
        mainCScope.launch {
            val uuidUtils = get<UuidUtils>()
            // Both calls run in one coroutine, so sync always starts after load has finished.
            uuidUtils.load(false)
            uuidUtils.sync(false)
        }
        val ccs: CoroutineScope = get()
        val dr: ReferralStore = get()

        AppsFlyerLib.getInstance().subscribeForDeepLink(DeepLinkHandler(ccs, dr))
    }

    companion object {

        private const val initialCount = 0

        /**
         * The Koin modules of the app: the root module (ModuleInitializer2) first, the start's own
         * definitions last; a later module's definition of a type overrides an earlier one.
         */
        fun appModules(): List<Module> = listOf(
            rootModule,
            AppModules.appModule,
            DiModules.modules,
            ModuleDefaults.defaultConfig,
            ServiceModules.appModule,
            DatabaseModule,
            NetworkModule,
            DebugModule.MODULE,
            FeatureModule.module,
            ChatModule.module,
            CallScreensModule.module,
            messageTabModule,
            recentTabModule,
            MainScreenModule,
            messagesModule,
            ConfigHolder4.defaultConfig,
            workersModule,
            startModule,
        )

        /** The app's root module first, so that a later module binding the same type overrides it. */
        private val rootModule = Module().also { ModuleInitializer2(1).invoke(it) }

        /** The messages' store and its data sources. */
        private val messagesModule = Module().also { ModuleInitializer(1).invoke(it) }

        /** The workers that KoinWorkerFactory builds. */
        private val workersModule = Module().also { WorkersInitializer().invoke(it) }

        /**
         * What the start itself asks for beside the root module: the app scope and UuidUtils.
         */
        private val startModule = module {
            single<CoroutineScope> { MainScope() }
            single { UuidUtils(androidContext()) }
            // MainActivity's AppLifecycle, and the foreground state the main view model reads
            single { AppLifecycleObserver(androidApplication(), get(), get()) }
                .binds(arrayOf(AppLifecycle::class, StateHolder::class))
            single { ActivityTracker() }.binds(arrayOf(ActivityBinder::class, ActivityProvider2::class))
            single<NetworkConnectivity> { NetworkStateMonitor(androidContext()) }
            viewModel { PermissionViewModel() }
            // The phone number verification screens' code sending and checking
            single<VerificationRepository> { VerificationRepositoryImpl(get(), get()) }
            // The app integrity check: its cached verdict, the server's check and the check itself
            // The main view model's last ended call and its navigation destinations
            single { DestinationTracker() }
            // The start view model's reload of the signed-out state (the first-launch interactor)
            // The store's purchases (subscription state for the splash, purchase upload)
            // When the main screen may show an ad
            single<AdInteractor> { AdInteractorImpl(get(), get(), get(), get(), get(), get(), get()) }
            // The call providers' parts: the events, the ringtone, the Twilio access token, the
            // Telnyx last call, and the server's business hours
            single { EventDispatcher() }
            single<RingtoneController> { RingtonePlayer(androidContext()) }
            single<BusinessHoursApi> { BusinessHoursRepository(get(), get()) }
            // The integrity check MainActivity enqueues (KoinWorkerFactory builds it)
        }
    }
}
