/*
 * Exposes remote configuration flags, numeric ad settings and A/B test variants read from Firebase
 * Remote Config. Construction applies fetch settings and XML defaults, then launches a background
 * fetch-and-activate on the given scope, bounded by a timeout. isInitialized turns true once that
 * attempt ends, whether it succeeded, failed or timed out. Most getters read the current activated
 * value on every call, while the optin, push and referral variants are cached in Lazy fields on
 * first read. Variant strings are matched against each enum's all list, with a fixed fallback when
 * nothing matches.
 */
package unnamed

import com.belrelix.second.phone.R
import com.google.firebase.Firebase
import com.google.firebase.remoteconfig.remoteConfig
import com.google.firebase.remoteconfig.remoteConfigSettings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.tasks.await
import timber.log.Timber

private const val REMOTE_CONFIG_TAG = "FirebaseRemoteConfig"
/**
 * Milliseconds, so the fetch is abandoned after 5 seconds.
 */
private const val REMOTE_CONFIG_FETCH_TIMEOUT = 5000L

class RemoteConfigRepositoryImpl(
    coroutineScope: CoroutineScope,
) : RemoteConfigRepository {

    /**
     * Settings and defaults are applied asynchronously and not awaited. A zero minimum fetch
     * interval means every fetchAndActivate may go to the server rather than reuse an earlier
     * fetch.
     */
    private val remoteConfig = Firebase.remoteConfig.apply {
        val configSettings = remoteConfigSettings {
            minimumFetchIntervalInSeconds = 0
        }

        setConfigSettingsAsync(configSettings)

        //using this, we don't need to wait until fetching completed to get current remote config values
        setDefaultsAsync(R.xml.remote_config_defaults)
    }

    /**
     * Starts false and is set true only at the end of the init coroutine; nothing here sets it
     * back to false.
     */
    private val consentFlow = MutableStateFlow(false)
    private val consentStateFlow = consentFlow.asStateFlow()

    override val isInitialized: StateFlow<Boolean>
        get() = consentStateFlow

    /**
     * Resolved once, on the first read of optinAbTest. If that read happens before the fetch
     * activates, the default or previously activated variant stays for this instance's lifetime.
     */
    private val optinAbTestLazy: Lazy<OptinAbTest> = lazy {
        val rawVariant = remoteConfig.getString("OptinABTest_andr")
        val variant = OptinAbTest.all.find { it.value == rawVariant }
        variant ?: OptinAbTest.GROUP_A
    }

    /**
     * Same one-time resolution as optinAbTestLazy; an unmatched string falls back to GROUP_A.
     */
    private val pushAbTestLazy: Lazy<PushAbTest> = lazy {
        val rawVariant = remoteConfig.getString("A_B_push")
        val variant = PushAbTest.all.find { it.value == rawVariant }
        variant ?: PushAbTest.GROUP_A
    }

    private val referralAbTestLazy: Lazy<ReferralAbTest> = lazy {
        val rawVariant = remoteConfig.getString("referralABTest_andr")
        val variant = ReferralAbTest.all.find { it.value == rawVariant }
        variant ?: ReferralAbTest.GROUP_A
    }

    init {
        // using this for start fetching background
        coroutineScope.launch(Dispatchers.IO) {
            //we loading the data as fast as possible && we don't want to wait until data loaded
            val result = withTimeoutOrNull(REMOTE_CONFIG_FETCH_TIMEOUT) {
                runCatching { remoteConfig.fetchAndActivate().await() }
            }

            // Logs true or false for a finished attempt, or Timeout when the 5000 ms bound was
            // hit.
            Timber.tag(REMOTE_CONFIG_TAG)
                .d("Fetched remote config: ${result?.let { it.isSuccess } ?: "Timeout"}")

            Timber.tag(REMOTE_CONFIG_TAG).d(
                run {
                    initNewFlowOnboard()
                    true
                }.toString()
            )
            // Set after the attempt whatever its outcome, so observers of isInitialized learn that
            // fetching ended, not that it succeeded.
            consentFlow.value = true
        }
    }

    override val isInlineMessagesShow: Boolean
        get() = remoteConfig.getBoolean("ad_inline_messages_show_andr")

    /**
     * The Long is narrowed with toInt, which keeps only the low 32 bits; the same holds for every
     * count, rule, cooldown and threshold below.
     */
    override val appOpenShownCount: Int
        get() = remoteConfig.getLong("ad_appopen_shown_andr").toInt()

    override val isInlineCallsShown: Boolean
        get() = remoteConfig.getBoolean("ad_inline_calls_show_andr")

    override val isAiNotesMessagesAbTest: Boolean
        get() = remoteConfig.getBoolean("aiNotesMessagesABTest_andr")

    /**
     * Unlike the Lazy-backed tests, this and the other getter-based variants are re-resolved on
     * every access, so their result can change after activation.
     */
    override val businessVerificationAbTest: BusinessVerificationAbTest
        get() {
            val rawVariant = remoteConfig.getString("businessVerificationABTest_andr")
            val variant = BusinessVerificationAbTest.all.find { it.value == rawVariant }
            return variant ?: BusinessVerificationAbTest.GROUP_A
        }

    override fun initNewFlowOnboard() {
        val rawVariant = remoteConfig.getString("newFlowOnboardABTest_andr")
        NewFlowOnboard.Companion
    }

    override fun isNoTrialBannerCountry(): Boolean =
        remoteConfig.getBoolean("is_no_trial_banner_country_andr")

    override val onboarding2faAbTest: Onboarding2faAbTest
        get() {
            val rawVariant = remoteConfig.getString("onboarding2FA_ABTest_andr")
            val variant = Onboarding2faAbTest.all.find { it.value == rawVariant }
            // Falls back to WITH_2FA rather than a group when the string matches no variant.
            return variant ?: Onboarding2faAbTest.WITH_2FA
        }

    override val freeNumberAbTest: FreeNumberAbTest
        get() {
            val rawVariant = remoteConfig.getString("freeNumberABTest_andr")
            val variant = FreeNumberAbTest.all.find { it.value == rawVariant }
            // Fallbacks differ per test: GROUP_C here, ON for number3 and GROUP_B for captcha.
            return variant ?: FreeNumberAbTest.GROUP_C
        }

    override val isBannerShown: Boolean
        get() = remoteConfig.getBoolean("ad_banner_shown_andr")

    override val interstitialShownCount: Int
        get() = remoteConfig.getLong("ad_interstitial_shown_andr").toInt()

    override val interstitialShownRule: Int
        get() = remoteConfig.getLong("ad_interstitial_shown_rule_andr").toInt()

    override val appOpenShownRule: Int
        get() = remoteConfig.getLong("ad_appopen_shown_rule_andr").toInt()

    override val fullscreenCooldown: Int
        get() = remoteConfig.getLong("ad_fullscreen_cooldown_andr").toInt()

    override val lowBalanceThreshold: Int
        get() = remoteConfig.getLong("ad_low_balance_threshold_andr").toInt()

    override val rewardedAdReward: Int
        get() = remoteConfig.getLong("ad_rewarded_ad_reward_andr").toInt()

    override val forceUpdateAppVersionLevel: String
        get() {
            // Returned raw, without matching against any enum or checking its format.
            val rawVariant = remoteConfig.getString("force_update_app_version_level_andr")
            return rawVariant
        }

    override val number3AbTest: Number3AbTest
        get() {
            val rawVariant = remoteConfig.getString("number3ABTest_andr")
            val variant = Number3AbTest.all.find { it.value == rawVariant }
            return variant ?: Number3AbTest.ON
        }

    override val adBannerAbTest: AdBannerAbTest
        get() {
            val rawVariant = remoteConfig.getString("adbannerABtest_andr")
            val variant = AdBannerAbTest.all.find { it.value == rawVariant }
            return variant ?: AdBannerAbTest.GROUP_A
        }

    override val captchaAbTest: CaptchaAbTest
        get() {
            val rawVariant = remoteConfig.getString("captchaABTest_andr")
            val variant = CaptchaAbTest.all.find { it.value == rawVariant }
            return variant ?: CaptchaAbTest.GROUP_B
        }

    /**
     * Reads through the Lazy, so repeated calls return the first resolved variant.
     */
    override val optinAbTest: OptinAbTest
        get() = optinAbTestLazy.value

    override val pushAbTest: PushAbTest
        get() = pushAbTestLazy.value

    override val referralAbTest: ReferralAbTest
        get() = referralAbTestLazy.value

    override val isIconProAbTest: Boolean
        get() = remoteConfig.getBoolean("iconProABTest_andr")
}
