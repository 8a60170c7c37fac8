package unnamed

import com.belrelix.second.phone.feature.number.ui.state.SelectStateFragment
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

/** Binds the state list while the view lives. */
internal suspend fun SelectStateFragment.selectStateSetupContinuation() = coroutineScope {
    // Each collector gets its own launch so that one collection never blocks the others.
    launch {
        viewModel.stateItems.collect {
            adapter.submitList(it)
        }
    }
    launch {
        viewModel.isNextButtonVisible.collect { visible ->
            binding.btnContinue.isEnabled = visible
        }
    }
}

/** The continue step of the state screen: on to the numbers of the picked state. */
object SelectStateSetupContinuation {
    fun run(fragment: SelectStateFragment) = fragment.viewModel.onContinue()
}

/** What the state screen's buttons ask of it. */
internal class SelectStateNavigation(private val fragment: SelectStateFragment) {
    suspend fun selectState() = fragment.selectStateSetupContinuation()

    fun backToSelectTariff() = fragment.viewModel.goBack()

    fun showSetupContinuation(step: SelectStateSetupContinuation) = step.run(fragment)
}

internal val SelectStateFragment.navigationViewModel: SelectStateNavigation
    get() = SelectStateNavigation(this)

/** The selection observer under the name the state screen uses. */
typealias SelectionChangedObserver = SelectionChangeObserver

/** The state rows of the v1 state screen, checked while the selection holds them. */
internal fun StatesAdapter(isSelected: (Identifiable<String>) -> Boolean) = NewStateAdapter(isSelected, PhoneNumberDiffCallback())
