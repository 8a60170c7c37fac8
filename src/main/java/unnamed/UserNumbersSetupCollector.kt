/*
 * Connects a numbers screen's view model flows to its fragment's views. setupData starts four
 * separate collectors in the given scope, each running while that scope and its flow stay active.
 * They need the fragment's viewModel, adapter and binding to be ready first.
 */
package unnamed

import androidx.fragment.app.Fragment
import com.belrelix.second.phone.R
import com.belrelix.second.phone.feature.account.ui.numbers.UserNumbersFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class UserNumbersSetupCollector(
    private val scope: CoroutineScope,
    private val fragment: UserNumbersFragment,
) {

    /**
     * Each call starts four more collectors, so calling it twice applies every value twice.
     */
    fun setupData() {
        scope.launch {
            fragment.viewModel.numberItems.collect { numbers ->
                fragment.adapter.submitList(numbers)
            }
        }

        scope.launch {
            fragment.viewModel.events.collect { number ->
                val context = fragment.context ?: return@collect
                ContextUtils.copyToClipboard(context, R.string.number_was_copied_toast, number)
            }
        }

        scope.launch {
            fragment.viewModel.isFreeNumberFavorite.collect { favorite ->
                fragment.binding.rbNumber.isChecked = favorite
            }
        }

        scope.launch {
            // The list can't be used while the app switches to another number.
            fragment.viewModel.numberChangingState.collect { changing ->
                fragment.binding.rvNumbers.isEnabled = !changing
            }
        }
    }
}

/** The status bar of the numbers screen ([applyStatusBarAppearance]). */
fun Fragment.updateStatusBar() = applyStatusBarAppearance()

/** The navigation bar of the numbers screen ([applyNavigationBarAppearance]). */
fun Fragment.updateNavigationBar() = applyNavigationBarAppearance()
