/*
 * Navigates to the destination adManager creates from default NewCallArgs.
 */
package unnamed

import com.belrelix.second.phone.core.ui.navigation.NewCallArgs

class NewCallClickedCoroutine(private val viewModel: HomeTabViewModel) {
    fun run() = viewModel.run {
        navigate(adManager.create(NewCallArgs()))
    }
}
