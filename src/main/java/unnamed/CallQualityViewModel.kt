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
    val analytics: CallHistoryRepository
) : BaseViewModel() {

    /**
     * Starts empty, so observers of issuesFlow see no issues until the init coroutine publishes
     * the list; issuesFlow is the read-only view of it.
     */
    val issuesState = MutableStateFlow(emptyList<CallQualityIssueUi>())
    val issuesFlow = issuesState.asStateFlow()
    var stateVersion = 0

    init {
        viewModelScope.launch {
            // Ids run from 0 to 5 and equal each item's index in the list, and every issue starts
            // unselected.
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
            // Replaces the whole list rather than merging, so any earlier value is discarded.
            issuesState.update { listOfIssues }
        }
    }

}
