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
    }
}
