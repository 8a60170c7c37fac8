package unnamed

import com.belrelix.second.phone.core.api.interceptor.NavigateNextFactory
import com.belrelix.second.phone.feature.onboarding.ui.OnboardingViewModel as FirstOnboardingViewModel
import com.belrelix.second.phone.feature.onboarding.ui.login.OnboardingLoginViewModel as SignInViewModel
import com.belrelix.second.phone.secondphone.analytics.AmplitudeAnalytics
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModelOf
import org.koin.core.module.Module
import org.koin.core.module.dsl.bind
import org.koin.core.module.dsl.factoryOf
import org.koin.dsl.module

/** The feature screens' view models and what only they use (included by the root module). */
object FeatureModule {
    @JvmField
    val module: Module = module {
        factoryOf(::GoogleSignInDataStoreImpl) { bind<GoogleSignInDataStore>() }
        factoryOf(::AuthUserInteractorImpl) { bind<AuthUserInteractor>() }
        viewModelOf(::SignInViewModel)
        viewModelOf(::ReferralViewModel)
        viewModelOf(::NewOnboardingViewModel)
        single { ConsentController() }
        viewModelOf(::FirstOnboardingViewModel)
        factoryOf(::NavigateNextFactory)
        factoryOf(::ReactivationHelper)
        single { AmplitudeAnalytics.get(androidContext()) }
        // The phone number formatting the screens' view models take (as PhoneNumberFormatter)
        single<ContactSource> { PhoneNumberHelper(androidContext()) }
    }
}
