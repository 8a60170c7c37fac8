/*
 * Flow collector that sends each schedule result under the dialog's fragment result key, then
 * dismisses the dialog.
 */
package unnamed

import com.belrelix.second.phone.feature.dontdisturb.ui.ScheduleResult

class ScheduleResultCollector(private val owner: ScheduleTimeDialog) : suspend (ScheduleResult) -> Unit {
    override suspend fun invoke(result: ScheduleResult) {
        owner.sendResult(ScheduleTimeFragmentResultKey, result)
        owner.dismiss()
    }
}
