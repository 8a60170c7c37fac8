/*
 * Shows each emitted status alert in the dialog's status text, passing null straight to
 * setModelText.
 */
package unnamed

import com.belrelix.second.phone.core.ui.model.AlertText

class ScheduleStatusCollector(private val owner: ScheduleTimeDialog) : suspend (AlertText?) -> Unit {
    override suspend fun invoke(status: AlertText?) {
        owner.binding.statusText.setModelText(status)
    }
}
