package unnamed

import androidx.activity.result.ActivityResultCallback
import androidx.fragment.app.Fragment
import com.belrelix.second.phone.R
import com.belrelix.second.phone.feature.callrecorder.ui.transcription.CallRecordTranscriptionContainerFragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/*
 * Pieces of a call record's screen (CallRecordTranscriptionContainerFragment).
 */

/** The calendar permission's answer: granted only with every permission asked for. */
internal class PermissionResultHandler(
    private val fragment: CallRecordTranscriptionContainerFragment,
) : ActivityResultCallback<Map<String, Boolean>> {
    override fun onActivityResult(result: Map<String, Boolean>) {
        fragment.onPermissionResult(fragment, result.isNotEmpty() && result.values.all { it })
    }
}

/** The calendar explanation confirmed: the permission is asked for. */
internal class CalendarAlertCallback(
    private val fragment: CallRecordTranscriptionContainerFragment,
) : () -> Unit {
    override fun invoke() {
        fragment.getPermissionLauncher().launch(
            arrayOf("android.permission.READ_CALENDAR", "android.permission.WRITE_CALENDAR")
        )
    }
}

/** The record's two pages: its transcription, then its summary (TranscriptionPagerAdapter's order). */
class TranscriptionTabStrategy : TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        tab.setText(if (position == 0) R.string.call_record_tab_transcription else R.string.call_record_tab_summary)
    }
}

/** Runs [setup] with a scope of the fragment's view, cancelled when the view goes. */
fun Fragment.launchWithViewLifecycle(setup: (CoroutineScope) -> Unit): Job = launchInViewLifecycle { setup(this) }

/** The date of an AI note (its stamp), as the chat reads it; null when it has none. */
fun parseDate(text: String): Date? = parseEventDate(text)

/** The calendar permission's state, under the name the record screen's AI note actions read it by. */
val CalendarPermissionViewModel.permissionLiveData get() = permissionState

/** Asks for the calendar permission (askPermission), as the record screen's AI note actions say it. */
fun CalendarPermissionViewModel.requestPermission() = askPermission()
