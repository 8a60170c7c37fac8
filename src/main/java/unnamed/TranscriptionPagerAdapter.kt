/*
 * Pager adapter with two pages for one call record: a transcription page and a summary page. Both
 * fragments get the same record id, path and call id in their arguments, so each page loads that
 * record on its own.
 */
package unnamed

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.belrelix.second.phone.feature.callrecorder.ui.transcription.CallRecordTranscriptionContainerFragment

internal class TranscriptionPagerAdapter(
    fragment: CallRecordTranscriptionContainerFragment,
    @JvmField val recordId: Long,
    @JvmField val recordPath: String?,
    @JvmField val recordCallId: Long
) : FragmentStateAdapter(fragment.childFragmentManager, fragment.lifecycle) {
    override fun getItemCount(): Int = 2

    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> CallRecordTranscriptionFragment().also { it.addRecordArguments() }
            1 -> CallRecordSummaryFragment().also { it.addRecordArguments() }
            else -> throw IllegalArgumentException("Invalid position")
        }
    }

    /**
     * These keys must match what the page fragments read, and this call replaces any arguments
     * that were already set.
     */
    fun Fragment.addRecordArguments() {
        arguments = bundleOf(
            "RecordId" to recordId,
            "RecordPath" to recordPath,
            "RecordCallId" to recordCallId,
        )
    }
}
