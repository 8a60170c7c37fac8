package unnamed

import kotlinx.coroutines.flow.StateFlow

/**
 * Firebase Remote Config as the app reads it: experiment variants, ad settings and switches.
 * isInitialized turns true once the first fetch attempt is over.
 */
interface RemoteConfigRepository {
    val isInitialized: StateFlow<Boolean>
    val isInlineMessagesShow: Boolean
    val appOpenShownCount: Int
    val isInlineCallsShown: Boolean
    val isAiNotesMessagesAbTest: Boolean
    val businessVerificationAbTest: BusinessVerificationAbTest
    val onboarding2faAbTest: Onboarding2faAbTest
    val freeNumberAbTest: FreeNumberAbTest
    val isBannerShown: Boolean
    val interstitialShownCount: Int
    val interstitialShownRule: Int
    val appOpenShownRule: Int
    val fullscreenCooldown: Int
    val lowBalanceThreshold: Int
    val rewardedAdReward: Int
    val forceUpdateAppVersionLevel: String
    val number3AbTest: Number3AbTest

    /** The third-number switch under the name the profile repository reads it by. */
    fun getNumbersConfig(): Number3AbTest = number3AbTest
    val adBannerAbTest: AdBannerAbTest
    val captchaAbTest: CaptchaAbTest

    /** The captcha experiment's group under the name the reCAPTCHA worker reads it by. */
    fun captchaGroup(): CaptchaAbTest = captchaAbTest
    val optinAbTest: OptinAbTest
    val pushAbTest: PushAbTest
    val referralAbTest: ReferralAbTest
    val isIconProAbTest: Boolean

    fun initNewFlowOnboard()

    fun isNoTrialBannerCountry(): Boolean

    /** The free number test's group, as the paywall names its screens by it. */
    fun getVariant(): FreeNumberAbTest = freeNumberAbTest

    /** The same group, as the banner analytics (AnalyticsTrackerImpl) name the paywall by it. */
    fun currentConfig(): FreeNumberAbTest = freeNumberAbTest

    /** The same group, as the banner interactor chooses the trial banner by it. */
    fun abGroup(): FreeNumberAbTest = freeNumberAbTest

    /** The third-number switch, as the banner interactor chooses the third number banner by it. */
    fun getFreeNumberConfig(): Number3AbTest = number3AbTest

    /** The paywall's country-specific screens go to the countries that get no trial banner. */
    fun isSpecificCountry(): Boolean = isNoTrialBannerCountry()
}
