package unnamed

import androidx.activity.OnBackPressedCallback

/**
 * The back callback a [BaseViewModelFragment] registers for its view's lifetime: back presses go
 * to the fragment's [BaseViewModelFragment.refresh], whose default sends the view model back.
 */
class BackPressedCallback(
    private val fragment: BaseViewModelFragment<*>,
) : OnBackPressedCallback(true) {

    override fun handleOnBackPressed() {
        fragment.refresh()
    }
}
