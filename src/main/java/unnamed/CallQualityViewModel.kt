/*
 * Backs a call quality dialog in which the user picks a rating and optionally one issue.
 * Submitting tracks a QualityRating, stores the rating on callData and publishes a
 * CallQualityReturnData through result. Closing without submitting publishes a rating of -1 and
 * tracks nothing. In both cases close writes result first and then resets selectedRating to -1, so
 * the next use of the dialog starts with no rating.
 */
package unnamed

import com.belrelix.second.phone.R
import com.belrelix.second.phone.core.ui.model.AlertText
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope

class CallQualityViewModel(
    val callData: CallQualityData,
    analytics: CallHistoryRepository
) : BaseViewModel() {

    val issuesState = MutableStateFlow(emptyList<CallQualityIssueUi>())
    val issuesFlow = issuesState.asStateFlow()
    var stateVersion = 0

    private val ratingTracker = analytics

    /** The rating the user picked, -1 while none is. */
    val selectedRating = MutableStateFlow(-1)

    /**
     * Set when the dialog is answered or closed: what the dialog sends back (CallQualityKey) before
     * it dismisses itself.
     */
    val result = MutableStateFlow<CallQualityReturnData?>(null)

    init {
        viewModelScope.launch {
            // Ids 0 to 5 are also indexes into ISSUE_REASONS, which onSubmitWithIssueClicked uses
            // to turn the selected issue into its reason string. Every issue starts unselected.
            val listOfIssues = listOf(
                CallQualityIssueUi(
                    id = 0,
                    text = AlertText.TextRes(R.string.call_quality_issue_connection_problems),
                    isSelected = false
                ),
                CallQualityIssueUi(
                    id = 1,
                    text = AlertText.TextRes(R.string.call_quality_issue_missed_call),
                    isSelected = false
                ),
                CallQualityIssueUi(
                    id = 2,
                    text = AlertText.TextRes(R.string.call_quality_issue_robotic_voice),
                    isSelected = false
                ),
                CallQualityIssueUi(
                    id = 3,
                    text = AlertText.TextRes(R.string.call_quality_issue_cannot_hear_anything),
                    isSelected = false
                ),
                CallQualityIssueUi(
                    id = 4,
                    text = AlertText.TextRes(R.string.call_quality_issue_background_noise),
                    isSelected = false
                ),
                CallQualityIssueUi(
                    id = 5,
                    text = AlertText.TextRes(R.string.call_quality_issue_other),
                    isSelected = false
                )
            )
            issuesState.update { listOfIssues }
        }
    }

    fun onRatingClicked(value: Int) {
        selectedRating.value = value
    }

    fun onIssueClick(id: Int) {
        selectIssueItem(this, id)
    }

    /** Closing sends no rating. */
    fun onClose(isCall: Boolean) {
        close(isCall, -1)
    }

    /**
     * This behaves like onClose: leaving the issue list sends -1 and tracks no rating.
     */
    fun onCloseIssuesList(isCall: Boolean) {
        close(isCall, -1)
    }

    /**
     * Submits the current rating with a null problem reason.
     */
    fun onSubmitClicked(isCall: Boolean) {
        submit(isCall, null)
    }

    /** The selected issue (ids as in the list above) is sent as the problem reason. */
    fun onSubmitWithIssueClicked(isCall: Boolean) {
        // Only the first selected issue counts. With none selected, or an id outside
        // ISSUE_REASONS, the reason is null. For example, if id 2 is selected, robotic_voice is
        // sent.
        val issue = issuesState.value.firstOrNull { it.isSelected }
        submit(isCall, issue?.let { ISSUE_REASONS.getOrNull(it.id) })
    }

    private fun submit(isCall: Boolean, problemReason: String?) {
        // The rating is read before close resets it. If nothing was picked, -1 is tracked and
        // stored.
        val rating = selectedRating.value
        ratingTracker.track(QualityRating(rating, isCall, null, problemReason))
        callData.setCallQuality(rating)
        close(isCall, rating)
    }

    private fun close(isCall: Boolean, rating: Int) {
        // The rating arrives as a parameter rather than being read from selectedRating, so result
        // keeps the submitted value even though the next line clears it.
        result.value = CallQualityReturnData(isCall, rating)
        selectedRating.value = -1
    }

    companion object {
        /**
         * Each list index equals an issue id, so reordering either list changes which reason is
         * sent.
         */
        private val ISSUE_REASONS = listOf(
            "connection_problems",
            "missed_call",
            "robotic_voice",
            "cannot_hear_anything",
            "background_noise",
            "other"
        )
    }
}
