package unnamed

import com.belrelix.second.phone.core.api.interceptor.NavigateNextFactory
import com.belrelix.second.phone.feature.onboarding.ui.OnboardingViewModel as FirstOnboardingViewModel
import com.belrelix.second.phone.feature.onboarding.ui.login.OnboardingLoginViewModel as SignInViewModel
import com.belrelix.second.phone.secondphone.analytics.AmplitudeAnalytics
import androidx.fragment.app.Fragment
import com.belrelix.second.phone.core.database.SPhoneDatabase
import com.belrelix.second.phone.feature.settings.ui.SettingsViewModel
import com.belrelix.second.phone.verification.ui.number.VerificationPhoneNumberViewModel
import com.belrelix.second.phone.feature.onboarding.ui.number.OnboardingNumberViewModel
import com.belrelix.second.phone.feature.voicemail.ui.voicemails.player.PlayerViewModel as VoicemailPlayerViewModel
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.workmanager.dsl.workerOf
import com.belrelix.second.phone.R
import com.belrelix.second.phone.secondphone.data.worker.ReadMessagesDataWorker
import com.belrelix.second.phone.secondphone.data.worker.RecaptchaWorker
import com.belrelix.second.phone.secondphone.data.worker.UserIdWorker
import com.belrelix.second.phone.secondphone.view.fragment.keypad.KeypadTabViewModel
import com.belrelix.second.phone.secondphone.view.fragment.keypad.CallViewModel as KeypadLineViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.androidx.viewmodel.dsl.viewModelOf
import org.koin.core.module.Module
import org.koin.core.module.dsl.bind
import org.koin.core.module.dsl.factoryOf
import org.koin.dsl.module
import com.belrelix.second.phone.feature.contact.ui.details.ContactDetailsViewModel
import com.belrelix.second.phone.feature.country.ui.CountriesArgs
import com.belrelix.second.phone.feature.subscription.ui.tariffs.TariffPlansViewModel
import org.koin.core.qualifier.named

/** The feature screens' view models and what only they use (included by the root module). */
object FeatureModule {
    @JvmField
    val module: Module = module {
        factoryOf(::GoogleSignInDataStoreImpl) { bind<GoogleSignInDataStore>() }
        factoryOf(::AuthUserInteractorImpl) { bind<AuthUserInteractor>() }
        // The sign-in's second step, the sign-outs and the signed-in state (AuthServiceInteractor)
        single<UserAuthRepository> { UserAuthRepositoryImpl(get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get()) }
        viewModelOf(::SignInViewModel)
        viewModelOf(::ReferralViewModel)
        viewModelOf(::NewOnboardingViewModel)
        // The v2 onboarding's banner and notification-permission halves
        viewModelOf(::BannerViewModel)
        viewModelOf(::StateViewModel)
        // The voicemail greeting recorder
        viewModelOf(::RecorderViewModel)
        // The voicemail greetings: the stored ones, the server's, and their repository
        single<GreetingsDaoQueries> { get<SPhoneDatabase>().getSettingsDao() }
        single<SmsRemoteService> { GreetingsRemoteDataSourceImpl(get(), get()) }
        single<AudioRecordingRepository> { GreetingRepositoryImpl(androidContext(), get(), GreetingDao(get()), get(), get()) }
        // Each screen that plays audio gets a player of its own (it releases it when it closes)
        factory<AudioPlayer> { PlayerManagerImpl() }
        // The voicemail list of the selected number
        viewModel { VoicemailsViewModel(get(), get(), get(), get()) }
        // The voicemail player (its arguments come as the parameter)
        viewModel { params -> VoicemailPlayerViewModel(params.get(), get(), get(), androidContext(), get(), get(), get(), get()) }
        // The voicemail settings: the switch and the greetings (a number id may come as the parameter)
        viewModel { params -> VoicemailSettingsViewModel(params.getOrNull(), get(), get(), get()) }
        // The blocked-account dialog (its support page)
        viewModel { VerificationAlertDialogViewModel(get()) }
        // The account verification: the number (checked by the back end, then sent a code), the code
        // and the number's country
        single<WhitelistApi> { WhitelistApiImpl(get()) }
        viewModel { VerificationPhoneNumberViewModel(get(), get(), get(), get()) }
        viewModel { VerificationCountrySelectionViewModel(get(), get(), get()) }
        viewModel { VerificationCompleteViewModel() }
        // The onboarding's number step: the number the user holds, the paywall's answer and the route
        // on to the number selection
        factory<NavigationToDynamicSelectionFactory> { NavigationToDynamicSelectionFactoryImpl() }
        viewModel { OnboardingNumberViewModel(get(), get(), get(), get(), get()) }
        // The user's numbers screen
        viewModel { UserNumbersViewModel(get(), get(), get(), FreeNumberStatusChecker(get(), get())) }
        // The country list (the keypad's calling code; its arguments come as the parameter)
        single<CountriesRepository> { CountriesRepositoryImpl(get(), get()) }
        viewModel { params ->
            // The tariffs screen's pickers list the countries with tariffs and set the route's side
            val args: CountriesArgs = params.get()
            val countries: CountriesRepository = when (args) {
                is CountriesArgs.TariffFrom, is CountriesArgs.TariffTo -> TariffFromCountryInteractor(get(), get(), args)
                else -> get()
            }
            CountriesViewModel(get(), args, countries, get())
        }
        // The older number purchase screens (state, numbers, address of a number that needs one)
        viewModel { params -> SelectNumberCountryViewModel(params.get(), get(), get()) }
        viewModel { params -> SelectStateViewModel(params.get(), get(), get()) }
        viewModel { params -> SelectNumberViewModel(params.get(), get(), get(), get(), get(), get(), get()) }
        viewModel { params -> AddressVerificationViewModel(params.get(), get(), get(), get(), get()) }
        viewModelOf(::NotificationsPermissionViewModel)
        // The message image preview (its arguments come as the parameter) and its shared permission state
        viewModel { params -> ImagePreviewViewModel(params.get(), get(), get()) }
        viewModelOf(::StatusViewModel)
        single<ResettableStateHolder> { VoiceRecorder(androidContext(), get(), get()) }
        single { ConsentController() }
        viewModelOf(::FirstOnboardingViewModel)
        factoryOf(::NavigateNextFactory)
        factoryOf(::ReactivationHelper)
        single { AmplitudeAnalytics.get(androidContext()) }
        // The phone number formatting the screens' view models take (as PhoneNumberFormatter)
        single<PhoneNumberFormatter> { PhoneNumberHelper(androidContext()) }
        // What the number inputs read: calling codes by country, the device's country, the typed number
        single<CountryProvider> { TelephonyCountryProvider(androidApplication()) }
        single<PhoneNumberMetadataSource> { PhoneNumberMetadataSourceImpl() }
        single<MetadataDispatcher> { MetadataDispatcherImpl(get(), get()) }
        factory<PhoneNumberValidator> { PhoneNumberValidatorDefinition().invoke(this, it) }
        // The country the verification's number is entered for
        single<CountrySourceFactory> { CountrySourceFactoryDefinition().invoke(this, it) }
        // The activity in front, as the ads and the billing flow read it (the start module's ActivityTracker)
        single<ActivityProvider> { get<ActivityTracker>() }
        // The signed-in user's profile and numbers: the server's users/me, the stored profile row,
        // the stored numbers and bought tariffs, and the repository that syncs them
        single<AsyncDataSource> { ProfileRemoteDataSource(get(), get()) }
        single<SearchDataSource> { LocalCallRepository(get(), get()) }
        single<NumberRepository> { UserNumberLocalDataSourceImpl(get()) }
        single<BillingDataSource> { LocalDataStore(get()) }
        single<Repository> { UserProfileRepository(get(), get(), get(), get(), get(), get(), get(), get()) }
        // The account status and numbers the paid actions check (SubscriptionLocalDataSource)
        single<SubscriptionLocalDataSource> { SubscriptionLocalDataSourceImpl(get()) }
        // The store's products and their purchase, over the store service (bound as its PreferenceStore)
        single<BillingProductsRepository> { StoreProductsRepository(get<PreferenceStore>() as GoogleBillingService, get(), get(), get()) }
        // The credits purchases: the server's credit plans sold as the store's one-time products, and
        // the credits screens (their CreditsArgs come as the parameter)
        single<SubscriptionRepository> {
            StoreProductsOffers(get<PreferenceStore>() as GoogleBillingService, get<UiCallbacks>() as BillingEvents, get(), get(), get())
        }
        single<SubscriptionInteractor> { CreditsInteractorImpl(get(), get(), get()) }
        viewModel { params ->
            GetCreditsViewModel(params.get(), get(), get(), get(), get(), get(), get(), get(), get(), VerificationDialogNavigation())
        }
        viewModel { params -> SnCreditsViewModel(params.get(), get(), get(), get(), get(), get(), get(), get(), get()) }
        // The tariffs screen: the route chosen, the server's prices, and its two country pickers
        // (named, so that the countries screen reads the country each starts at)
        single { TariffsInteractor(get(), get(), get()) }
        single(named("tariffFrom")) { TariffsNavigationFactory(CountriesArgs.TariffFrom) }
        single(named("tariffTo")) { TariffsNavigationFactory(CountriesArgs.TariffTo) }
        viewModel {
            TariffPlansViewModel(get(), get(), get(named("tariffFrom")), get(named("tariffTo")), get())
        }
        // The subscription paywall's banner screen (its DynamicSubscriptionArgs come as the parameter),
        // the plan each paywall offers, and the native paywall the banner screen moves to
        single<ProgressSource> { SubscriptionRouter(get()) }
        viewModel { params ->
            DynamicSubscriptionViewModel2(params.get(), get(), get(), get(), get(), get(), get(), get(), get(), get())
        }
        viewModel { params ->
            DynamicSubscriptionViewModel(params.get(), get(), get(), get(), get(), get(), get(), get(), get())
        }
        // Do-not-disturb: the stored settings, their repository (writes go to the server's
        // business hours), the device's clock style and the schedule time dialog
        single<DoNotDisturbDataSource> { DoNotDisturbLocalDataSourceImpl(get()) }
        single<DoNotDisturbScheduleRepository> { DoNotDisturbScheduleRepositoryImpl(get(), get()) }
        single<SyncManager> { TimeFormatChecker(androidContext()) }
        viewModel { params -> ScheduleTimeViewModel(params.get()) }
        viewModel { DoNotDisturbViewModel(get(), get(), get(), get()) }
        // Settings: the menu, and the screen (its fragment comes as the parameter, with the id of
        // the row whose own blocks it shows); rows that open the widgets go to their dialog
        single<DependencyLister> { SettingsMenuProvider(AppInfo(androidContext())) }
        viewModel { params ->
            SettingsViewModel(
                params.get<Fragment>().arguments?.getString("key_parent_item_id"),
                get(), get(), SettingsParentIdArgs(), get(), androidContext(),
                SettingsRouter { NavEvent.NavigateTo(R.id.global_to_widgets) },
                get(), get(), get(), get(), get(), get(),
            )
        }
        // The message screens (BaseContactsFragment): the draft and its photo, the camera permission,
        // the credits prompts and the navigation their sheets ask for
        single<FileResolver> { TempFileProvider(androidApplication()) }
        single { CreditsRouteMapper() }
        viewModel { PhotoMessageViewModel(get()) }
        viewModel { CameraPermissionsViewModel() }
        viewModel { params -> AddEditContactViewModel(params.get(), get(), get()) }
        viewModel { params -> ContactDetailsViewModel(params.get(), get(), get(), get(), get(), get(), get(), get()) }
        viewModel { ChooseContactsTabViewModelFactory().invoke(this, it) }
        viewModel { ContactsPermissionViewModel() }
        viewModel { params ->
            NewMessageViewModel(
                params.getOrNull(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(),
                VerificationDialogNavigation(), FreeNumberStatusChecker(get(), get()), get(), VerificationNavigator(),
            )
        }
        viewModel { WidgetViewModel() }
        // The number title bar of the tabs (the screen they are on)
        viewModel { params -> TitleViewModel(params.getOrNull() ?: TitleNumberArgs(), get(), get(), get()) }
        // The call recorder: the selected number's records, the recording mode and what a record opens
        viewModel { CallRecorderViewModel(get(), get(), get(), get(), get(), get(), get(), VerificationDialogNavigation()) }
        // One call record's screen: the record's id and where its audio is
        viewModel { params -> CallRecordTranscriptionViewModel(params.get(), params.getOrNull(), get(), get(), get()) }
        // The contacts list of the choose-contact screen (ChoosePhoneContactsFragment)
        viewModel { CancelableSessionTask(get(), get()) }
        // The contacts tab's pages: the app's contacts and the device's
        viewModel { EnabledSession(get(), get()) }
        viewModel { PhoneViewContactsViewModel(get(), get(), get(), get(), get()) }
        viewModel { BottomSheetViewModel(get(), get(), get(), get(), get()) }
        // The home tab: its numbers, balance, daily bonus, banners, tutorial and offers
        factory { HomeNotificationManager() }
        viewModel {
            HomeTabViewModel(
                Cache(), get(), get(), get(), get(), get(), get(), get(), get(), get(),
                get(), get(), get(), VerificationDialogNavigation(), get(), get(), get(), get(), get(),
                FreeNumberStatusChecker(get(), get()), get(),
            )
        }
        // The main screen: its tabs, badges, greeting and permission prompts
        viewModel { MainViewModel(get(), get(), get(), get(), get(), get(), get()) }
        // The keypad tab: its input, its phone line, its country button and its calls
        factory<KeypadInputInteractor> { KeypadInputInteractorImpl(get(), get()) }
        factory { NavigateToCountriesFactory() }
        single { SelectCountryResultRepository() }
        factory { MicrophonePermissionNavigationFactory() }
        viewModel { KeypadTabViewModel(get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get()) }
        viewModel { KeypadLineViewModel() }
        // The contacts tab: its selected page (the tab and its two pages share it)
        viewModel { ContactsTabViewModel(get()) }
        // The workers KoinWorkerFactory builds (their WorkerParameters come as the parameter), and
        // the device's reCAPTCHA check that only RecaptchaWorker uses
        single<RecaptchaManager> {
            RecaptchaManagerImpl(androidApplication(), androidContext().getString(R.string.recaptcha_site_key), get())
        }
        workerOf(::RecaptchaWorker)
        workerOf(::ReadMessagesDataWorker)
        workerOf(::UserIdWorker)
        // The number purchase: the numbers on offer, the number purpose and the new number selection
        single<SelectNumberRepository> { SelectNumberRepositoryImpl(get(), get()) }
        single<NumbersRepository> { NumbersRepositoryImpl(get()) }
        factoryOf(::NumberAnalyticsTracker)
        viewModel { params -> NumberPurposeViewModel(params.get(), get(), get(), get(), get()) }
        viewModel { params -> NewSelectNumberViewModel(params.get(), get(), get(), get(), get(), get(), get(), get()) }
        viewModel { params -> NewSelectNumberCountryViewModel(params.get(), get(), get(), get()) }
        viewModel { params -> AreaSelectViewModel(params.get(), get(), get()) }
        // The number purchase's address step and its last step, where the held number is bought
        single<AddressRepository> { AddressRepositoryImpl(get(), get(), get()) }
        viewModel { params -> NewAddressVerificationViewModel(params.get(), get(), get(), get(), CoroutineDispatchers()) }
        viewModel { params ->
            SetNumberViewModel(
                params.get(), get(), get(), get(), get(), get(), get(),
                SubscriptionNavigationMapper(), get(), VerificationDialogNavigation(),
            )
        }
        // The home tab: its tutorial flags
        single { PreferencesHolder(get()) }
        single<SyncHandler> { RetryingSyncUseCase(get(), get()) }
        // The recents tab: the new-call sheet's directions and the view model its tabs share
        single { UiEventQueue() }
        viewModelOf(::SharedViewModel)
    }
}
