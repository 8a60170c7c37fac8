/*
 * Fragment that lists the AI notes for one note id of a chat and can copy a note into the device
 * calendar. initViews reads the note id from the arguments, calls setupCalendarData, and pushes
 * every list from ChatViewModel.aiNotes into the adapter. The adapter's AiNotesActionHandler gets
 * this dialog, and reads both view models through chatViewModel and notesViewModel.
 * addNoteToCalendar skips notes whose event still exists, picks a target calendar, then inserts a
 * timed event or opens the calendar app's insert screen. Permission results come back through
 * permissionLauncher to onPermissionResult.
 */
package com.belrelix.second.phone.feature.message.ui.chat.ainotes

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.icu.util.TimeZone
import android.net.Uri
import android.os.Build
import android.provider.CalendarContract
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.belrelix.second.phone.R
import com.belrelix.second.phone.feature.message.ui.chat.ChatArgs
import com.belrelix.second.phone.feature.message.ui.chat.ChatViewModel
import unnamed.AiNoteItem
import org.koin.core.parameter.ParametersHolder as ArgsBundle
import unnamed.BaseViewModelFragment
import unnamed.CalendarPermissionBehaviour
import unnamed.CalendarPermissionViewModel
import unnamed.AiNotesActionHandler
import unnamed.ChatMessagesAdapter
import unnamed.DialogChatAiNotesBinding
import unnamed.applyScreenMode
import unnamed.fragmentScope
import unnamed.launchInViewLifecycle
import unnamed.resetScreenMode
import unnamed.parseEventDate
import unnamed.pickNonBlank
import unnamed.resolveViewModel
import by.kirich1409.viewbindingdelegate.viewBinding
import java.util.Date

class AiNotesDialog : BaseViewModelFragment<ChatViewModel>(R.layout.dialog_chat_ai_notes),
    CalendarPermissionBehaviour {

    /**
     * The parameters lambda builds the holder from the fragment arguments, so the arguments must
     * be set before the first access of viewModel.
     */
    override val viewModel: ChatViewModel by lazy(LazyThreadSafetyMode.NONE) {
        resolveViewModel(
            ChatViewModel::class,
            viewModelStore,
            defaultViewModelCreationExtras,
            fragmentScope(this)
        ) { readChatArgs(this) }
    }
    /**
     * Registered in a field initializer because the Activity Result API needs registration before
     * the fragment is started. The flag passed on is true only when every requested permission was
     * granted, and also when the result map is empty.
     */
    private val permissionLauncher: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
            onPermissionResult(this, result.values.all { it })
        }
    val notesViewModel: CalendarPermissionViewModel by lazy(LazyThreadSafetyMode.NONE) {
        // Unlike viewModel, this one is resolved with null parameters, so it needs no fragment
        // arguments.
        resolveViewModel(
            CalendarPermissionViewModel::class,
            viewModelStore,
            defaultViewModelCreationExtras,
            fragmentScope(this),
            null
        )
    }

    override fun getPermissionLauncher(): ActivityResultLauncher<Array<String>> = permissionLauncher

    override fun getViewModel3(): CalendarPermissionViewModel = notesViewModel

    // The names AiNotesActionHandler reads the two view models under
    fun chatViewModel(): ChatViewModel = viewModel

    fun notesViewModel(): CalendarPermissionViewModel = notesViewModel

    override val navigator get() = binding
    private val binding: DialogChatAiNotesBinding by viewBinding(DialogChatAiNotesBinding::bind)
    /**
     * Built at construction with a handler holding this dialog; it is attached to the list only in
     * setupCallbacks.
     */
    private val notesAdapter = ChatMessagesAdapter(AiNotesActionHandler(this))

    override fun initViews() {
        // A missing key gives 0L, which is then passed to aiNotes like any other id.
        val noteId = requireArguments().getLong(KEY_NOTE_ID, 0L)
        setupCalendarData(this)
        launchInViewLifecycle {
            // Each emission replaces the whole adapter list, and collection follows the view
            // lifecycle.
            viewModel.aiNotes(noteId).collect { notes -> notesAdapter.submitList(notes) }
        }
    }

    override fun initLaunchState() = resetScreenMode(this)

    override fun initDependencies() = applyScreenMode(this)

    override fun setupCallbacks() {
        binding.notesList.adapter = notesAdapter
        binding.ivBack.setOnClickListener {
            onBackClick()
        }
    }

    private fun onBackClick() = viewModel.navigateBack()

    /**
     * Returns true only when the calendar provider has a row whose _ID equals eventId. For
     * example, 42 is queried as the string "42". A null id or a null cursor gives false, and the
     * projected columns are never read.
     */
    fun eventExists(context: Context, eventId: Long?): Boolean {
        if (eventId == null) return false
        val projection = arrayOf(
            CalendarContract.Events._ID,
            CalendarContract.Events.TITLE,
            CalendarContract.Events.DTSTART,
            CalendarContract.Events.DTEND,
            CalendarContract.Events.EVENT_LOCATION,
            CalendarContract.Events.DESCRIPTION
        )
        val selection = "${CalendarContract.Events._ID} = ?"
        val selectionArgs = arrayOf(eventId.toString())

        context.contentResolver.query(
            CalendarContract.Events.CONTENT_URI,
            projection,
            selection,
            selectionArgs,
            null
        )?.use { cursor ->
            return cursor.moveToFirst()
        }
        return false
    }

    companion object {
        private const val KEY_CHAT_ARGS = "chat_args"
        private const val KEY_NOTE_ID = "note_id"

        /**
         * On API 33 and up the typed getParcelable is used, below it the deprecated one. A missing
         * entry still yields a one-element list holding null.
         */
        fun readChatArgs(dialog: AiNotesDialog): ArgsBundle {
            val map = dialog.requireArguments()
            val args = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                map.getParcelable(KEY_CHAT_ARGS, ChatArgs::class.java)
            } else {
                @Suppress("DEPRECATION")
                map.getParcelable<ChatArgs>(KEY_CHAT_ARGS)
            }
            return ArgsBundle(
                mutableListOf<Any?>(args)
            )
        }

        /**
         * Every failure in the try block, such as a provider query rejected for lack of calendar
         * permission, ends in the generic error toast instead of propagating.
         */
        fun addNoteToCalendar(
            dialog: AiNotesDialog,
            note: AiNoteItem
        ) {
            val title = note.title
            val message = note.pickNonBlank()
            // The note's id is the second argument later passed to attachCalendarEvent to link the
            // created event to this note.
            val aDate = note.id
            val contextWrapper = dialog.requireContext()

            try {
                // An event id that no longer exists in the provider counts as absent, so the note
                // can be added again.
                val eventExists = dialog.eventExists(contextWrapper, note.calendarEventId)

                if (eventExists) {
                    Toast.makeText(
                        dialog.requireContext(),
                        R.string.ai_notes_calendar_event_already_exists,
                        Toast.LENGTH_SHORT
                    ).show()
                    return
                }

                val projection = arrayOf(
                    CalendarContract.Calendars._ID,
                    CalendarContract.Calendars.ACCOUNT_NAME,
                    CalendarContract.Calendars.CALENDAR_DISPLAY_NAME,
                    CalendarContract.Calendars.CALENDAR_COLOR,
                    CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL,
                    CalendarContract.Calendars.OWNER_ACCOUNT,
                    CalendarContract.Calendars.IS_PRIMARY
                )

                // Only visible calendars are candidates, and sorting by _ID makes the first row
                // the lowest id.
                val selection = "${CalendarContract.Calendars.VISIBLE} = 1"

                val cursor: Cursor? = contextWrapper.contentResolver.query(
                    CalendarContract.Calendars.CONTENT_URI,
                    projection,
                    selection,
                    null,
                    "${CalendarContract.Calendars._ID} ASC"
                )

                // Falls back to the first visible calendar when none is primary, and to calendar 1
                // when there is no visible calendar
                var calendarId = 1L

                // Example: rows with ids 3 (not primary) and 5 (primary) set 3 first, then 5 and
                // stop. Rows 3 and 4 with neither primary leave 3.
                cursor?.use {
                    while (it.moveToNext()) {
                        val id = it.getLong(it.getColumnIndexOrThrow(CalendarContract.Calendars._ID))
                        val isPrimary = it.getInt(it.getColumnIndexOrThrow(CalendarContract.Calendars.IS_PRIMARY)) == 1
                        if (it.isFirst) calendarId = id

                        if (isPrimary) {
                            calendarId = id
                            break
                        }
                    }
                }

                // The date is parsed from the text chosen by pickNonBlank, not from the title.
                // Without a date no event is written directly.
                val date: Date? = parseEventDate(message)
                if (date != null) {
                    val startMillis = date.time
                    val values = ContentValues().apply {
                        put(CalendarContract.Events.DTSTART, startMillis)
                        // events last 15 minutes
                        put(CalendarContract.Events.DTEND, startMillis + 900_000L)
                        put(CalendarContract.Events.TITLE, title)
                        put(CalendarContract.Events.CALENDAR_ID, calendarId)
                        // The default zone id is stored with the event, and the start time is
                        // taken from date.time.
                        put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().id)
                    }

                    val uri: Uri? = contextWrapper.contentResolver.insert(CalendarContract.Events.CONTENT_URI, values)

                    uri?.let {
                        // The new event id is the numeric last path segment of the returned URI. A
                        // null URI or a non-numeric segment means the note is not linked and no
                        // success toast is shown.
                        val eventId = it.lastPathSegment?.toLongOrNull()
                        eventId?.let {
                            dialog.viewModel.attachCalendarEvent(eventId, aDate)
                            Toast.makeText(
                                dialog.requireContext(),
                                R.string.ai_notes_calendar_event_created,
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }
                } else {
                    // fallback через ACTION_INSERT
                    val intent = Intent(Intent.ACTION_INSERT).apply {
                        // Only the title is prefilled, since no date was found. The calendar app
                        // decides the rest, and nothing is linked back to the note.
                        data = CalendarContract.Events.CONTENT_URI
                        putExtra(CalendarContract.Events.TITLE, title)
                    }

                    dialog.startActivity(intent)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // Uses the context taken before the try, so the toast does not call requireContext
                // again inside the error path.
                Toast.makeText(
                    contextWrapper,
                    R.string.error_common_text,
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }
}
