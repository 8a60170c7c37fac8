/*
 * Runs the chat screen for one conversation. It builds a ChatViewModel from the ChatArgs stored
 * under "ARG_CHAT", binds the message list, the input view and the header buttons, and reports
 * scrolling, pause and resume to the view model. The scroll listener and the insert observer are
 * attached in setupViews and removed in onDestroyView, while the binding can still reach the view.
 * It also adds an AI note to the device calendar. If the note's event already exists, it only
 * shows a toast. Otherwise it inserts a 15-minute event into a visible calendar, or opens the
 * system insert screen when the note's date can't be parsed.
 */
package com.belrelix.second.phone.feature.message.ui.chat

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.icu.util.TimeZone
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.provider.CalendarContract
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.Guideline
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belrelix.second.phone.R
import com.belrelix.second.phone.core.ui.model.DeleteMessageAlertMessageUi
import com.belrelix.second.phone.core.ui.model.HasActiveNumberAlertMessage
import com.belrelix.second.phone.core.ui.model.HasLockedNumberAlertMessage
import com.belrelix.second.phone.core.ui.view.SpaceNavigationBarView
import com.belrelix.second.phone.feature.message.ui.view.MessageInputView
import org.koin.core.parameter.ParametersHolder
import unnamed.ActiveNumberResultListener
import unnamed.AiNoteItem
import unnamed.AvatarClickListener
import unnamed.BackClickListener
import unnamed.BaseContactsFragment
import unnamed.CalendarPermissionBehaviour
import unnamed.CalendarPermissionViewModel
import unnamed.ChatCallbacksFactory as ChatAdapterFactory
import unnamed.ChatArgsProducer
import unnamed.ChatLayoutRunnable
import unnamed.ChatStateCollector
import unnamed.DeleteMessageResultListener
import unnamed.FragmentChatBinding
import unnamed.InputActionClick
import unnamed.LifecycleAdapterDelegate
import unnamed.LockedNumberResultListener
import unnamed.ChatOrigin as NavigationSource
import unnamed.ChatPermissionsCallback as PermissionsResultCallback
import unnamed.SafeClickListener
import unnamed.ScrollDownClickListener
import unnamed.ScrollOnInsertObserver
import unnamed.SmsFromFreeNumberKey
import unnamed.SmsFromFreeNumberResultListener
import unnamed.ViewBindingCallbacks
import unnamed.applyScreenMode
import unnamed.componentScope
import androidx.core.os.bundleOf as createBundle
import unnamed.createViewModel
import unnamed.eventDateTextOf
import unnamed.fragmentViewBinding
import unnamed.listenAlertResult
import unnamed.listenAlertResultWithOwner
import unnamed.parseEventDate
import unnamed.repeatWhileStarted
import unnamed.resetScreenMode

/**
 * Meets CalendarPermissionBehaviour by returning calendarPermissionViewModel and
 * permissionLauncher from getViewModel3 and getPermissionLauncher.
 */
class ChatFragment : BaseContactsFragment<ChatViewModel>(R.layout.fragment_chat),
    CalendarPermissionBehaviour {

    /**
     * Built in setupViews from the list and the adapter. In onDestroyView it is unregistered from
     * its adapter and set to null, so it doesn't stay attached once the view is gone.
     */
    private var scrollObserver: ScrollOnInsertObserver? = null

    /**
     * Created on first read with LazyThreadSafetyMode.NONE, which has no locking, so the first
     * read must come from the main thread. ChatArgsProducer supplies the creation parameters.
     */
    override val viewModel: ChatViewModel by lazy(LazyThreadSafetyMode.NONE) {
        val fragment: Fragment = this
        createViewModel(
            ChatViewModel::class,
            viewModelStore,
            fragment.defaultViewModelCreationExtras,
            componentScope(fragment),
            ChatArgsProducer(this, 0)
        )
    }

    /**
     * Created the same way but with null parameters. CalendarPermissionBehaviour reaches it
     * through getViewModel3.
     */
    val calendarPermissionViewModel: CalendarPermissionViewModel by lazy(LazyThreadSafetyMode.NONE) {
        val fragment: Fragment = this
        createViewModel(
            CalendarPermissionViewModel::class,
            viewModelStore,
            fragment.defaultViewModelCreationExtras,
            componentScope(fragment),
            null
        )
    }

    override fun getViewModel3(): CalendarPermissionViewModel = calendarPermissionViewModel

    override fun getPermissionLauncher(): ActivityResultLauncher<Array<String>> = permissionLauncher

    /**
     * Registered while the fragment is being constructed, because registerForActivityResult must
     * be called before the fragment is created. Permission results go to
     * PermissionsResultCallback.
     */
    private val permissionLauncher: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions(), PermissionsResultCallback(this))

    /**
     * Binds via requireView, so reading it before the view exists or after it is destroyed throws
     * IllegalStateException.
     */
    override val binding: FragmentChatBinding by fragmentViewBinding(
        this,
        { fragment: Fragment -> FragmentChatBinding.bind(fragment.requireView()) },
        ViewBindingCallbacks.EMPTY
    )

    /**
     * setupViews reads this twice: once to set the list's adapter and once to build
     * scrollObserver.
     */
    val adapter: ChatAdapter by LifecycleAdapterDelegate(this, ChatAdapterFactory(this))

    /**
     * Sets up calendar data, collects chat state only while the fragment is started, then
     * registers the alert result listeners.
     */
    override fun bindData() {
        super.bindData()
        setupCalendarData(this)
        repeatWhileStarted(this, ChatStateCollector(this, null))
        setupResultListeners()
    }

    override fun initViews() {
        super.initViews()
        onViewsReady()
    }

    // The chat sets nothing up before its view, and keeps no state to reset before it navigates.
    override fun initDependencies() = Unit

    override fun initLaunchState() = Unit

    /**
     * Called from onResume, and onScreenHidden is called from onPause, so the screen mode holds
     * only while the chat is in the foreground.
     */
    fun onScreenShown() {
        applyScreenMode(this)
    }

    fun onScreenHidden() {
        resetScreenMode(this)
    }

    /**
     * Registers one listener for each alert key: delete message, SMS from a free number, active
     * number and locked number. The first is registered without an owner; the other three are tied
     * to this fragment as owner.
     */
    private fun setupResultListeners() {
        listenAlertResult(this, DeleteMessageAlertMessageUi.DeleteMessageEvent.instance, DeleteMessageResultListener(this))
        listenAlertResultWithOwner(this, SmsFromFreeNumberKey.instance, this, SmsFromFreeNumberResultListener(this))
        listenAlertResultWithOwner(this, HasActiveNumberAlertMessage.Key.KEY, this, ActiveNumberResultListener(this))
        listenAlertResultWithOwner(this, HasLockedNumberAlertMessage.Key.KEY, this, LockedNumberResultListener(this))
    }

    /**
     * post runs ChatLayoutRunnable on a later pass of the main-thread loop, after the current view
     * setup has returned.
     */
    fun onViewsReady() {
        val binding = binding
        binding.root.post(ChatLayoutRunnable(binding))
    }

    override fun setupViews() {
        super.setupViews()
        val binding = binding
        binding.rvMessages.adapter = adapter
        val recyclerView = binding.rvMessages
        // Each scroll reports the first visible position and the last fully visible position, for
        // example 12 and 30. With an empty list, both are RecyclerView.NO_POSITION (-1).
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Nothing is reported when the list has no layout manager or it is not a
                // LinearLayoutManager.
                val layoutManager = recyclerView.layoutManager as? LinearLayoutManager
                if (layoutManager != null) {
                    val firstVisible = layoutManager.findFirstVisibleItemPosition()
                    val lastCompletelyVisible = layoutManager.findLastCompletelyVisibleItemPosition()
                    viewModel.onVisibleItemsChanged(firstVisible, lastCompletelyVisible)
                }
            }
        })
        scrollObserver = ScrollOnInsertObserver(recyclerView, adapter)
        binding.ivBack.setOnClickListener(BackClickListener(this))
        binding.btnScrollDown.setOnClickListener(ScrollDownClickListener(binding, this))
        binding.ivAvatar.setOnClickListener(AvatarClickListener(this))
        val messageInput = binding.vMessageInput
        val inputAction = InputActionClick(this)
        // The send button runs InputActionClick through a SafeClickListener wrapper.
        messageInput.binding.btnSend.setOnClickListener(SafeClickListener(inputAction))
    }

    /**
     * These three properties read the binding on every call, so they, and the overrides below that
     * return them, work only while the view exists.
     */
    val keyboardGuideline: Guideline
        get() = binding.guidelineKeyboard

    val navigationBarSpace: SpaceNavigationBarView
        get() = binding.navigationBarSpace

    val messageInputView: MessageInputView
        get() = binding.vMessageInput

    override fun getGuideline(): Guideline = keyboardGuideline

    override fun getNavigationBar(): SpaceNavigationBarView = navigationBarSpace

    override fun getMessageInput(): MessageInputView = messageInputView

    /**
     * Returns true only when the calendar provider returns a row for this event id. For example,
     * id 42 becomes selection "_id = ? " with argument "42". A null id or a null cursor gives
     * false. Without calendar read permission, the query throws SecurityException, which
     * addNoteToCalendar's outer catch handles.
     */
    fun isEventInCalendar(context: Context, eventId: Long?): Boolean {
        if (eventId == null) {
            return false
        }
        val projection = arrayOf("_id", "title", "dtstart", "dtend", "eventLocation", "description")
        val selectionArgs = arrayOf(eventId.toString())
        val cursor = context.contentResolver.query(
            CalendarContract.Events.CONTENT_URI, projection, "_id = ?", selectionArgs, null
        )
        if (cursor != null) {
            // use closes the cursor once moveToFirst has answered whether any row came back.
            return cursor.use { it.moveToFirst() }
        }
        return false
    }

    /**
     * Removes the listeners and the observer before calling super, because binding needs
     * requireView and would throw once the view is destroyed.
     */
    override fun onDestroyView() {
        binding.rvMessages.clearOnScrollListeners()
        scrollObserver?.let { it.adapter.unregisterAdapterDataObserver(it) }
        scrollObserver = null
        super.onDestroyView()
    }

    /**
     * Pausing tells the view model first, then resets the screen mode applied in onResume.
     */
    override fun onPause() {
        super.onPause()
        viewModel.onChatPaused()
        onScreenHidden()
    }

    override fun onResume() {
        super.onResume()
        viewModel.onChatResumed()
        onScreenShown()
    }

    companion object {
        /**
         * Returns the argument Bundle, not a fragment. createViewModelParameters reads the
         * ChatArgs back from the same "ARG_CHAT" key.
         */
        fun newInstance(
            userNumber: String,
            contactNumber: String,
            navigationSource: NavigationSource
        ): Bundle = createBundle("ARG_CHAT" to ChatArgs(userNumber, contactNumber, navigationSource))

        /**
         * On API 33 and later it uses the typed getParcelable; older versions use the untyped
         * form. A missing entry gives null, which is still passed as the single parameter.
         * requireArguments throws if the fragment has no arguments.
         */
        @JvmStatic
        fun createViewModelParameters(fragment: ChatFragment): ParametersHolder {
            val bundle = fragment.requireArguments()
            val args: Parcelable? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getParcelable("ARG_CHAT", ChatArgs::class.java)
            } else {
                bundle.getParcelable<Parcelable>("ARG_CHAT")
            }
            return ParametersHolder(arrayOf<Any?>(args).toMutableList())
        }

        /**
         * If the note's event is already in the calendar, shows a toast and stops. Otherwise it
         * picks a calendar and then parses the note's date. With a date, it inserts the event
         * directly and attaches the new id to the note. Without one, it opens the system insert
         * screen carrying only the title.
         */
        @JvmStatic
        fun addNoteToCalendar(fragment: ChatFragment, note: AiNoteItem) {
            val title = note.title
            val dateText = eventDateTextOf(note)
            val noteId = note.id
            val context = fragment.requireContext()
            try {
                if (fragment.isEventInCalendar(context, note.calendarEventId)) {
                    Toast.makeText(
                        fragment.requireContext(),
                        R.string.ai_notes_calendar_event_already_exists,
                        Toast.LENGTH_SHORT
                    ).show()
                    return
                }
                // Of these columns, the loop reads only "_id" and "isPrimary".
                val projection = arrayOf(
                    "_id", "account_name", "calendar_displayName", "calendar_color",
                    "calendar_access_level", "ownerAccount", "isPrimary"
                )
                // Lists only visible calendars, sorted by ascending id, so the first row has the
                // lowest id.
                val cursor = context.contentResolver.query(
                    CalendarContract.Calendars.CONTENT_URI, projection, "visible = 1", null, "_id ASC"
                )
                // Used when no visible calendar is found; with none primary, the first visible one
                var calendarId = 1L
                try {
                    // For example, rows with ids 3 (not primary) and 5 (primary) first set 3, then
                    // 5, and stop there. Rows 3 and 7 with neither primary give 3. return@use
                    // leaves the use block, which closes the cursor.
                    cursor?.use { rows ->
                        while (rows.moveToNext()) {
                            val id = rows.getLong(rows.getColumnIndexOrThrow("_id"))
                            if (rows.isFirst) calendarId = id
                            if (rows.getInt(rows.getColumnIndexOrThrow("isPrimary")) == 1) {
                                calendarId = id
                                return@use
                            }
                        }
                    }
                } catch (e: Exception) {
                    // A failed lookup keeps the default calendar id
                } finally {
                    cursor?.close()
                }
                // A null date means the text couldn't be parsed, so the code skips the direct
                // insert and opens the insert screen instead.
                val date = parseEventDate(dateText)
                if (date != null) {
                    val startMillis = date.time
                    val values = ContentValues()
                    values.put("dtstart", startMillis)
                    // Events last 15 minutes
                    values.put("dtend", 900000L + startMillis)
                    values.put("title", title)
                    values.put("calendar_id", calendarId)
                    // The calendar provider needs a time zone for events that are not all-day, so
                    // the device's default zone is used.
                    values.put("eventTimezone", TimeZone.getDefault().id)
                    val uri = context.contentResolver.insert(CalendarContract.Events.CONTENT_URI, values)
                    // The returned URI ends with the new event's id. If the insert returns null or
                    // the last segment isn't a number, the view model is not told and no toast
                    // appears.
                    val eventId = uri?.lastPathSegment?.toLongOrNull()
                    if (eventId != null) {
                        fragment.viewModel.attachCalendarEvent(eventId, noteId)
                        Toast.makeText(
                            fragment.requireContext(),
                            R.string.ai_notes_calendar_event_created,
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                    return
                }
                // The fallback passes only the title, because the date couldn't be read.
                val intent = Intent("android.intent.action.INSERT")
                intent.data = CalendarContract.Events.CONTENT_URI
                intent.putExtra("title", title)
                // Throws ActivityNotFoundException if no app handles the intent, which the outer
                // catch shows as a common error.
                fragment.startActivity(intent)
            } catch (e: Exception) {
                // Any failure in the existence check, the insert or the intent launch, including a
                // missing calendar permission, ends in the common error toast.
                e.printStackTrace()
                Toast.makeText(context, R.string.error_common_text, Toast.LENGTH_SHORT).show()
            }
        }
    }
}
