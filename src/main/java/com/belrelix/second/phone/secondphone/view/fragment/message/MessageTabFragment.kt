/*
 * Message tab screen: it wires the conversation list, the title bar, the new-message button and
 * the empty-state text to MessageTabViewModel. It also hands its permission state view model and
 * permission launcher to NotificationsPermissionBehavior. View models are created lazily in the
 * fragment's scope, and the binding comes from viewHolder with FragmentBindingInflater. The
 * adapter's four callbacks are bound function references whose receiver is the tab's view model.
 * observeState starts the notification data and then a setup job in the view lifecycle, bindViews
 * attaches the views, and a confirmed delete calls back into the view model.
 */
package com.belrelix.second.phone.secondphone.view.fragment.message

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import com.belrelix.second.phone.R
import unnamed.CountryRegionEvent
import unnamed.DeleteConfirmationTarget
import unnamed.ConversationsAdapter
import unnamed.FragmentTabMessageBinding
import unnamed.FreeNumberViewModel
import unnamed.LifecycleAdapterDelegate
import unnamed.MainChildFragment
import unnamed.MessageTabViewModel
import unnamed.NewMessageClickListener
import unnamed.NotificationsPermissionBehavior
import unnamed.SecondPermissionResultCallback
import unnamed.SetupDataJob
import unnamed.SpanFormatter
import unnamed.StateViewModel
import unnamed.TitleBarClickHandler
import unnamed.TitleViewModel
import unnamed.TitleViewModelParameters
import unnamed.ViewBindingCallbacks
import unnamed.viewHolder
import unnamed.bind
import unnamed.createViewModel
import unnamed.fragmentScope
import unnamed.launchInViewLifecycle
import by.kirich1409.viewbindingdelegate.viewBinding
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class MessageTabFragment : MainChildFragment<MessageTabViewModel>(R.layout.fragment_tab_message),
    NotificationsPermissionBehavior, DeleteConfirmationTarget {

    /**
     * The first read creates the view model from the fragment's store and creation extras under
     * fragmentScope(this). With LazyThreadSafetyMode.NONE there is no locking, so reads must stay
     * on the main thread.
     */
    private val messageTabViewModel: MessageTabViewModel by lazy(LazyThreadSafetyMode.NONE) {
        val store = viewModelStore
        val extras = defaultViewModelCreationExtras
        createViewModel(MessageTabViewModel::class, store, extras, fragmentScope(this), null)
    }
    /**
     * Same lazy pattern, but with TitleViewModelParameters as the creation parameters; it feeds
     * the title bar in bindViews.
     */
    private val numberViewModel: TitleViewModel by lazy(LazyThreadSafetyMode.NONE) {
        val store = viewModelStore
        val extras = defaultViewModelCreationExtras
        createViewModel(TitleViewModel::class, store, extras, fragmentScope(this), TitleViewModelParameters())
    }
    /** The free-number dialog's answer, as the main screen hands it on. */
    val freeNumberViewModel: FreeNumberViewModel by activityViewModel()
    val binding: FragmentTabMessageBinding by viewHolder(FragmentBindingInflater(1), ViewBindingCallbacks.EMPTY)
    /**
     * Returned by getPermissionStateViewModel, so the permission behavior reads and updates its
     * state here.
     */
    private val notificationsPermissionViewModel: StateViewModel by lazy(LazyThreadSafetyMode.NONE) {
        val store = viewModelStore
        val extras = defaultViewModelCreationExtras
        createViewModel(StateViewModel::class, store, extras, fragmentScope(this), null)
    }
    /**
     * registerForActivityResult must be called before the fragment is created; a property
     * initializer runs at construction, which meets that rule. Each permission result goes to
     * SecondPermissionResultCallback.
     */
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission(),
        SecondPermissionResultCallback(this),
    )
    /**
     * A click opens the conversation, a long click (or the delete button) asks to delete it, and
     * the ad row reports its revenue and its impression.
     */
    val adapter: ConversationsAdapter by LifecycleAdapterDelegate(this) {
        // Every handler takes viewModel as its receiver, which is read when this block runs and
        // creates the view model if nothing has read it yet. Each arity matches its callback: one
        // item, one amount, or none.
        ConversationsAdapter(
            ConversationsStateHandler(1, viewModel, MessageTabViewModel::class.java, "onItemClicked", "onItemClicked(Lunnamed/ConversationListItem;)V", 0)::invoke,
            DeleteAlertHandler(1, viewModel, MessageTabViewModel::class.java, "onItemLongClicked", "onItemLongClicked(Lunnamed/ConversationListItem;)V", 0)::invoke,
            BannerEventLogger(1, viewModel, MessageTabViewModel::class.java, "onAdRevenuePaid", "onAdRevenuePaid(D)V", 0)::invoke,
            BannerViewAnalyticsFunction(0, viewModel, MessageTabViewModel::class.java, "onInlineAdShown", "onInlineAdShown()V", 0)::invoke,
        )
    }

    /**
     * Points the base class's viewModel at the lazy instance, so the first access from any caller
     * creates it.
     */
    override val viewModel: MessageTabViewModel get() = messageTabViewModel
    override val navigator get() = binding
    override fun getPermissionStateViewModel(): StateViewModel = notificationsPermissionViewModel
    override fun getPermissionRequester(): ActivityResultLauncher<String> = permissionLauncher

    override fun observeState() {
        // Notification data is set up before the setup job is launched in the view lifecycle.
        setupNotificationsData(this)
        launchInViewLifecycle(SetupDataJob(this, null))
    }

    override fun bindViews() {
        // The title bar is given the view lifecycle owner rather than the fragment, and its clicks
        // go to TitleBarClickHandler.
        binding.vTitleBar.bind(
            viewLifecycleOwner = viewLifecycleOwner,
            viewModel = numberViewModel,
            analyticsLabel = CountryRegionEvent.Screen.MESSAGES,
            callback = TitleBarClickHandler(this, 0),
        )
        // The adapter is set again each time the views are bound, because a new view has a new
        // RecyclerView.
        binding.rvMessages.adapter = adapter
        binding.btnNewMessage.setOnClickListener(NewMessageClickListener(this, 0))
        val tvEmptyDescription = binding.tvEmptyDescription
        // The empty-state text is only decorated when the plus icon resolves.
        val drawable = ContextCompat.getDrawable(tvEmptyDescription.context, R.drawable.ic_plus_circle) ?: return
        // getText keeps any styling in the string resource, which getString would drop.
        val text = getText(R.string.messages_empty_description)
        tvEmptyDescription.text = SpanFormatter.withInlineDrawable(text, drawable, 22, 0)
    }

    override fun onResume() {
        super.onResume()
        // Asks for window insets to be dispatched again each time the tab resumes; if there is no
        // view, the safe call skips the request.
        view?.requestApplyInsets()
    }

    /** The delete alert of a conversation picked in this tab was confirmed. */
    override fun onDeleteConfirmed() = viewModel.deleteConversation()
}
