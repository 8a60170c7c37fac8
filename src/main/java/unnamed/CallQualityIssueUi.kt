package unnamed

import com.belrelix.second.phone.core.ui.model.AlertText

/**
 * Selection is stored per item, so toggling one needs a copy with isSelected changed.
 */
data class CallQualityIssueUi (
    val id: Int,
    val text: AlertText,
    val isSelected: Boolean,
) {
    /** The list index of the issue: ids are the positions. */
    val position: Int
        get() = id
}
