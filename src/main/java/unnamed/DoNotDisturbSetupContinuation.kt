/*
 * Binds a do-not-disturb fragment's view model flows to its views and dialogs. invokeSuspend is an
 * extension on a CoroutineScope. Each of its four flows is collected with launchIn on that scope,
 * so collection ends when the scope is cancelled. The rule list drives the schedule view, two
 * boolean flows drive container visibility and a switch, and dialog events open a time picker.
 */
package unnamed

import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import com.belrelix.second.phone.feature.dontdisturb.ui.DoNotDisturbFragment
import com.belrelix.second.phone.feature.dontdisturb.ui.ScheduleTimeArgs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class DoNotDisturbSetupContinuation(private val fragment: DoNotDisturbFragment) {

    suspend fun CoroutineScope.invokeSuspend() {
        fragment.viewModel.rulesFlow.onEach { rules ->
            fragment.binding.emptyListText.isVisible = rules.isNotEmpty()
            fragment.binding.emptySuggestionText.isVisible = rules.isNotEmpty()
            fragment.binding.vScheduleView.isVisible = rules.isNotEmpty()
            fragment.binding.vScheduleView.setDays(rules)
        }.launchIn(this)
        fragment.viewModel.rulesVisibilityFlow.onEach { visible ->
            fragment.binding.lytContainerMode.isVisible = visible
        }.launchIn(this)
        fragment.viewModel.rulesExpandedFlow.onEach { expanded ->
            fragment.binding.swMode.isChecked = expanded
        }.launchIn(this)
        fragment.viewModel.rulesDialogFlow.onEach { data ->
            val (day, start, end) = data.scheduleItem
            val parentFragmentManager = fragment.parentFragmentManager
            val dialog = TimePickerDialogFragment()
            // The 24-hour flag is put in the bundle twice: inside ScheduleTimeArgs and under its
            // own key.
            dialog.arguments = bundleOf(
                "ScheduleTimeArgs" to ScheduleTimeArgs(day, start.seconds, end.seconds, data.is24HoursMode),
                "ScheduleTime24HoursArgs" to data.is24HoursMode
            )
            // Each dialog event shows a new picker instance under the same tag.
            dialog.show(parentFragmentManager, "ScheduleTimeDialog")
        }.launchIn(this)
    }
}
