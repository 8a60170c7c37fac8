package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import com.belrelix.second.phone.R
import com.belrelix.second.phone.core.ui.model.DeleteCallAlertMessageUi
import com.belrelix.second.phone.core.ui.model.HasActiveNumberAlertMessage
import com.belrelix.second.phone.core.ui.model.HasLockedNumberAlertMessage
import com.belrelix.second.phone.core.ui.model.ImageUi
import android.widget.ImageView as ImageTarget
import com.belrelix.second.phone.feature.contact.ui.details.ContactDetailsArgs
import com.belrelix.second.phone.feature.number.ui.v2.usage.NumberPurposeFragment
import com.belrelix.second.phone.secondphone.view.fragment.recent.tabs.CallItemUi
import com.belrelix.second.phone.verification.ui.alert.VerificationAlertDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.context.GlobalContext
import unnamed.BaseViewModel.Companion.navigateWithDefaults

/*
 * The all-calls page of the recents tab (RecentCallsFragment): its view model over the stored call
 * log, the list adapter, what the page asks the recents tab to do (CallsEvent), and the tab's view
 * model under the name the page shares it by (CallsViewModel).
 */

/** The argument that makes a calls page show only the missed calls. */
const val MISSED_ONLY = "missedOnly"

/** What the all-calls page asks the recents tab to do. */
sealed interface CallsEvent {
    class StartCall(val fromNumber: String, val toNumber: String) : CallsEvent
    class OpenContactDetails(val id: Long) : CallsEvent
    class OpenAddContact(val phoneNumber: String) : CallsEvent
    class NavigateTo(val source: NavigationDestination) : CallsEvent
    class ShowFreeNumberDialog(val contactId: String) : CallsEvent
    class ShowVerification(val groupId: Boolean, val numberId: Boolean) : CallsEvent
    class OpenBanner(val bannerId: BannerType) : CallsEvent
}

/**
 * The calls of the user's selected number, newest first, each under its contact's name when the
 * other party is saved; and the banner the page shows above them.
 */
class RecentCallsViewModel(
    savedStateHandle: SavedStateHandle,
    private val calls: RecentCallDataSource,
    private val contacts: ContactRepository,
    private val numbers: NumberRepository,
    private val billingManager: BannerInteractor,
    private val router: Router,
    private val remoteConfig: RemoteConfigRepository,
    private val closedBanners: PhoneAuthRepository,
) : BaseViewModel() {

    /** The missed-calls page shows only the missed calls ([MISSED_ONLY] in its arguments). */
    private val missedOnly: Boolean = savedStateHandle[MISSED_ONLY] ?: false

    private val _loading = MutableStateFlow(true)
    /** True until the first list is built, and while the call log is fetched again. */
    val loading: StateFlow<Boolean> = _loading.asStateFlow()

    val tabs: StateFlow<List<CallItemUi>> = combine(
        numbers.observeSelected(),
        calls.observeCalls(),
        contacts.observeContacts(),
    ) { number, entries, contactList ->
        buildItems(number?.number, entries, contactList)
    }
        .flowOn(Dispatchers.Default)
        .onEach { _loading.value = false }
        .stateIn(viewModelScope, SharingStarted.Lazily, emptyList())

    private val _actions = MutableSharedFlow<CallsEvent>(extraBufferCapacity = 1)
    val actions: SharedFlow<CallsEvent> = _actions.asSharedFlow()

    /** Whether the list shows its inline ad (the remote config's calls flag, and the ad frequency). */
    val showsAd: StateFlow<Boolean> = flow { emit(remoteConfig.isInlineCallsShown && router.isAdAllowed()) }
        .stateIn(viewModelScope, SharingStarted.Lazily, false)

    /** The in-app banner or card to show, BannerType.None for none. */
    val uiState: StateFlow<BannerType> = billingManager.promoBannerToShow
        .stateIn(viewModelScope, SharingStarted.Lazily, BannerType.None)

    init {
        fetchCalls()
    }

    private fun buildItems(
        userNumber: String?,
        entries: List<CallLogEntry>,
        contactList: List<FullContactInfo>,
    ): List<CallItemUi> {
        val contactsByNumber = HashMap<String, FullContactInfo>()
        contactList.forEach { contact -> contact.phoneNumbers.forEach { contactsByNumber[it] = contact } }
        return entries
            .filter { userNumber == null || it.from == userNumber || it.to == userNumber }
            .filter { !missedOnly || it.isMissed }
            .sortedByDescending { it.timestamp }
            .map { entry ->
                val outgoing = userNumber != null && entry.from == userNumber
                val other = if (outgoing) entry.to else entry.from
                val contact = contactsByNumber[other]
                val name = listOfNotNull(contact?.firstName, contact?.lastName).joinToString(" ")
                CallItemUi(
                    id = entry.id,
                    userNumber = if (outgoing) entry.from else entry.to,
                    phoneNumber = other,
                    name = name.ifBlank { other },
                    contactId = contact?.id,
                    type = when {
                        entry.isMissed -> CallType.MISSED
                        outgoing -> CallType.OUTGOING
                        else -> CallType.INCOMING
                    },
                    date = DateFormatting.formatDate(entry.timestamp),
                )
            }
    }

    /** A row was tapped: its contact's details, or adding the number as a contact. */
    fun onCallClicked(item: CallItemUi) {
        analytics.track(RecentsEvent.RecentInfoTap)
        val contactId = item.contactId
        _actions.tryEmit(
            if (contactId != null) CallsEvent.OpenContactDetails(contactId) else CallsEvent.OpenAddContact(item.phoneNumber)
        )
    }

    /** The row's call button: the other party is called from the number the call went through. */
    fun onCallBackClicked(item: CallItemUi) {
        _actions.tryEmit(CallsEvent.StartCall(item.userNumber, item.phoneNumber))
    }

    /** The free number was taken for calls: its call log is fetched. */
    fun onRecentCallsProcessed() = fetchCalls()

    /** The selected number's call log is fetched from the server again. */
    private fun fetchCalls() {
        viewModelScope.launch {
            val number = numbers.observeSelected().first()?.number ?: return@launch
            _loading.value = true
            calls.fetchCalls(number).onFailure { showError(it) }
            _loading.value = false
        }
    }

    /** A banner or card of the page was closed: reported, and kept closed where the app keeps that. */
    fun closeInAppBanner(type: BannerType) {
        screenEvents().post(BannerEvent.CloseBannerAction(type, "calls"))
        viewModelScope.launch {
            CloseInAppBannerCoroutine(closedBanners, type)()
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

    /** The banner area was tapped. */
    fun onBannerClicked(type: BannerType) {
        _actions.tryEmit(CallsEvent.OpenBanner(type))
    }
}

/** The recents tab's view model, which its pages share (the parent fragment's). */
typealias CallsViewModel = RecentTabViewModel

/** The view model of the fragment that holds this page. */
inline fun <reified T : androidx.lifecycle.ViewModel> Fragment.sharedViewModel() =
    viewModel<T>(ownerProducer = { requireParentFragment() })

/** An adapter made once per view and dropped with it. */
fun <A : RecyclerView.Adapter<*>> Fragment.lifecycleAdapter(initializer: () -> A) =
    LifecycleAdapterDelegate(this, initializer)

/** Hands [listener] the request key and the bundle of each result sent under [key], while this fragment lives. */
fun Fragment.setResultListener(key: ScreenKey<*>, listener: (String, Bundle) -> Unit) =
    setResultListener(key, this, listener)

/** The alerts' result keys, under the name the recents page reads them by. */
val HasActiveNumberAlertMessage.Key.Companion.key: ScreenKey<Unit> get() = KEY
val HasLockedNumberAlertMessage.Key.Companion.key: ScreenKey<Unit> get() = KEY

/** Loads [ui] into this view, with the options [configBlock] sets. */
fun ImageTarget.bindImage(ui: ImageUi, configBlock: ImageConfigContext.() -> Unit) = bind(ui, configBlock)

/** Whether a fragment result bundle carries the ok status. */
fun Bundle.isOk(): Boolean = getString("key_status") == "result_ok"

/** The free number was taken for the call: the main screen goes on with it. */
fun ActiveNumberSelectedNavigationsCoroutine(
    fragment: RecentCallsFragment,
    freeNumberViewModel: FreeNumberViewModel,
): suspend CoroutineScope.() -> Unit = {
    freeNumberViewModel.handleDialogResult(NumberDialogAction.ProceedWithFreeNumber)
}

/** The user goes on with the active number: the waiting call starts. */
fun FreeNumberTabSelectedRunnable(fragment: RecentCallsFragment): suspend CoroutineScope.() -> Unit = {
    fragment.recentViewModel.onStartCall(true)
}

/** The locked number was not taken: a new number is chosen instead. */
fun ToggleNumberNavigationCoroutine(fragment: RecentCallsFragment): suspend CoroutineScope.() -> Unit = {
    fragment.recentViewModel.navigate(
        NavEvent.NavigateTo(
            R.id.action_global_to_new_number_selection,
            NumberPurposeFragment.createArguments(EntryPoint.RECENTS, DialogType.NEW_NUMBER, null),
            null,
            false,
        )
    )
}

/** The banner area of the all-calls page opens its banner. */
class OpenBannerClickListener(private val fragment: RecentCallsFragment, private val type: BannerType) :
    View.OnClickListener {
    override fun onClick(view: View) = fragment.viewModel.onBannerClicked(type)
}

/** The close buttons of the page's in-app banner and cards. */
typealias OfferCardClickListener = InAppCloseClickListener
typealias OfferCloseClickListener = InAppCloseClickListener
typealias ThirdNumberClickListener = InAppCloseClickListener

/**
 * The calls of the all-calls page: a tap, the call button and the delete button of each row; and
 * the inline ad after the first two calls ([showAd]), which reports its revenue and its impression.
 */
class CallsAdapter(
    private val onCallClicked: (CallItemUi) -> Unit,
    private val onCallBackClicked: (CallItemUi) -> Unit,
    private val onDeleteCallClicked: (CallItemUi) -> Unit,
    private val onBannerRevenuePaid: (Double) -> Unit,
    private val onBannerClosed: () -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var items: List<CallItemUi> = emptyList()

    /** Whether the inline ad row is shown (at position min(calls, 2)). */
    var showAd: Boolean = false
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    private val adPosition: Int get() = if (showAd) minOf(items.size, 2) else -1

    fun setItems(newItems: List<CallItemUi>) {
        items = newItems
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size + if (showAd) 1 else 0

    override fun getItemViewType(position: Int): Int = if (position == adPosition) AD_ROW else CALL_ROW

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        if (viewType == AD_ROW) {
            ConversationsAdapter.BaseViewHolder.AdViewHolder(
                ItemAdBinding.inflate(parent.layoutInflater(), parent, false),
                SwipeActionCallback(0, true),
                onBannerRevenuePaid,
                onBannerClosed,
            )
        } else {
            CallHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_recent_call, parent, false))
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The ad row loads its ad once, when it is created; a call row after it is one call further.
        if (holder is CallHolder) {
            holder.bind(items[if (adPosition in 0 until position) position - 1 else position])
        }
    }

    inner class CallHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val type: ImageView = view.findViewById(R.id.ivCallType)
        private val name: TextView = view.findViewById(R.id.tvName)
        private val date: TextView = view.findViewById(R.id.tvDate)
        private val callBack: View = view.findViewById(R.id.ivCallBack)
        private val delete: View = view.findViewById(R.id.ivDelete)

        fun bind(item: CallItemUi) {
            type.setImageResource(item.type.iconRes)
            type.contentDescription = itemView.context.getString(item.type.labelRes)
            name.text = item.name
            date.text = item.date
            itemView.setOnClickListener { onCallClicked(item) }
            callBack.setOnClickListener { onCallBackClicked(item) }
            delete.setOnClickListener { onDeleteCallClicked(item) }
        }
    }

    private companion object {
        const val CALL_ROW = 0
        const val AD_ROW = 1
    }
}

/*
 * What the all-calls page asks of the recents tab's view model.
 */

/**
 * A call from [fromNumber] (the user's) to [toNumber]: it waits for the microphone (the recents
 * tab asks for it), then [RecentTabViewModel.onStartCall] checks the number and opens the call.
 */
fun RecentTabViewModel.startCall(fromNumber: String, toNumber: String) {
    viewModelScope.launch { RecentTabStartCallContinuation(this@startCall, fromNumber, toNumber).run() }
}

fun RecentTabViewModel.openContactDetails(id: Long) {
    navigateWithDefaults(
        R.id.action_global_to_contactDetailsFragment,
        bundleOf("ARGS_DETAILS" to ContactDetailsArgs(id, ChooseMessageParticipantScreenLabel.CALLS)),
    )
}

fun RecentTabViewModel.showVerification(groupId: Boolean, numberId: Boolean) {
    navigateWithDefaults(
        R.id.global_to_verification_dialog,
        VerificationAlertDialog.createArguments(true, groupId, numberId),
    )
}

/** A banner of the recents tab was opened: the screen it offers ([OpenInAppBannerCoroutine]). */
fun RecentTabViewModel.openBanner(type: BannerType) = OpenInAppBannerCoroutine(this, type).run()

/** The delete button of a call: it is kept for the delete alert, which RecentTabFragment confirms. */
fun RecentTabViewModel.onDeleteCallClicked(item: CallItemUi) {
    selectedRecent = CallListItem.CallItem(
        id = item.id,
        photo = com.belrelix.second.phone.core.ui.model.ImageUi.ImageRes(R.drawable.ic_user_circle),
        name = com.belrelix.second.phone.core.ui.model.AlertText.TextString(item.name),
        type = item.type,
        date = com.belrelix.second.phone.core.ui.model.AlertText.TextString(item.date),
    )
    showAlert(DeleteCallAlertMessageUi.instance)
}

/** The revenue of an ad shown in the recents list. */
fun RecentTabViewModel.onBannerRevenuePaid(revenue: Double) {
    val revenueTracker: Analytics = GlobalContext.get().get()
    revenueTracker.logValue(revenue, "banner_inline_calls")
}

/** An ad shown in the recents list. */
fun RecentTabViewModel.onBannerClosed() = logAdBannerShown()

/** An app event logged through the named-event tracker (the recents tab's banner taps). */
fun AnalyticsTracker.logEvent(event: AppAnalyticsEvent) = track(event)
