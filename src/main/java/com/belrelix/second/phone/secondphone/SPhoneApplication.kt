package com.belrelix.second.phone.secondphone

import android.app.Application
import androidx.work.Configuration
import androidx.work.DelegatingWorkerFactory
import com.appsflyer.AppsFlyerLib
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.workmanager.factory.KoinWorkerFactory
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.context.startKoin
import org.koin.core.module.Module
import org.koin.dsl.module
import kotlinx.coroutines.MainScope
import unnamed.AppModules
import unnamed.ConfigHolder2
import unnamed.ConfigHolder4
import unnamed.DEFAULTS
import unnamed.DatabaseModule
import unnamed.DebugModule
import unnamed.FeatureModule
import unnamed.DiModules
import unnamed.ModuleDefaults
import unnamed.ModuleInitializer
import unnamed.ModuleInitializer2
import unnamed.ModuleRegistrar
import unnamed.NetworkModule
import unnamed.ServiceModules
import unnamed.WorkersInitializer
import unnamed.config
import unnamed.Timber
import unnamed.Controller
import unnamed.CrashlyticsTree
import unnamed.DeepLinkHandler
import unnamed.NumberRepository2
import unnamed.SnInitializer
import unnamed.UuidUtils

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
        val dr: NumberRepository2 = get()

        AppsFlyerLib.getInstance().subscribeForDeepLink(DeepLinkHandler(ccs, dr))
    }

    companion object {

        private const val initialCount = 0

        /**
         * Every Koin module of the app. The first module holds the app-wide definitions and
         * includes the feature modules; a module named twice is loaded once.
         */
        fun appModules(): List<Module> = listOf(
            module { ModuleInitializer2(1).invoke(this) },
            module { ModuleInitializer(1).invoke(this) },
            module { ModuleRegistrar().invoke(this) },
            module { WorkersInitializer().invoke(this) },
            AppModules.appModule,
            DiModules.modules,
            ModuleDefaults.defaultConfig,
            ConfigHolder2.defaultConfig,
            ConfigHolder4.defaultConfig,
            config,
            DEFAULTS,
            ServiceModules.appModule,
            DatabaseModule,
            NetworkModule,
            DebugModule.MODULE,
            FeatureModule.module,
            startModule,
        )

        /** What the start itself asks for and no other module defines. */
        private val startModule = module {
            single<CoroutineScope> { MainScope() }
            single { UuidUtils(androidContext()) }
        }
    }
}
