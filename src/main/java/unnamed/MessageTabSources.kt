package unnamed

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import com.belrelix.second.phone.core.data.model.MessageMediaItem
import com.belrelix.second.phone.core.ui.model.AlertText
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import java.time.Instant
import org.koin.androidx.viewmodel.dsl.viewModelOf
import org.koin.dsl.module

/*
 * The sources of the messages tab (MessageTabViewModel) under the names it takes them by. Most are
 * the app's own repositories: the user's numbers, the message store, the phone's contacts, the
 * number formatter, the remote config and the in-app banner.
 */

/** The user's numbers: the selected one, and whether there is any. */
typealias PhoneRepository = NumberRepository

/** The in-app banner of the lists (BannerInteractorImpl). */
typealias BannerRepository = BannerInteractor

/** The messages' settings (the image download scheduling). */
typealias SettingsRepository = MediaDownloadScheduler

/** The feature flags and A/B groups: the remote config. */
typealias FeatureRepository = RemoteConfigRepository

/** The named-event tracker. */
typealias Tracker = AnalyticsTracker

/** The dates of the conversation list: today, yesterday or older. */
typealias MediaUtils = DateFormatting

/** The dispatchers the tab's work runs on. */
class CoroutineDispatchers(
    val io: CoroutineDispatcher = Dispatchers.IO,
    val default: CoroutineDispatcher = Dispatchers.Default,
)

fun NumberRepository.observeHasNumber(): Flow<Boolean> = observeItemsC().map { it.isNotEmpty() }

/** The selected number's phone number, or null while none is selected. */
fun Flow<UserPhoneNumber?>.asUserPhoneNumber(phoneConfig: PhoneConfig): Flow<String?> = map { it?.number }

/** The banner to show, or null when there is none. */
fun BannerInteractor.observeBanner(): Flow<BannerType?> = bannerToShow.map { it.takeUnless { banner -> banner == BannerType.None } }

/** The in-app promo banner of the messages list. */
val BannerInteractor.promoBannerToShow: Flow<BannerType>
    get() = bannerToShow

/** The free-number offer of the list follows the free number test's group. */
fun RemoteConfigRepository.freeNumberBannerConfig(): FreeNumberAbTest = freeNumberAbTest

fun FreeNumberAbTest.showMessagingBanner(): Boolean = isGroupBOrC

fun RemoteConfigRepository.adsConfig(): RemoteConfigRepository = this

fun RemoteConfigRepository.showBanners(): Boolean = isBannerShown

fun RemoteConfigRepository.isMessagesAdEnabled(): Boolean = isInlineMessagesShow

/** The phone's contacts, as they change. */
fun ContactRepository.observeContacts(): Flow<List<FullContactInfo>> = observeAll()

val FullContactInfo.addresses: List<String>
    get() = phoneNumbers

val FullContactInfo.imagePath: String?
    get() = photoPath

/** A contact's number as messages carry it: "+" and digits only. */
fun String.toInternationalString(): String = "+" + filter(Char::isDigit)

/** The parts of a number, or null when it doesn't parse. */
fun PhoneNumberFormatter.parse(number: String): PhoneNumberParts? = findContact(number)

/** The number as country code and national number, with the leading "+" when [withPlus]. */
fun PhoneNumberParts.format(withPlus: Boolean): String = (if (withPlus) "+" else "") + countryCode + nationalNumber

fun String.chatText(): AlertText = AlertText.TextString(this)

/** The analytics events of the messages tab: its opening is the SMS screen's view. */
object MessageTabEvent {
    val ScreenOpened: AppAnalyticsEvent = ChatEvent.ViewSms
}

fun BaseViewModel.screenEvents(): AppAnalyticsTracker = getAnalyticsTracker()

fun AppAnalyticsTracker.post(event: AppAnalyticsEvent) = track(event)

/** One conversation of the list: the other party, its latest message and the unread count. */
data class Conversation(
    val number: String,
    val lastMessage: LastMessage?,
    val unreadCount: Int,
) {
    data class LastMessage(
        val description: String?,
        val attachments: List<MessageMediaItem>,
        val date: Instant,
    )
}

/** The user's own numbers: a message to one of them is an incoming one. */
fun NumberRepository.observeOwnNumbers(): Flow<Set<String>> = observeItemsC().map { numbers -> numbers.mapTo(HashSet()) { it.number } }

/**
 * The conversations of the stored messages, newest first: messages are grouped by the other party
 * (the sender of a received message, the recipient of a sent one).
 */
fun MessagesRepository.observeConversations(numbers: NumberRepository): Flow<List<Conversation>> =
    combine(getMessagesFlow(), numbers.observeOwnNumbers()) { messages, own ->
        messages.groupBy { if (it.numberTo in own) it.numberFrom else it.numberTo }
            .map { (number, chat) ->
                val last = chat.maxBy(Message::createdAt)
                Conversation(
                    number = number,
                    lastMessage = Conversation.LastMessage(last.body, last.mediaItems, Instant.ofEpochMilli(last.createdAt)),
                    unreadCount = chat.count { it.numberTo in own && !it.isReadLocally },
                )
            }
            .sortedByDescending { it.lastMessage?.date }
    }

/** Asks again for the navigation that waits for the main screen. */
fun Navigator.openPending() {
    val pending = observePendingNavigation().value
    setPendingNavigation(PendingNavigation(pending.destination(), pending.arguments()))
}

/**
 * What the messages tab asks of the app: whether a navigation waits, whether ads may show, and the
 * closed marks of the in-app banners, kept in the app's DataStore.
 */
interface Router {
    fun pendingCount(): StateFlow<Int>
    suspend fun isAdAllowed(): Boolean
    suspend fun closePromoBanner()
    suspend fun closeNotificationsBanner()
    suspend fun closeReviewBanner()
    suspend fun setAdsCreditsBannerClosed(closed: Boolean)
    suspend fun setContactHintShown(shown: Boolean)
    suspend fun setAllDeclinedCallHintShown(shown: Boolean)
    suspend fun setUnsupportedDevicesBannerClosed(closed: Boolean)
}

class MessagesTabRouter(
    private val navigator: Navigator,
    private val adFrequencyPolicy: AdFrequencyPolicy,
    private val dataStore: DataStore<Preferences>,
) : Router {

    override fun pendingCount(): StateFlow<Int> =
        MutableStateFlow(if (navigator.observePendingNavigation().value.destination() == ScreenType.NONE) 0 else 1)

    /** Ads are held back while the user has paid access, unless the frequency rules lift it. */
    override suspend fun isAdAllowed(): Boolean = !adFrequencyPolicy.fetchSettings() || adFrequencyPolicy.loadPreferences()

    override suspend fun closePromoBanner() = set(PROMO_BANNER_CLOSED, true)

    override suspend fun closeNotificationsBanner() = set(NOTIFICATIONS_BANNER_CLOSED, true)

    override suspend fun closeReviewBanner() = set(REVIEW_BANNER_CLOSED, true)

    override suspend fun setAdsCreditsBannerClosed(closed: Boolean) = set(ADS_CREDITS_BANNER_CLOSED, closed)

    override suspend fun setContactHintShown(shown: Boolean) = set(CONTACT_HINT_SHOWN, shown)

    override suspend fun setAllDeclinedCallHintShown(shown: Boolean) = set(ALL_DECLINED_CALL_HINT_SHOWN, shown)

    override suspend fun setUnsupportedDevicesBannerClosed(closed: Boolean) = set(UNSUPPORTED_DEVICES_BANNER_CLOSED, closed)

    private suspend fun set(key: Preferences.Key<Boolean>, value: Boolean) {
        dataStore.edit { it[key] = value }
    }

    companion object {
        val PROMO_BANNER_CLOSED = booleanPreferencesKey("PROMO_BANNER_CLOSED")
        val NOTIFICATIONS_BANNER_CLOSED = booleanPreferencesKey("NOTIFICATIONS_BANNER_CLOSED")
        val REVIEW_BANNER_CLOSED = booleanPreferencesKey("REVIEW_BANNER_CLOSED")
        val ADS_CREDITS_BANNER_CLOSED = booleanPreferencesKey("ADS_CREDITS_BANNER_CLOSED")
        val CONTACT_HINT_SHOWN = booleanPreferencesKey("CONTACT_HINT_SHOWN")
        val ALL_DECLINED_CALL_HINT_SHOWN = booleanPreferencesKey("ALL_DECLINED_CALL_HINT_SHOWN")
        val UNSUPPORTED_DEVICES_BANNER_CLOSED = booleanPreferencesKey("UNSUPPORTED_DEVICES_BANNER_CLOSED")
    }
}

/**
 * The messages tab's definitions: its router and dispatchers, and its view model over the app's
 * repositories (loaded with the app's modules).
 */
val messageTabModule = module {
    single<Router> { MessagesTabRouter(get(), get(), get()) }
    single { CoroutineDispatchers() }
    factory { FreeNumberStatusChecker(get(), get()) }
    viewModelOf(::MessageTabViewModel)
}
