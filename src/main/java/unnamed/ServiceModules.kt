package unnamed

import com.belrelix.second.phone.secondphone.data.worker.DownloadMediaFromMessageWorker
import com.belrelix.second.phone.secondphone.data.worker.SyncUserDataWorker
import com.belrelix.second.phone.secondphone.view.fragment.dialog.OldUserGreetingViewModel
import com.belrelix.second.phone.verification.ui.code.VerificationCodeViewModel
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.workmanager.dsl.workerOf
import org.koin.core.module.Module
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.dsl.module

object ServiceModules {
    // The declarations are registered by the given module body
    val appModule: Module = module(false, ModuleDeclarations(1))

    /**
     * The services the screens and the background work share: the user data sync (the worker that
     * UserDataInteractorImpl enqueues, and the sync's steps), the screens' in-app banner, the
     * banner and purchase analytics, and the push messages' handling.
     */
    private val services = module {
        single<UserDataInteractor> {
            UserDataInteractorImpl(androidContext(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get())
        }
        factory { SyncUserDataTask(get(), get(), get(), get(), get(), get(), get(), get(), get()) }
        workerOf(::SyncUserDataWorker)
        // The messages' media downloads (DownloadImageWorkScheduler enqueues them)
        workerOf(::DownloadMediaFromMessageWorker)
        single<BannerInteractor> { BannerInteractorDefinition().invoke(this, it) }
        single<FeatureFlagSource> { BannerClosedFlags(get()) }
        single<EventTracker> { AnalyticsTrackerImpl(get(), get(), get()) }
        single<AppsFlyersEventSender> { AppsFlyersEventSenderImpl(androidContext()) }
        // The push messages' data (PushNotificationsService), and the new messages' notifications
        single { PushDataHandler(get(), get(), get(), get(), get(), get(), get(), get(), get()) }
        single<TranscriptionApi> { DependencyFactory8().invoke(this, it) as TranscriptionApi }
        // The daily bonus the home tab shows and the debug screen sets, with its notification
        factory<DailyBonusStore> { DailyBonusStoreDefinition().invoke(this, it) }
        // The messages store's phone settings, and what the start's view models take but read
        // nothing from: the paid-feature checks (SubscriptionChecker) and the main screen's timers
        single<PhoneConfig> { PhoneSettings() }
        single<SuspendableActions> { get<PhoneAuthRepository>() as SuspendableActions }
        single<TimerProvider> { object : TimerProvider {} }
    }

    init {
        appModule.includes(services)
    }
}

/**
 * Each call builds a new view model from whatever BillingProductsRepository the scope resolves.
 */
class OldUserGreetingViewModelFactory : Function2<Scope, ParametersHolder, OldUserGreetingViewModel> {

    override fun invoke(scope: Scope, params: ParametersHolder): OldUserGreetingViewModel {
        return OldUserGreetingViewModel(scope.get<BillingProductsRepository>(null, null))
    }
}

class PurchaseFactory: Function2<Scope, ParametersHolder, CallQualityViewModel> {

    override fun invoke(scope: Scope, params: ParametersHolder): CallQualityViewModel {
        // Both arguments are resolved by the constructor's parameter types, so their order must
        // follow the constructor.
        return CallQualityViewModel(scope.get(null, null), scope.get(null, null))
    }
}

class AnalyticsTrackerFactory: Function2<Scope, ParametersHolder, RecordInteractor> {

    override fun invoke(scope: Scope, params: ParametersHolder): RecordInteractor {
        return RecordInteractor(scope.get(null, null))
    }
}

/**
 * Ignores both scope and params; the view model takes no dependencies.
 */
class ConsentManagerFactory: Function2<Scope, ParametersHolder, SubscriptionViewModel> {

    override fun invoke(scope: Scope, params: ParametersHolder): SubscriptionViewModel {
        return SubscriptionViewModel()
    }
}

class SettingsStoreFactory : Function2<Scope, ParametersHolder, FreeNumberViewModel> {

    override fun invoke(scope: Scope, params: ParametersHolder): FreeNumberViewModel {
        return FreeNumberViewModel()
    }
}

class ContactsViewModelFactory : Function2<Scope, ParametersHolder, MainActivityStartViewModel> {

    override fun invoke(scope: Scope, params: ParametersHolder): MainActivityStartViewModel {
        // Eleven dependencies, each resolved by the type of its constructor parameter; a new
        // constructor parameter needs one more get here.
        return MainActivityStartViewModel(
            scope.get(), scope.get(),
            scope.get(), scope.get(),
            scope.get(), scope.get(), scope.get(),
            scope.get(), scope.get(), scope.get(),
            scope.get()
        )
    }
}


class SyncSessionFactory : Function2<Scope, ParametersHolder, SyncSession> {

    override fun invoke(scope: Scope, params: ParametersHolder): SyncSession {
        return SyncSession(scope.get(null, null), scope.get(null, null), scope.get(null, null))
    }
}
class LocalStorageFactory : Function2<Scope, ParametersHolder, CalendarPermissionViewModel> {

    override fun invoke(scope: Scope, params: ParametersHolder): CalendarPermissionViewModel {
        return CalendarPermissionViewModel()
    }
}

class PhoneRepositoryFactory : Function2<Scope, ParametersHolder, UserPurchaseRepository> {

    override fun invoke(scope: Scope, params: ParametersHolder): UserPurchaseRepository {
        return UserPurchaseRepository(scope.get(), scope.get())
    }
}


class MainViewModelFactory : Function2<Scope, ParametersHolder, MainActivityViewModel> {

    override fun invoke(scope: Scope, params: ParametersHolder): MainActivityViewModel {
        // Twenty positional dependencies resolved by parameter type; the count and order must
        // match the MainActivityViewModel constructor.
        return MainActivityViewModel(
            scope.get(), scope.get(),
            scope.get(), scope.get(),
            scope.get(), scope.get(),
            scope.get(), scope.get(),
            scope.get(), scope.get(),
            scope.get(), scope.get(),
            scope.get(), scope.get(),
            scope.get(), scope.get(),
            scope.get(), scope.get(),
            scope.get(), scope.get()
        )
    }
}


class BillingClientFactory: Function2<Scope, ParametersHolder, StatusViewModel> {

    override fun invoke(scope: Scope, params: ParametersHolder): StatusViewModel {
        return StatusViewModel()
    }
}

class VerificationCodeViewModelFactory: Function2<Scope, ParametersHolder, VerificationCodeViewModel> {

    override fun invoke(scope: Scope, params: ParametersHolder): VerificationCodeViewModel {
        // The number the code went to comes as the parameter; the other three by their types.
        return VerificationCodeViewModel(
            params.getOrNull(),
            scope.get(null, null),
            scope.get(null, null),
            scope.get(null, null)
        )
    }
}

class NotificationFactory: Function2<Scope, ParametersHolder, ReviewViewModel> {

    override fun invoke(scope: Scope, params: ParametersHolder): ReviewViewModel {
        return ReviewViewModel(scope.get(null, null))
    }
}

// The three services above are screens' view models under other names: each is asked for by its
// screen (NewOnboardingFragment, PostPurchaseCreditsFragment, ImagePreviewFragment) and built here.
typealias RecordInteractor = BannerViewModel
typealias UserPurchaseRepository = PostPurchaseCreditsViewModel
/** The post-purchase credits screen's view model under the name its fragment asks for. */
typealias UseCaseHolder = PostPurchaseCreditsViewModel
typealias SyncSession = ImagePreviewViewModel
