/*
 * Shows one call record as two pager tabs (transcription and summary) above an audio player, and
 * adds AI-note items to the device calendar. The arguments Bundle built by newInstance supplies
 * the record id, path, name and call id. setupCallbacks reads them to fill the title bar and the
 * pager adapter, and routes player controls to viewModel. Results from the delete, rename and
 * calendar dialogs reach the view models through the listeners set in bindData. addEventToCalendar
 * skips notes already in the calendar, otherwise inserts a 15-minute event into a chosen calendar
 * or opens the calendar app's insert screen when the date can't be parsed.
 */
package com.belrelix.second.phone.feature.callrecorder.ui.transcription

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.icu.util.TimeZone
import android.net.Uri
import android.os.Bundle
import android.provider.CalendarContract
import android.view.View
import android.widget.FrameLayout
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentResultListener
import androidx.viewpager2.widget.ViewPager2
import by.kirich1409.viewbindingdelegate.viewBinding
import com.belrelix.second.phone.R
import com.belrelix.second.phone.core.audio.CallRecordPlayerView
import com.belrelix.second.phone.core.ui.dialog.CalendarMessageImageAlertUi
import com.belrelix.second.phone.core.ui.model.DeleteCallRecordAlertMessageUi
import com.belrelix.second.phone.core.ui.view.SpaceNavigationBarView
import com.belrelix.second.phone.core.ui.view.title.TitleBarView
import com.belrelix.second.phone.feature.callrecorder.ui.EditNameAction
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.AiNoteItem
import unnamed.BaseViewModelFragment
import unnamed.CalendarAlertCallback
import unnamed.CalendarPermissionBehaviour
import unnamed.CalendarPermissionViewModel
import unnamed.CallRecordActionMenuListener
import unnamed.CallRecordBinding
import unnamed.CallRecordSetupCoroutine
import unnamed.CallRecordTranscriptionViewModel
import unnamed.CallRecordViewModel
import unnamed.EditCallRecordNameTarget
import unnamed.PermissionResultHandler
import unnamed.PlayerViewModel
import unnamed.pickNonBlank
import org.koin.core.parameter.parametersOf
import unnamed.ProgressIndicatorBinding
import unnamed.RecorderEvent
import unnamed.ResultBase
import unnamed.TranscriptionBackClickListener
import unnamed.TranscriptionPagerAdapter
import unnamed.TranscriptionTabStrategy
import unnamed.TranscriptionViewModelParameters
import unnamed.applyNavigationBarStyle
import unnamed.applyStatusBarStyle
import unnamed.launchWithViewLifecycle
import unnamed.parseDate
import unnamed.setResultListenerWithCallback

/**
 * Needs the Bundle from newInstance as its arguments, since playerViewModel and setupCallbacks
 * call requireArguments, which throws when no arguments were set. A missing Long key reads as 0
 * and a missing String key as null.
 */
@Suppress("TooManyFunctions")
internal class CallRecordTranscriptionContainerFragment :
    BaseViewModelFragment<CallRecordTranscriptionViewModel>(R.layout.fragment_call_record_transcription_container),
    CalendarPermissionBehaviour {

    override val viewModel by viewModel<CallRecordTranscriptionViewModel>(
        parameters = TranscriptionViewModelParameters(this)
    )

    /**
     * The same instance is handed out as permissionViewModel and by getViewModel3, so permission
     * state is shared between them.
     */
    val calendarPermissionViewModel by viewModel<CalendarPermissionViewModel>()

    /** The calendar permission, under the name the AI notes' actions read it by. */
    val permissionViewModel: CalendarPermissionViewModel get() = calendarPermissionViewModel

    /** The record's transcription and summary, shared with the two pages (their parent is this screen). */
    val playerViewModel by viewModel<CallRecordViewModel>(
        parameters = { parametersOf(requireArguments().getLong(MAP_KEY_CALL_ID_KEY)) }
    )

    /**
     * Registered at field initialisation because registerForActivityResult must be called before
     * the fragment is created; the granted or denied results go to PermissionResultHandler.
     */
    private val permissionLauncher: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions(),
            PermissionResultHandler(this)
        )

    override val navigator get() = binding
    /**
     * Built by BindingFactory from requireView(), so reading binding before the view exists or
     * after it is destroyed throws.
     */
    val binding by viewBinding(BindingFactory())

    /**
     * These two overrides hand the calendar permission view model and launcher to
     * CalendarPermissionBehaviour.
     */
    override fun getViewModel3(): CalendarPermissionViewModel = calendarPermissionViewModel

    override fun getPermissionLauncher(): ActivityResultLauncher<Array<String>> = permissionLauncher

    override fun initDependencies() = Unit

    override fun initLaunchState() = Unit

    /** The title bar's back button leaves the record. */
    fun handleBackClick() = viewModel.goBack()

    /** Adds the AI note [item] to the calendar (see the two-argument form). */
    fun addEventToCalendar(item: AiNoteItem) = addEventToCalendar(this, item)

    override fun initViews() {
        setupCalendarData(this)
        launchWithViewLifecycle(CallRecordSetupCoroutine(this, null))
    }

    override fun setupStatusBar() {
        applyStatusBarStyle()
    }

    override fun setupNavigationBar() {
        applyNavigationBarStyle()
    }

    /**
     * The rename listener is set on parentFragmentManager with this fragment as lifecycle owner.
     * The rename dialog must therefore post its result to that manager, and results arrive only
     * while this fragment is at least STARTED. A later listener for the same key replaces this
     * one.
     */
    override fun bindData() {
        setResultListenerWithCallback(
            DeleteCallRecordAlertMessageUi.DeleteCallRecordEvent.instance
        ) { viewModel.onSubmitDelete() }

        parentFragmentManager.setFragmentResultListener(
            EditCallRecordNameTarget.requestKey,
            this,
            ResultListener(EditCallRecordNameTarget, this)
        )

        setResultListenerWithCallback(
            CalendarMessageImageAlertUi.CalendarMessageImageAlertKey.CALENDAR_ALERT_TYPE,
            CalendarAlertCallback(this)
        )
    }

    override fun setupCallbacks() {
        with(binding) {
            // A record opened without a name passes null here.
            titleBar.setTitle(
                requireArguments().getString(MAP_KEY_NAME_KEY)
            )
            titleBar.setOnBackClickListener(
                TranscriptionBackClickListener(this@CallRecordTranscriptionContainerFragment)
            )
            titleBar.setActionIcon(
                icon = R.drawable.ic_call_record_action,
                iconTint = null,
                onClickListener = CallRecordActionMenuListener(this@CallRecordTranscriptionContainerFragment)
            )


            // The adapter gets the record id, path and call id straight from the arguments; absent
            // ids arrive as 0.
            val adapter = TranscriptionPagerAdapter(
                fragment = this@CallRecordTranscriptionContainerFragment,
                recordId = requireArguments().getLong(MAP_KEY_ID_KEY),
                recordPath = requireArguments().getString(MAP_KEY_PATH_KEY),
                recordCallId = requireArguments().getLong(MAP_KEY_CALL_ID_KEY)
            )

            // Reports each selected tab to the view model. For example, swiping to the second page
            // sends SummaryTab("summary"), and any index past 1 sends an empty string.
            pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    viewModel.eventHandler {
                        RecorderEvent.SummaryTab(
                            when (position) {
                                0 -> "transcr"
                                1 -> "summary"
                                else -> ""
                            }
                        )
                    }
                }
            })
            pager.adapter = adapter
            // Must run after pager.adapter is set, because TabLayoutMediator.attach throws when
            // the ViewPager2 has no adapter yet.
            TabLayoutMediator(tabs, pager, TranscriptionTabStrategy()).attach()

            playerView.apply {
                setOnPlayClickListener { viewModel.onPlayClick() }
                // Forward and replay seek by the same SKIP_SECONDS, with the sign setting the
                // direction.
                setOnForwardClickListener { viewModel.seekBy(PlayerViewModel.SKIP_SECONDS) }
                setOnReplayClickListener { viewModel.seekBy(-PlayerViewModel.SKIP_SECONDS) }
                setOnProgressChangedListener { progress ->
                    viewModel.onPlayerProgressChanged(progress)
                }
                // The player's height is final only when it has been laid out and no new layout is
                // pending. Otherwise the height could still be 0 or stale, so the report waits for
                // the next layout pass.
                if (isLaidOut && !isLayoutRequested) {
                    // The view is laid out and doesn't have layout request
                    playerViewModel.onPlayerLayout(height.toLong())
                } else {
                    // The view is not properly laid out or has a layout request
                    addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                        override fun onLayoutChange(
                            view: View, left: Int, top: Int, right: Int, bottom: Int,
                            oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
                        ) {
                            // The listener removes itself first so that only the first layout
                            // after setup reports a height; later resizes are not sent to
                            // playerViewModel.
                            view.removeOnLayoutChangeListener(this)
                            // The view is laid out now
                            playerViewModel.onPlayerLayout(view.height.toLong())
                        }
                    })
                }
            }
        }
    }


    /**
     * Returns false for a null id or a null cursor, and true when the Events table has a row with
     * that _ID. Only the row's presence is checked; the other projected columns are never read.
     */
    private fun calendarEventExists(context: Context, eventId: Long?): Boolean {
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


    /**
     * Set to null once a parsed-date insert is attempted. The already-exists case, the intent
     * fallback and a failure leave it unchanged.
     */
    var pendingEvent: AiNoteItem? = null

    /**
     * Any failure inside the try, such as a missing calendar app for the insert intent, ends in
     * the common error toast. Returns early when the note's stored calendarEventId still matches
     * an existing event.
     */
    fun addEventToCalendar(
        fragment: CallRecordTranscriptionContainerFragment,
        item: AiNoteItem,
    ) {
        val title = item.title
        val datetime = pickNonBlank(item)
        val noteId = item.id
        val context = fragment.requireContext()
        // Any failure, such as a SecurityException when calendar permission is missing, is printed
        // and shown to the user as a common error.
        try {
            if (fragment.calendarEventExists(context, item.calendarEventId)) {
                Toast.makeText(
                    fragment.requireContext(), R.string.ai_notes_calendar_event_already_exists, Toast.LENGTH_SHORT
                ).show()
                return
            }

            // Get the visible calendar
            val projection = arrayOf(
                CalendarContract.Calendars._ID,
                CalendarContract.Calendars.ACCOUNT_NAME,
                CalendarContract.Calendars.CALENDAR_DISPLAY_NAME,
                CalendarContract.Calendars.CALENDAR_COLOR,
                CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL,
                CalendarContract.Calendars.OWNER_ACCOUNT,
                CalendarContract.Calendars.IS_PRIMARY
            )

            // Filter for visible calendars only
            val selection = "${CalendarContract.Calendars.VISIBLE} = 1"

            // Queries only visible calendars, sorted by ascending _ID, so the selection below has
            // a fixed order.
            val cursor = context.contentResolver.query(
                CalendarContract.Calendars.CONTENT_URI,
                projection,
                selection,
                null,
                "${CalendarContract.Calendars._ID} ASC"
            )

            // Falls back to the first visible calendar when none is flagged primary, and to
            // calendar ID 1 when the query returns no rows or no cursor. Rows come in ascending
            // _ID order, so the first primary calendar wins.
            var calId = 1L
            // Example: visible calendars with ids 3 (not primary), 5 (primary) and 7 give calId 3
            // on the first row, then 5, then stop. With 3 and 7 and no primary, the result is 3;
            // with no rows it stays 1.
            cursor?.use {
                while (it.moveToNext()) {
                    val id = it.getLong(it.getColumnIndexOrThrow(CalendarContract.Calendars._ID))
                    val isPrimary = it.getInt(it.getColumnIndexOrThrow(CalendarContract.Calendars.IS_PRIMARY))
                    if (it.isFirst) calId = id

                    if (isPrimary == 1) {
                        calId = id
                        break // Stop at the primary calendar
                    }
                }
            }
            cursor?.close()

            // A null result from parseDate skips the direct insert and opens the calendar app with
            // only the title prefilled.
            val dt = parseDate(datetime)
            if (dt != null) {
                val startTime = dt.time
                // 15 × 60 × 1000 = 900,000 ms, so a note at 10:00 becomes an event from 10:00 to
                // 10:15.
                val endTime = startTime + 15 * 60 * 1000 // 15 min duration


                val values = ContentValues().apply {
                    put(CalendarContract.Events.DTSTART, startTime)
                    put(CalendarContract.Events.DTEND, endTime)
                    put(CalendarContract.Events.TITLE, title)
                    put(CalendarContract.Events.CALENDAR_ID, calId)
                    // The event uses the device's current default time zone id.
                    put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().id)
                }
                val uri: Uri? = context.contentResolver.insert(CalendarContract.Events.CONTENT_URI, values)

                // The new event id is the last segment of the returned URI; for example,
                // …/events/42 gives 42. A null URI or a non-numeric segment gives null, and then
                // nothing is saved and no toast is shown.
                val eventId = uri?.lastPathSegment?.toLongOrNull()

                fragment.pendingEvent = null
                if (eventId != null) {
                    // Passes the new event id with the note's id to the view model, so the link
                    // can be stored against the note.
                    fragment.viewModel.saveEvent(eventId, noteId)
                    Toast.makeText(
                        fragment.requireContext(), R.string.ai_notes_calendar_event_created, Toast.LENGTH_SHORT
                    ).show()
                }
            } else {
                // No result is read back from the calendar app, so an event created this way is
                // not saved against the note.
                val intent =
                    Intent(Intent.ACTION_INSERT).apply {
                        data = CalendarContract.Events.CONTENT_URI
                        putExtra(CalendarContract.Events.TITLE, title)
                    }
                fragment.startActivity(intent)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Toast.makeText(context, R.string.error_common_text, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Builds CallRecordBinding by id lookups and throws with the resource name for any missing
     * view. navigationBarSpace is only checked for presence. The root must be a ConstraintLayout
     * and progressIndicator a FrameLayout, or the casts throw ClassCastException.
     */
    private class BindingFactory : (Fragment) -> CallRecordBinding {

        override fun invoke(fragment: Fragment): CallRecordBinding {
            val view = fragment.requireView()
            view.findViewById<SpaceNavigationBarView>(R.id.navigationBarSpace)
                ?: missingView(view, R.id.navigationBarSpace)
            val pager = view.findViewById<ViewPager2>(R.id.pager)
                ?: missingView(view, R.id.pager)
            val playerView = view.findViewById<CallRecordPlayerView>(R.id.player)
                ?: missingView(view, R.id.player)
            val progressIndicator = view.findViewById<View>(R.id.progressIndicator)
                ?: missingView(view, R.id.progressIndicator)
            val progressFrame = progressIndicator as FrameLayout
            val progressLayout = ProgressIndicatorBinding(progressFrame, progressFrame)
            val titleBar = view.findViewById<TitleBarView>(R.id.title)
                ?: missingView(view, R.id.title)
            val tabs = view.findViewById<TabLayout>(R.id.tlPager)
                ?: missingView(view, R.id.tlPager)
            return CallRecordBinding(
                view as ConstraintLayout,
                pager,
                playerView,
                progressLayout,
                titleBar,
                tabs,
            )
        }

        /**
         * Declared as Nothing so that each elvis branch leaves a non-null view type.
         */
        private fun missingView(view: View, id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))
    }

    /**
     * Handles the rename dialog's result: only a status of RESULT_OK is acted on. A missing data
     * bundle is ignored, and an entry that is not an EditNameAction throws, with bt's request key
     * in the message.
     */
    private class ResultListener(
        private val bt: ResultBase<*>,
        private val fragment: CallRecordTranscriptionContainerFragment
    ) : FragmentResultListener {

        override fun onFragmentResult(requestKey: String, result: Bundle) {
            if (result.getString(KEY_STATUS) == RESULT_OK) {
                val dataBundle = result.getBundle(KEY_DATA_BUNDLE) ?: return
                // The action is read from inside the data bundle under the same KEY_DATA_BUNDLE
                // key used to fetch that bundle.
                val action = dataBundle.get(KEY_DATA_BUNDLE)
                if (action !is EditNameAction) {
                    throw IllegalAccessException("Wrong data type! ${bt.requestKey} $action")
                }
                fragment.viewModel.submitNewName(action)
            }
        }
    }

    companion object {

        private const val MAP_KEY_ID_KEY = "RecordId"
        private const val MAP_KEY_PATH_KEY = "RecordPath"
        private const val MAP_KEY_NAME_KEY = "RecordName"
        private const val MAP_KEY_CALL_ID_KEY = "RecordCallId"

        /**
         * These keys and the RESULT_OK value must match what the rename dialog writes into its
         * result Bundle.
         */
        private const val KEY_STATUS = "key_status"
        private const val RESULT_OK = "result_ok"
        private const val KEY_DATA_BUNDLE = "key_data_bundle"

        /**
         * Returns only the arguments Bundle, not a fragment. The caller must set it as this
         * fragment's arguments, with ids as Long and path and name as String, to match the getLong
         * and getString reads.
         */
        fun newInstance(
            recordId: Long, callId: Long, path: String, name: String
        ): Bundle {
            return bundleOf(
                MAP_KEY_ID_KEY to recordId,
                MAP_KEY_PATH_KEY to path,
                MAP_KEY_NAME_KEY to name,
                MAP_KEY_CALL_ID_KEY to callId
            )
        }
    }
}
