/*
 * Builds the messages tab's conversation list and handles the tab's banner, delete and free-number
 * actions. The selected number, the conversations, the contacts and whether the user has a number
 * are combined into one list. That list is built off the main thread and shared from
 * viewModelScope, and conversations exposes it with null read as empty. currentItem, also reached
 * through banner, holds the conversation picked for the delete alert until deleteConversation
 * runs. Banner taps are routed by BannerType, and closing a banner posts an event before storing
 * its closed mark and any router flag for that type.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import com.belrelix.second.phone.R
import com.belrelix.second.phone.core.ui.model.AlertText
import com.belrelix.second.phone.core.ui.model.ImageUi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import org.koin.core.context.GlobalContext
import navigation.NavigationToSubscriptionFactoryImpl
import com.belrelix.second.phone.feature.number.ui.v2.usage.NumberPurposeFragment

/**
 * The constructor parameters without val (analytics, phoneConfig) are only read while properties
 * initialise: analytics becomes eventLogger and phoneConfig shapes messageSource.
 */
class MessageTabViewModel(
    private val phoneRepository: PhoneRepository,
    private val contactsRepository: ContactRepository,
    val messageRepository: MessageRepository,
    private val bannerRepository: BannerRepository,
    private val settingsRepository: SettingsRepository,
    analytics: Analytics,
    private val textFormatter: ContactNameFormatter,
    private val router: Router,
    private val navigator: Navigator,
    phoneConfig: PhoneConfig,
    private val contactSource: PhoneNumberFormatter,
    private val billingManager: BannerInteractor,
    private val remoteConfig: RemoteConfigRepository,
    private val dispatchers: CoroutineDispatchers,
    private val adRepository: AdRepository,
    private val adFrequencyPolicy: AdFrequencyPolicy,
    private val featureRepository: FeatureRepository,
    private val tracker: Tracker,
    private val freeNumberStatusChecker: FreeNumberStatusChecker,
) : BaseViewModel() {

    /** The app's named-event tracker (AnalyticsEvent) that the inline ad banner reports to. */
    val analyticsTracker: AnalyticsTracker by lazy { GlobalContext.get().get() }

    /** Where the in-app banners' closed marks are kept (the home tab's bannerManager). */
    private val closedBanners: PhoneAuthRepository by lazy { GlobalContext.get().get() }

    /**
     * banner reads and writes this same field, so the two names always give the same conversation.
     */
    var currentItem: ConversationListItem? = null

    /** The conversation picked for the delete alert, under the name the alert's handler uses. */
    var banner: ConversationListItem?
        get() = currentItem
        set(value) {
            currentItem = value
        }

    /** The revenue tracker the inline ad banner reports to. */
    val eventLogger: Analytics = analytics

    /**
     * Shows any alert; the overload below takes the companion and shows its shared instance
     * through the same showAlert.
     */
    fun sendUiEvent(alert: com.belrelix.second.phone.core.ui.model.AlertMessageUi) = showAlert(alert)

    /** The delete-conversation alert, named by its class (its one shared instance). */
    fun sendUiEvent(alert: com.belrelix.second.phone.core.ui.model.DeleteConversationAlertMessageUi.Companion) =
        showAlert(alert.instance)

    /**
     * The list build below ignores this flow's value; it only makes the list rebuild whenever the
     * selected number changes.
     */
    val messageSource =
        phoneRepository.observeSelected().asUserPhoneNumber(phoneConfig)

    /**
     * combine emits nothing until each of the four flows has emitted once, so the state stays null
     * until then. Lazily starts the upstream on the first collector and keeps it running for the
     * life of viewModelScope. flowOn runs the combining and buildMessageItems on
     * Dispatchers.Default.
     */
    private val messageItems: StateFlow<List<ConversationListItem>?> =
        combine(
            messageSource,
            messageRepository.observeConversations(phoneRepository),
            contactsRepository.observeContacts(),
            phoneRepository.observeHasNumber()
        ) { _, conversations, contacts, hasNumber ->
            buildMessageItems(conversations, contacts, hasNumber)
        }
            .flowOn(Dispatchers.Default)
            .stateIn(viewModelScope, SharingStarted.Lazily, null)

    /**
     * Null before the first build is turned into an empty list, so collectors get an empty list
     * right away.
     */
    val conversations: Flow<List<ConversationListItem>> = messageItems
        .map { it.orEmpty() }

    /**
     * Only ever set to true, by the init block; nothing in this class sets it back.
     */
    private val bannerClosed = MutableStateFlow(false)
    val bannerClosedFlow: StateFlow<Boolean> = bannerClosed.asStateFlow()

    /**
     * Starts as BannerType.None until promoBannerToShow emits, and is shared lazily like the list.
     */
    val bannerStateFlow: StateFlow<BannerType> = billingManager.promoBannerToShow
        .stateIn(viewModelScope, SharingStarted.Lazily, BannerType.None)

    /**
     * Non-null banners are filtered out, so only a null emission changes anything, and it marks
     * the banner closed.
     */
    init {
        bannerRepository.observeBanner()
            .map { it == null }
            .filter { it }
            .onEach { bannerClosed.value = true }
            .launchIn(viewModelScope)
    }

    /**
     * pendingCount is read once, here; openPending runs only if the count is above zero at screen
     * creation.
     */
    override fun onScreenCreated() {
        screenEvents().post(MessageTabEvent.ScreenOpened)
        if (router.pendingCount().value > 0) {
            navigator.openPending()
        }
    }

    /**
     * Turns conversations into list rows in their given order, then may insert a free-number
     * banner and an ad banner.
     */
    private suspend fun buildMessageItems(
        messages: List<Conversation>,
        userContacts: List<FullContactInfo>,
        userHasPhone: Boolean,
    ): MutableList<ConversationListItem> {
        val remoteConfig = remoteConfig
        // Keys each contact by every address's international string. toMap keeps the last pair for
        // a repeated key, so a number saved on two contacts resolves to the later contact.
        val contactMap = userContacts.flatMap { user ->
            user.addresses.map { address ->
                address.toInternationalString() to user
            }
        }.toMap()
        val messageItems = messages.map { message ->
            val contactNumber = contactSource.parse(message.number)
            // Tries the raw number first, then keys made from the parsed number. If parse gives
            // null, the later keys are null and match no entry. For example, a contact stored
            // under key K is still found when the raw number differs but its parsed nationalNumber
            // equals K.
            val userNumber = contactMap[message.number]
                ?: contactMap[contactNumber?.nationalNumber]
                ?: contactMap[contactNumber?.format(false)]
                ?: contactMap[contactNumber?.format(true)]
            // With no matching contact, both name parts are null and only the number is passed.
            val contactName = textFormatter.format(
                message.number,
                userNumber?.firstName,
                userNumber?.lastName,
            )
            // The photo falls back to the default user icon. The preview shows a non-empty
            // description; without one, a message with attachments shows the image placeholder
            // text and any other shows nothing.
            ConversationListItem.ConversationItem(
                contactPhone = message.number,
                contactPhoto = userNumber?.imagePath?.let(ImageUi::ImagePath)
                    ?: ImageUi.ImageRes(R.drawable.ic_user_circle),
                contactName = contactName.chatText(),
                lastMessage = message.lastMessage?.description
                    ?.takeIf(String::isNotEmpty)
                    ?.chatText() ?: if (message.lastMessage?.attachments?.isNotEmpty() == true) {
                    message.lastMessage?.description
                        ?.takeIf(String::isNotEmpty)
                        ?.chatText() ?: AlertText.Resource(R.string.message_image_text_placeholder)
                } else {
                    AlertText.Empty
                },
                sentDate = message.lastMessage?.date
                    ?.let {
                        // Checked in order: today gives the time, yesterday gives the yesterday
                        // label, anything older gives the date. A conversation without a last
                        // message gets no label.
                        when {
                            MediaUtils.isToday(it) -> MediaUtils.formatTime(it).chatText()
                            MediaUtils.isYesterday(it) -> AlertText.Resource(R.string.date_yesterday)
                            else -> MediaUtils.formatDate(it).chatText()
                        }
                    } ?: AlertText.Empty,
                unreadMessages = message.unreadCount,
            )
        }.toMutableList<ConversationListItem>()
        // Inserted at min(size, 2): at index 0 for an empty list, at index 1 after one
        // conversation, and third after two or more.
        if (remoteConfig.freeNumberBannerConfig().showMessagingBanner() && !userHasPhone) {
            messageItems.add(minOf(messageItems.size, 2), ConversationListItem.FreeNumberBannerItem)
        }
        // An ad added after the free-number banner also goes to index 2. With five conversations,
        // the ad becomes third and the free-number banner moves to fourth.
        if (remoteConfig.adsConfig().showBanners()) {
            // Users with a number only see the ad when the router allows it.
            if (userHasPhone) {
                // The early return only skips the ad; rows already built are still returned.
                val isAdAllowed = router.isAdAllowed()
                if (!isAdAllowed) {
                    return messageItems
                }
            }
            // Checked only after the router gate, so both must pass for a user with a number.
            val isAdAvailable = remoteConfig.isMessagesAdEnabled()
            if (isAdAvailable) {
                messageItems.add(minOf(messageItems.size, 2), ConversationListItem.AdBannerItem)
            }
        }
        return messageItems
    }

    /**
     * The delete alert of the picked conversation was confirmed: the conversation between the
     * selected number and the other party is deleted, and the pick is cleared either way.
     */
    fun deleteConversation() {
        // Runs in viewModelScope, so a delete still running when the ViewModel is cleared is
        // cancelled.
        viewModelScope.launch { DeleteConversationSuspendLambda(this@MessageTabViewModel)(this) }
    }

    /** True while a conversation is being deleted. */
    val loading = MutableStateFlow(false)

    /**
     * A banner of the messages tab was tapped: the screen it offers (a number's purchase for the
     * number offers, the subscription of the locked number for the locked-number banners).
     */
    fun onBannerClick(type: BannerType) {
        // Maps each banner to the purpose of the screen it opens; banners outside these groups get
        // null.
        val purpose = when (type) {
            is BannerType.LockedNumber, is BannerType.LockedNumberOffer -> ScreenKind.LOCKED_NUMBER
            BannerType.SpecialOffer -> ScreenKind.SPECIAL
            BannerType.NewNumber, BannerType.NewNumberOffer, BannerType.Trial, BannerType.ThirdNumber -> ScreenKind.NEW_NUMBER
            else -> null
        }
        // Only the two locked-number banners carry a subscription type to pass on.
        val tariffGroupId = when (type) {
            is BannerType.LockedNumber -> type.subscriptionType
            is BannerType.LockedNumberOffer -> type.subscriptionType
            else -> null
        }
        when {
            // Banners with a screen of their own are matched first. Locked-number banners with a
            // subscription type open the subscription screen, and other banners with a purpose
            // open number selection with no extra value. All remaining types do nothing.
            type == BannerType.Referral -> navigate(NavEvent.NavigateTo(R.id.main_to_referral))
            type == BannerType.Widgets -> navigate(NavEvent.NavigateTo(R.id.main_to_widgets))
            type == BannerType.CallRecorder || type == BannerType.AiNotes ->
                navigate(NavEvent.NavigateTo(R.id.action_mainFragment_to_callRecorderFragment))
            purpose != null && tariffGroupId != null -> navigate(
                NavigationToSubscriptionFactoryImpl()
                    .create(SubscriptionParams(SubscriptionSource.MESSAGES_SPECIAL, purpose, tariffGroupId))
            )
            purpose != null -> navigate(
                NavEvent.NavigateTo(
                    R.id.action_global_to_new_number_selection,
                    NumberPurposeFragment.createArguments(SubscriptionSource.MESSAGES_SPECIAL, purpose, null),
                )
            )
        }
    }

    /** The free-number dialog's OK: the free number is claimed when the user holds none, and selected. */
    fun onFreeNumberTaken() {
        viewModelScope.launch { freeNumberStatusChecker.onFreeNumberTaken() }
    }

    fun closeInAppBanner(type: BannerType) {
        // The close event is posted at once, before the closed mark is stored.
        screenEvents().post(BannerEvent.CloseBannerAction(type, "messages"))
        viewModelScope.launch {
            viewModelScope.launch {
                // The in-app banners (BannerInteractorImpl) store their closed mark as on the home tab.
                CloseInAppBannerCoroutine(closedBanners, type)()
                // Runs only after the closed mark is stored, in the same coroutine. Types not
                // listed store only that mark.
                when (type) {
                    is BannerType.PromoUnlockPremium, is BannerType.PromoPremiumForHalfPrice -> router.closePromoBanner()

                    BannerType.NotificationsBackupBath -> router.closeNotificationsBanner()

                    BannerType.ReviewBannerType -> router.closeReviewBanner()

                    BannerType.AdsCreditsBannerType -> router.setAdsCreditsBannerClosed(true)

                    BannerType.ContactHintBath -> router.setContactHintShown(true)

                    BannerType.AllDeclinedCallHintBath -> router.setAllDeclinedCallHintShown(true)

                    BannerType.UnsupportedDevicesBannerType -> router.setUnsupportedDevicesBannerClosed(true)

                    else -> Unit
                }
            }
        }
    }
}
