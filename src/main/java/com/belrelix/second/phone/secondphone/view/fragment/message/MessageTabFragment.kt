package com.belrelix.second.phone.secondphone.view.fragment.message

import com.belrelix.second.phone.R
import unnamed.AnalyticsScreen
import unnamed.ContextColors
import unnamed.ConversationsAdapter
import unnamed.EventConsumer
import unnamed.FragmentTabMessageBinding
import unnamed.LifecycleAdapterDelegate
import unnamed.MainChildFragment
import unnamed.MessageTabViewModel
import unnamed.NewMessageClickListener
import unnamed.NotificationsPermissionBehavior
import unnamed.PermissionResultCallback
import unnamed.RecordAudioPermissionContract
import unnamed.SetupDataJob
import unnamed.SpanFormatter
import unnamed.StateViewModel
import unnamed.TitleBarClickHandler
import unnamed.TitleViewModel
import unnamed.TitleViewModelParameters
import unnamed.ViewBindingCleanup
import unnamed.bind
import unnamed.createViewModel
import unnamed.fragmentScope
import unnamed.launchInViewLifecycle
import by.kirich1409.viewbindingdelegate.viewBinding

class MessageTabFragment : MainChildFragment<MessageTabViewModel>(R.layout.fragment_tab_message),
    NotificationsPermissionBehavior {

    /**
     * The view model comes from this fragment's own store on first access. NONE skips locking, so
     * the first access must not race across threads.
     */
    private val messageTabViewModel: MessageTabViewModel by lazy(LazyThreadSafetyMode.NONE) {
        val store = viewModelStore
        val extras = defaultViewModelCreationExtras
        createViewModel(MessageTabViewModel::class, store, extras, fragmentScope(this), null)
    }
    private val numberViewModel: TitleViewModel by lazy(LazyThreadSafetyMode.NONE) {
        val store = viewModelStore
        val extras = defaultViewModelCreationExtras
        createViewModel(TitleViewModel::class, store, extras, fragmentScope(this), TitleViewModelParameters())
    }
    /**
     * The binding comes from FragmentBindingInflater, which yields null and logs an error when a
     * required child view is missing.
     */
    val binding: FragmentTabMessageBinding by viewBinding(FragmentBindingInflater(1), ViewBindingCleanup.Companion)
    private val notificationsPermissionViewModel: StateViewModel by lazy(LazyThreadSafetyMode.NONE) {
        val store = viewModelStore
        val extras = defaultViewModelCreationExtras
        createViewModel(StateViewModel::class, store, extras, fragmentScope(this), null)
    }
    /**
     * This is registered as a property initializer, so it runs before the fragment is created, as
     * the Activity Result API requires.
     */
    private val permissionLauncher = registerForActivityResult(
        RecordAudioPermissionContract(),
        PermissionResultCallback(this),
    )
    /**
     * Item clicks in this adapter do nothing.
     */
    private val adapter: ConversationsAdapter by LifecycleAdapterDelegate(this) { ConversationsAdapter { } }

    override fun getViewModel(): MessageTabViewModel = messageTabViewModel
    override fun getPermissionStateViewModel(): StateViewModel = notificationsPermissionViewModel
    /**
     * The launcher is handed to NotificationsPermissionBehavior as the object that starts the
     * permission request.
     */
    override fun getPermissionRequester(): EventConsumer<String> = permissionLauncher

    override fun observeState() {
        // Notification data is set up before the data job is launched in the view lifecycle.
        setupNotificationsData(this)
        launchInViewLifecycle(SetupDataJob(this, null))
    }

    override fun bindViews() {
        binding.vTitleBar.bind(
            viewLifecycleOwner = viewLifecycleOwner,
            viewModel = numberViewModel,
            analyticsLabel = AnalyticsScreen.Tab.MESSAGES,
            callback = TitleBarClickHandler(this, 0),
        )
        binding.rvMessages.adapter = adapter
        // The fragment itself is passed to every callback wrapper here.
        binding.btnNewMessage.setOnClickListener(NewMessageClickListener(this, 0))
        val tvEmptyDescription = binding.tvEmptyDescription
        // The empty-state text is only decorated when the plus icon resolves.
        val drawable = ContextColors.getDrawable(tvEmptyDescription.context, R.drawable.ic_plus_circle) ?: return
        // The plus icon is inserted inline into the resource text rather than shown as a separate
        // view.
        val text = getText(R.string.messages_empty_description)
        tvEmptyDescription.text = SpanFormatter.withInlineDrawable(text, drawable, 22, 0)
    }

    override fun onResume() {
        super.onResume()
        // Insets are requested again on every resume so the view re-applies them when the tab
        // comes back.
        view?.requestApplyInsets()
    }
}
