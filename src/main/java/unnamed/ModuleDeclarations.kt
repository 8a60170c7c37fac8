package unnamed

import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.binds

/**
 * The declaration block of ServiceModules.appModule: the view models of the start and the main
 * screens, and the services they use, each built by its factory in ServiceModules.kt.
 */
class ModuleDeclarations(private val id: Int) : Function1<Module, Unit> {

    override fun invoke(module: Module) {
        val oldUserGreeting = OldUserGreetingViewModelFactory()
        module.viewModel { params -> oldUserGreeting(this, params) }
        val callQuality = PurchaseFactory()
        module.viewModel { params -> callQuality(this, params) }
        val recordInteractor = AnalyticsTrackerFactory()
        module.viewModel { params -> recordInteractor(this, params) }
        val subscription = ConsentManagerFactory()
        module.viewModel { params -> subscription(this, params) }
        val freeNumber = SettingsStoreFactory()
        module.viewModel { params -> freeNumber(this, params) }
        val mainActivityStart = ContactsViewModelFactory()
        module.viewModel { params -> mainActivityStart(this, params) }
        val syncSession = SyncSessionFactory()
        module.viewModel { params -> syncSession(this, params) }
        val calendarPermission = LocalStorageFactory()
        module.viewModel { params -> calendarPermission(this, params) }
        val userPurchases = PhoneRepositoryFactory()
        module.viewModel { params -> userPurchases(this, params) }
        val mainActivity = MainViewModelFactory()
        module.viewModel { params -> mainActivity(this, params) }
        val status = BillingClientFactory()
        module.viewModel { params -> status(this, params) }
        val verificationCode = VerificationCodeViewModelFactory()
        module.viewModel { params -> verificationCode(this, params) }
        val errorState = NotificationFactory()
        module.viewModel { params -> errorState(this, params) }
        // The key store behind the encrypted preferences, and the SIP login of the calls kept there.
        module.single<CryptoManager> { KeystoreEncryptor() }
        module.single<CredentialsStore> { CallCredentialsStore(androidContext(), get()) }
        // The calls' SIP login as the call provider waits for it
        module.single<SuspendCondition> { SuspendConditionDefinition().invoke(this, it) }
        // The API token's refresh, which the API client (RemoteApiManagerImpl) runs its requests through.
        module.single { TokenUpdateController(get(), get(), get(), get(), get(), get(), get()) }
        // What it reads: the Firebase user's ID token, the device id, and the schedule of the refresh job.
        module.single { FirebaseAuthRepositoryDefinition().invoke(this, it) }
            .binds(arrayOf(FirebaseAuthRepository::class, FirebaseTokenSource::class))
        module.single<DeviceIdSource> { DeviceIdSourceDefinition().invoke(this, it) }
        module.single<TokenWorkScheduler> { TokenWorkSchedulerDefinition().invoke(this, it) }
        // The main screen's rewarded ads (MainActivityViewModel).
        module.single<TimedActionController> { TimedActionControllerDefinition().invoke(this, it) }
    }
}
